/*
 * Shows the heating-fee screen. Each time the fragment resumes or becomes visible again, it posts
 * two token requests through UserApi.postMethod: one for the user profile and one for the user's
 * houses. handleMsg receives both replies on the shared handler. The profile reply fills userBean,
 * which the add-house click later checks for identity verification. The house reply refills the
 * shared list with houses whose status is non-zero and then calls setView, which is the only place
 * the list adapter and the fee-record button are wired. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package com.melladex.warmHome.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.base.BaseFragment;
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.HouseBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.ui.AddHouseActivity;
import com.melladex.warmHome.ui.AuthenticationActivity;
import com.melladex.warmHome.ui.PayFeeDetailsActivity;
import com.melladex.warmHome.ui.PayRecordActivity;
import com.melladex.warmHome.ui.adapter.PayFeeAdapter;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.PreferencesManager;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayFeeFragment extends BaseFragment {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.pay_title_txt)
    TextView payTitleTxt;
    @BindView(R.id.pay_fee_add_title_layout)
    LinearLayout payFeeAddTitleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pay_fee_image)
    ImageView payFeeImage;
    @BindView(R.id.pay_fee_title_layout)
    LinearLayout payFeeTitleLayout;
    @BindView(R.id.pay_fee_title_text)
    LinearLayout payFeeTitleText;
    @BindView(R.id.pay_fee_card_vew)
    CardView payFeeCardView;

    Unbinder unbinder;
    /**
     * Created only inside setView's house branch, so it stays null until a house reply arrives
     * while getIsHouse is non-zero.
     */
    PayFeeAdapter recyclerViewAdapter;

    /**
     * Filled by the 2001 reply and null until then; onViewClicked treats null as missing data and
     * refetches.
     */
    private UserBean userBean;
    /**
     * Shared with the adapter and refilled in place by handleMsg, so the adapter and the click
     * handlers read the same rows.
     */
    private List<HouseBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pay_fee;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
    }

    /**
     * @功能描述 设置显示
     */
    private void setView() {
        // Zero shows only the plain title. Any other value reveals the image, card and caption
        // views and builds the list.
        if (UserUtil.getIsHouse(mContext) == 0) {
            topTitle.setTitle("缴费");
            topTitle.setBgColor(3, (AbsBaseActivity) mContext);
            topTitle.setLeftButtonVisibility(View.GONE);
        } else {
            topTitle.setTitle("取暖缴费");
            payFeeImage.setVisibility(View.VISIBLE);
            payFeeCardView.setVisibility(View.VISIBLE);
            payFeeTitleText.setVisibility(View.VISIBLE);
            topTitle.setBgColor(6, (AbsBaseActivity) mContext);
            topTitle.setLeftButtonVisibility(View.GONE);
            topTitle.setRightButtonVisibility(View.VISIBLE);
            topTitle.setRightText("缴费记录");
            topTitle.setRightSize(12);

            // Resizes the right view of the title bar to wrap its content once the record label
            // text is set.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            topTitle.iv_right.setLayoutParams(layoutParams);

            topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
                @Override
                public void onRightBtnClick() {
                    UiManager.switcher(mContext, PayRecordActivity.class);
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter gets the same list object handleMsg refills, so the click handlers index
            // it directly by position.
            recyclerViewAdapter = new PayFeeAdapter(mContext, list);
            recyclerView.setAdapter(recyclerViewAdapter);

            recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });

            recyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_go_pay:
                            // Passes the tapped house's id, house_id and master_type to the detail
                            // screen.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", list.get(position).getId());
                            map.put("house_id", list.get(position).getHouse_id());
                            map.put("master_type", list.get(position).getMaster_type());
                            UiManager.switcher(mContext, map, PayFeeDetailsActivity.class);
                            break;
                    }
                }
            });

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume picks up houses added, or verification completed, on the
        // screens this fragment launches.
        getUserInfo();

        getMyHouseData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments shown or hidden by a transaction don't get onResume, so becoming visible
        // triggers the same two fetches.
        if (!hidden) {
            getUserInfo();

            getMyHouseData();
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            // 10001 carries a NewsResponse, and arg1 matches the request code each fetch passed to
            // UserApi.postMethod (2001 or 2051).
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2001:
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        break;
                    case 2051:
                        // The view may already be destroyed when the reply lands; a null
                        // recyclerView stops handling before setView touches bound views.
                        hideProgress();
                        if (recyclerView == null) {
                            return;
                        }
                        List<HouseBean> result = GsonUtil.GsonToList(response.getData(), HouseBean.class);
                        // An empty or unparsable result leaves the previous list as it was, though
                        // setView still runs.
                        if (result != null && result.size() > 0) {
                            list.clear();
                            for (int i = 0; i < result.size(); i++) {
                                // Houses with status 0 are kept out of the displayed list.
                                if (result.get(i).getStatus() != 0) {
                                    list.add(result.get(i));
                                }
                            }

                            if (list.size() > 0) {
                                // Writes the total number of returned houses, status 0 ones
                                // included, under isHouse, and only when at least one kept house
                                // exists.
                                PreferencesManager.getInstance().putInt("isHouse", result.size());
                            }
                        }
                        setView();
                        break;
                }
                break;
            // 10003 hides the progress indicator and shows the optional message object as text.
            case 10003:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        // Binds right after the base class inflates the view, so the fields are set before
        // onResume starts any fetch.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why handleMsg checks recyclerView before
        // updating the list.
        unbinder.unbind();
    }

    @OnClick(R.id.pay_fee_add_title_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_fee_add_title_layout:
                // Adding a house needs a loaded profile with is_auth equal to 1. An unverified
                // user is sent to verification, and a missing profile starts another fetch.
                if (userBean != null) {
                    if (userBean.getIs_auth() == 1) {
                        UiManager.switcher(mContext, AddHouseActivity.class);
                    } else {
                        ToastUtil.show("请先实名认证", mContext);
                        UiManager.switcher(mContext, AuthenticationActivity.class);
                    }
                } else {
                    ToastUtil.show("暂无数据，请检查网络或稍候再试", mContext);
                    getUserInfo();
                }
                break;
        }
    }

    /**
     * @功能描述 获取房屋信息
     */
    private void getMyHouseData() {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", UserUtil.getUserToken(mContext));
        // The reply returns to handleMsg under arg1 2051; getActivity() must be a BaseActivity for
        // the cast.
        UserApi.postMethod(handler, mContext, 2051, paramsMap, Urls.MY_HOUSE, (BaseActivity) getActivity());
    }

    /**
     * @功能描述 获取用户信息
     */
    private void getUserInfo() {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", UserUtil.getUserToken(mContext));
        // The reply returns to handleMsg under arg1 2001; mContext must be a BaseActivity for the
        // cast.
        UserApi.postMethod(handler, mContext, 2001, paramsMap, Urls.USERINFO, (BaseActivity) mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        event.getType();
    }

    /**
     * @功能描述 协议弹窗
     */
    private void showAgreementDialog() {

    }

}
