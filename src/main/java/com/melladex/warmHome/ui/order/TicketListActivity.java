/*
 * Shows a banner and a list of coupons the user can claim. onInitView attaches the list adapter
 * and then sends three POST requests: coupon list, banner entries and user info. Every reply comes
 * back through handleMsg, which branches on msg.what for success or failure and on msg.arg1 for
 * which request it answers. The user info reply fills userBean, which the row button checks before
 * it sends a claim. list, adList and lunboData are refilled in place, so the adapter and the
 * banner keep reading the same instances.
 */
package com.melladex.warmHome.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.core.control.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.banner.GlideImageLoaderBanner;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.LunBoBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.TicketListBean;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.utils.dialog.UnifyDialogFragment;
import com.melladex.warmHome.widget.MyTitleView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketListActivity extends BaseActivity {// 优惠卷领取

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_lunbo)
    LinearLayout llLunbo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Built in onInitView over the list field, so handleMsg must change that same list in place
     * and then notify this adapter.
     */
    TicketListAdapter recyclerViewAdapter;
    private List<TicketListBean> list = new ArrayList<>();
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.no_banner_img)
    ImageView noBannerImg;

    /**
     * Stays null until the user info reply (request 2001) arrives; until then the row button
     * treats the user like one whose is_auth is not 1.
     */
    private UserBean userBean;
    /**
     * Image addresses for the banner, rebuilt in the same order as lunboData so a banner position
     * also indexes lunboData.
     */
    private List<String> adList = new ArrayList<>();
    private List<LunBoBean> lunboData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        // 10003 carries a failure text in obj, and 10001 a NewsResponse; the arg1 cases match the
        // codes the request methods below pass to UserApi.postMethod.
        switch (msg.what) {
            case 10003:// 请求失败
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 10001:// 请求成功
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2001:// 用户信息
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        break;
                    case 2204:// 优惠券列表
                        hideProgress();
                        // The bound views are set to null when the bindings are cleared, so a
                        // reply that arrives after that is dropped here, after the progress
                        // indicator has been hidden.
                        if (recyclerView == null) {
                            return;
                        }
                        List<TicketListBean> coupons = GsonUtil.GsonToList(response.getData(), TicketListBean.class);
                        // Cleared before refilling, so a null or empty reply leaves no rows rather
                        // than the old ones.
                        list.clear();
                        if (coupons != null && coupons.size() > 0) {
                            list.addAll(coupons);
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                        break;
                    case 2203:// 领取优惠券
                        // Reached after a claim request succeeds; choosing any option in the
                        // dialog finishes this screen, whatever position is passed.
                        UnifyDialogFragment unifyDialogFragment = new UnifyDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        bundle.putInt("status", 2);
                        unifyDialogFragment.setArguments(bundle);
                        unifyDialogFragment.show(getSupportFragmentManager(), "unityDialog");
                        unifyDialogFragment.setOnSelectListener(new UnifyDialogFragment.OnSelectListener() {

                            @Override
                            public void mOnSelectListener(int position) {
                                finish();
                            }
                        });
                        break;
                    case 1010:// 轮播图
                        List<LunBoBean> lunBoBeans = GsonUtil.GsonToList(response.getData().toString(), LunBoBean.class);
                        // Both lists are rebuilt together in reply order, e.g. three entries give
                        // adList images 0 to 2 that match lunboData entries 0 to 2.
                        adList.clear();
                        lunboData.clear();
                        if (lunBoBeans != null && lunBoBeans.size() > 0) {
                            lunboData.addAll(lunBoBeans);
                            for (int i = 0; i < lunBoBeans.size(); i++) {
                                adList.add(lunBoBeans.get(i).getImage());
                            }
                        }
                        // Runs even when the reply is empty or null, so in that case the
                        // placeholder image replaces the banner.
                        setLunBoData();
                        break;
                }
        }
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("优惠券");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // 初始化优惠券列表适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Mode 0 makes the adapter draw each row's button from user_status and status.
        recyclerViewAdapter = new TicketListAdapter(mContext, list, 0);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The adapter registers item_btn for child clicks, so this runs when a row's button is
        // tapped, with that row's position.
        recyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // No claim is sent while user info is missing or is_auth is anything but 1; the
                // dialog shown here closes the screen once an option is chosen.
                if (userBean == null || userBean.getIs_auth() != 1) {
                    UnifyDialogFragment unifyDialogFragment = new UnifyDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putInt("status", 1);
                    unifyDialogFragment.setArguments(bundle);
                    unifyDialogFragment.show(getSupportFragmentManager(), "unityDialog");
                    unifyDialogFragment.setOnSelectListener(new UnifyDialogFragment.OnSelectListener() {

                        @Override
                        public void mOnSelectListener(int position) {
                            finish();
                        }
                    });
                    return;
                }
                // With user_status 0 the button only explains why the coupon cannot be claimed,
                // and status 1 gives no message; user_status 1 sends the claim for this row.
                if (list.get(position).getUser_status() == 0) {
                    if (list.get(position).getStatus() == 1) {
                    } else if (list.get(position).getStatus() == 2) {//未开始
                        ToastUtil.show("优惠券未开始", mContext);
                    } else if (list.get(position).getStatus() == 3) {//过期
                        ToastUtil.show("优惠券已过期", mContext);
                    }
                } else if (list.get(position).getUser_status() == 1) {
                    getCoupon(position);
                }
            }
        });
        // The adapter is attached before these three requests go out, so any reply can update the
        // screen; they may arrive in any order.
        getCouponListData();
        getAdvIndex();
        getUserInfo();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ticket_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 轮播
     */
    private void setLunBoData() {
        // A non-empty list sets up and starts the banner; otherwise the banner is removed from the
        // layout and a fixed image takes its place.
        if (adList != null && adList.size() > 0) {
            // 设置轮播属性
            banner.setImageLoader(new GlideImageLoaderBanner());
            //放图片地址的集合
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {

                @Override
                public void OnBannerClick(int position) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    lunboData.get(position).getPosition();
                }
            });
            // 开始轮播
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            noBannerImg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取优惠券列表
     */
    private void getCouponListData() {
        // Only the token is posted; the reply is handled in handleMsg as request 2204.
        HashMap params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        UserApi.postMethod(handler, mContext, 2204, params, Urls.COUPON_INDEX, this);

    }

    public void getAdvIndex() {

        HashMap params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        // Posts the name "coupon" with the token; the reply is handled as request 1010.
        params.put("name", "coupon");
        UserApi.postMethod(handler, mContext, 1010, params, Urls.ADV_INDEX, this);
    }

    public void getCoupon(int pos) {
        HashMap params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        // pos indexes the list as it was when the button was tapped; that coupon's id is posted
        // and the reply is handled as request 2203.
        params.put("id", list.get(pos).getId());
        UserApi.postMethod(handler, mContext, 2203, params, Urls.LQ_COUPON, this);
    }


    private void getUserInfo() {

        HashMap params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        // The reply is handled as request 2001 and fills userBean.
        UserApi.postMethod(handler, mContext, 2001, params, Urls.USERINFO, (BaseActivity) mContext);
    }
}
