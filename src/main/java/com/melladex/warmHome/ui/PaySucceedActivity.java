/*
 * Shows the payment-success screen: the paid amount from the launching intent, order details
 * fetched from the server, and a list of coupons the user can claim. onInitView reads the intent
 * extras, sets up the title bar and coupon adapter, then sends the coupon and order requests. Each
 * reply comes back through handleMsg, keyed by the request code passed to UserApi.postMethod (2063
 * for the order, 2204 for coupons, 2203 for a claim). Leaving by the title back button, the back
 * key or the more-coupons row posts OperatorEvent(2015, 0) on EventBus before finishing; finishing
 * from the claim dialog does not post it.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.OrderListBean;
import com.melladex.warmHome.model.TicketListBean;
import com.melladex.warmHome.ui.order.TicketListActivity;
import com.melladex.warmHome.ui.order.TicketListAdapter;
import com.melladex.warmHome.utils.DateUtil;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.utils.dialog.UnifyDialogFragment;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaySucceedActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.pay_company)
    TextView payCompany;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_order_code)
    TextView payOrderCode;
    @BindView(R.id.pay_code)
    TextView payCode;
    @BindView(R.id.pay_name)
    TextView payName;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.check_more_layout)
    RelativeLayout checkMoreLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    private TicketListAdapter recyclerViewAdapter;
    /**
     * This is the same instance handed to TicketListAdapter in onInitView, so replies must clear
     * and refill it rather than assign a new list.
     */
    private List<TicketListBean> list = new ArrayList<TicketListBean>();
    /**
     * Order id from the launching intent; it is 0 when the extra is absent, and orderDetails sends
     * it unchanged.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void handleMsg(Message msg) {
        // A 10001 message carries the request code in arg1 and a NewsResponse in obj. A 10003
        // message carries an optional message object in obj.
        switch (msg.what) {

            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2063:
                        // If getObject returns null, setViewData is skipped and the detail fields
                        // keep whatever text the layout gave them.
                        mOrderBean = GsonUtil.getObject(response.getData(), OrderListBean.class);
                        if (mOrderBean != null) {
                            setViewData();
                        }

                        break;

                    case 2204:
                        hideProgress();
                        // The reply can arrive after unbind() has set the views to null; returning
                        // here avoids touching the released RecyclerView and adapter.
                        if (recyclerView == null) {
                            return;
                        }

                        List<TicketListBean> beans = GsonUtil.GsonToList(response.getData(), TicketListBean.class);
                        // The list is cleared before the null and empty check, so an empty or null
                        // result shows an empty list instead of the previous coupons.
                        list.clear();

                        if (null != beans && beans.size() > 0) {
                            list.addAll(beans);
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                        break;

                    case 2203:
                        // A claim reply (code 2203) opens UnifyDialogFragment with type 3 and
                        // status 2. Whichever option is chosen, the screen finishes.
                        UnifyDialogFragment unifyDialogFragment = new UnifyDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        bundle.putInt("status", 2);
                        unifyDialogFragment.setArguments(bundle);
                        unifyDialogFragment.show(getSupportFragmentManager(), "unityDialog");
                        unifyDialogFragment.setOnSelectListener(new UnifyDialogFragment.OnSelectListener() {
                            @Override
                            public void mOnSelectListener(int i) {
                                finish();
                            }
                        });

                        break;
                }
                break;
            case 10003:
                // Errors stop the progress indicator and show the message when there is one; list
                // and order state are left as they were.
                hideProgress();
                if (null != msg.obj) {
                    showMessage(msg.obj.toString());
                }
                int action = msg.arg1;
                break;
        }
    }

    /**
     * Set only by the 2063 reply and null until then, so setViewData must not run before that
     * reply arrives.
     */
    private OrderListBean mOrderBean;

    private void setViewData() {
        payOrderCode.setText(mOrderBean.getOrder_num());
        payName.setText(mOrderBean.getProject());
        payCode.setText(mOrderBean.getThird_order());
        // create_time must be a decimal integer string, because Long.parseLong throws
        // NumberFormatException otherwise. DateUtil then formats the resulting long.
        payTime.setText(DateUtil.getDateToString(Long.parseLong(mOrderBean.getCreate_time())));
    }

    @Override
    protected void onInitView() {
        // Appending "" turns the double into text, so 12.5 shows as "12.5" and a missing extra
        // shows "0.0".
        payMoney.setText(getIntent().getDoubleExtra("payPrice", 0) + "");
        order_id = getIntent().getIntExtra("order_id", 0);
        topTitle.setTitle("支付成功");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                // This is the same exit path as the back key and the more-coupons row.
                EventBus.getDefault().post(new OperatorEvent(2015, 0));
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));// 这里用线性显示 类似于ListView
        recyclerViewAdapter = new TicketListAdapter(mContext, list, 0);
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
                    case R.id.item_btn:
                        // With user_status 0, status 2 or 3 only shows a toast (not started,
                        // expired) and status 1 does nothing. With user_status 1, a claim request
                        // is sent for that row. Any other value does nothing.
                        if (list.get(position).getUser_status() == 0) {
                            if (list.get(position).getStatus() == 1) {
                            } else if (list.get(position).getStatus() == 2) {
                                ToastUtil.show("优惠券未开始", mContext);
                            } else if (list.get(position).getStatus() == 3) {
                                ToastUtil.show("优惠券已过期", mContext);
                            }
                        } else if (list.get(position).getUser_status() == 1) {
                            getCoupon(position);
                        }

                        break;
                }
            }
        });


        // Both requests go out back to back, and handleMsg treats each reply on its own code, so
        // they may complete in either order.
        getCouponData();
        orderDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coupons are fetched again each time the activity resumes, in addition to the request
        // from onInitView.
        getCouponData();
    }

    @OnClick(R.id.check_more_layout)
    public void onViewClicked() {
        // The more-coupons row posts the same event as the back paths, then opens
        // TicketListActivity and closes this screen.
        EventBus.getDefault().post(new OperatorEvent(2015, 0));
        UiManager.switcher(mContext, TicketListActivity.class);
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_succeed;
    }

    public void getCoupon(int position) {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", UserUtil.getUserToken(mContext));
        // position indexes list, so it has to match the rows the adapter is showing when the click
        // arrives; the reply is handled as 2203.
        maps.put("id", list.get(position).getId());
        UserApi.postMethod(handler, mContext, 2203, maps, Urls.LQ_COUPON, this);
    }


    public void getCouponData() {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", UserUtil.getUserToken(mContext));
        // status 1 is sent as a filter for the coupon query; the reply is handled as 2204.
        maps.put("status", 1);
        UserApi.postMethod(handler, mContext, 2204, maps, Urls.COUPON_INDEX, this);
    }

    private void orderDetails() {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", UserUtil.getUserToken(mContext));
        maps.put("id", order_id);
        UserApi.postMethod(handler, mContext, 2063, maps, Urls.ORDER_DETAILS, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here: the event is posted and the activity finishes without calling
        // super, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new OperatorEvent(2015, 0));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
