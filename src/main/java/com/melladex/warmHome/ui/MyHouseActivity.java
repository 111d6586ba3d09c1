/*
 * Shows the signed-in user's houses in a pull-to-refresh list and lets the title's right button
 * lead on to adding a house depending on the user's verification flag. Both onInitView and
 * onResume send token-only requests through UserApi.postMethod, tagged 2051 for the house list and
 * 2001 for user info. Replies come back on the shared handler into handleMsg, which branches first
 * on msg.what and then on msg.arg1. The list field is the one store handed to MyHouseAdapter, so
 * each list reply clears and refills it in place and then notifies the adapter. userBean stays
 * null until a 2001 reply is parsed, and the right button's behaviour depends on it.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.core.control.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.HouseBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.ui.adapter.MyHouseAdapter;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.utils.dialog.UnifyDialogFragment;
import com.melladex.warmHome.widget.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的房产
 */
public class MyHouseActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    private int pageIndex = 1;
    /**
     * Single list instance shared with MyHouseAdapter; it is changed in place and never
     * reassigned, so the adapter always reads the same object that handleMsg refills.
     */
    private List<HouseBean> list=new ArrayList<>();
    private MyHouseAdapter recyclerViewAdapter;
    /**
     * Null until a 2001 reply is parsed; the add-house button reads it to choose between adding,
     * verifying or fetching the user again.
     */
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_house;
    }

    @Override
    protected void handleMsg(Message msg) {
        // Under 10001 msg.obj is cast to NewsResponse and parsed; under 10003 it is only shown as
        // text. In both, msg.arg1 is the request code that was passed to postMethod, which tells a
        // list reply (2051) from a user reply (2001).
        switch (msg.what) {
            case 10001:
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2051:
                        hideProgress();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();//传入false表示加载失败

                        // Leaves the list untouched when recyclerView is null, as it is after the
                        // bindings have been cleared.
                        if (recyclerView == null)
                            return;

                        List<HouseBean> arr = GsonUtil.GsonToList(result.getData(), HouseBean.class);
                        // Clearing before the refill replaces rather than appends, so refreshing
                        // to 3 houses after 5 shows 3; a null or empty parse leaves the list
                        // empty, and the empty-state layout is shown below.
                        list.clear();
                        if (arr != null && arr.size() > 0) {
                            list.addAll(arr);
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                        if(list != null && list.size() > 0)
                        {
                            recyclerView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        }else
                        {
                            recyclerView.setVisibility(View.GONE);
                            listNoDataImv.setImageResource(R.mipmap.default_no_record);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2001:
                        // Only stores the user; nothing on screen changes until the right button
                        // is tapped.
                        userBean = GsonUtil.getObject(result.getData(), UserBean.class);
                        break;
                }
                break;
            case 10003:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                switch (msg.arg1){
                    case 2051:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();//传入false表示加载失败
                        // The list is not touched on this branch, so a failed refresh keeps
                        // showing the previous houses, or the empty-state layout if there were
                        // none.
                        recyclerViewAdapter.notifyDataSetChanged();
                        if(list != null && list.size() > 0)
                        {
                            recyclerView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        }else
                        {
                            recyclerView.setVisibility(View.GONE);
                            listNoDataImv.setImageResource(R.mipmap.default_no_record);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        topTitle.setTitle("我的房产");
        topTitle.setBgColor(3,this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // 这里调整了TitleView里面的  右边的  图片， 然后再调整图片布局的 宽高
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightText("添加房产");
        topTitle.setRightSize(12.0f);
        topTitle.setRightColor(getResources().getColor(R.color.colorPrimary));
        // iv_right is resized to wrap its content; the cast assumes its parent inside MyTitleView
        // is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);

        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // Three outcomes: is_auth 1 opens AddHouseActivity; any other value shows a toast
                // and opens AuthenticationActivity; a null userBean shows a toast and requests the
                // user info again, so a later tap can succeed.
                if (userBean != null){
                    if(userBean.getIs_auth() == 1){
                        UiManager.switcher(mContext, AddHouseActivity.class);
                    }else {
                        ToastUtil.show("请先实名认证", mContext);
                        UiManager.switcher(mContext, AuthenticationActivity.class);
                    }
                }else {
                    ToastUtil.show("暂无数据，请检查网络或稍候再试", mContext);
                    getUserInfo();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewAdapter = new MyHouseAdapter(mContext,list);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item_status child act, and only for rows with status 0 or 2.
                // The dialog gets the row's id and house_id plus a status argument mapped from the
                // row's status: a row with status 0 sends 2, and a row with status 2 sends 3.
                if(view.getId() == R.id.item_status){
                    if(list.get(position).getStatus() == 0 || list.get(position).getStatus() == 2){
                        UnifyDialogFragment fragment = new UnifyDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",2);
                        bundle.putInt("id",list.get(position).getId());
                        bundle.putInt("house_id",list.get(position).getHouse_id());
                        if(list.get(position).getStatus() == 0){
                            bundle.putInt("status",2);
                        }else if(list.get(position).getStatus() == 2){
                            bundle.putInt("status",3);
                        }
                        fragment.setArguments(bundle);
                        fragment.show(getSupportFragmentManager(), "unityDialog");
                        fragment.setOnSelectListener(new UnifyDialogFragment.OnSelectListener() {
                            @Override
                            public void mOnSelectListener(int index) {

                            }
                        });
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMyHouseData();
            }
        });
        getMyHouseData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so both the verification flag and
        // the list are reloaded after AddHouseActivity or AuthenticationActivity closes.
        getUserInfo();
        getMyHouseData();
    }

    /**
     * 获取房产数据
     */
    private void getMyHouseData() {
        HashMap<String, Object> param = new HashMap<>();
        // Only the stored user token is sent; the reply reaches handleMsg with arg1 2051.
        param.put("token", UserUtil.getUserToken(mContext));
        UserApi.postMethod(handler, mContext, 2051, param,
                Urls.MY_HOUSE, this);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", UserUtil.getUserToken(mContext));
        // The reply reaches handleMsg with arg1 2001 and fills userBean.
        UserApi.postMethod(handler, mContext, 2001, param, Urls.USERINFO, (BaseActivity) mContext);
    }
}
