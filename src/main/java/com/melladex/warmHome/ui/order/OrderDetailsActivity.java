/*
 * Shows one order's details. onInitView reads the order id from the launching intent, sets up the
 * title bar and calls orderDetails, which posts the id and the user's token with request code
 * 2063. The reply comes back through handleMsg, which parses its data into orderListBean only when
 * arg1 is that same code. setViewData then copies the bean into the bound text views and reveals
 * the pay or cancel rows according to the order status. Message 10003 only hides the progress
 * indicator and shows the message text.
 */
package com.melladex.warmHome.ui.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.OrderListBean;
import com.melladex.warmHome.utils.DateUtil;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.details_address)
    TextView detailsAddress;
    @BindView(R.id.details_number)
    TextView detailsNumber;
    @BindView(R.id.details_order_code)
    TextView detailsOrderCode;
    @BindView(R.id.details_project)
    TextView detailsProject;
    @BindView(R.id.details_money)
    TextView detailsMoney;
    @BindView(R.id.details_pay_number)
    TextView detailsPayNumber;
    @BindView(R.id.details_create_time)
    TextView detailsCreateTime;
    @BindView(R.id.details_pay_time)
    TextView detailsPayTime;
    @BindView(R.id.details_pay_layout)
    RelativeLayout detailsPayLayout;
    @BindView(R.id.details_cancel_time)
    TextView detailsCancelTime;
    @BindView(R.id.details_cancel_layout)
    RelativeLayout detailsCancelLayout;

    @BindView(R.id.details_code_layout)
    RelativeLayout detailsCodeLayout;

    private String time;
    private int house_id;
    private int order_id;

    /**
     * Set only from a parsed reply. setViewData reads it with no null check, so it must run after
     * the assignment in handleMsg.
     */
    private OrderListBean orderListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 2063) {
                    // A null parse result skips setViewData and leaves every view as the layout
                    // defines it.
                    orderListBean = GsonUtil.getObject(response.getData(), OrderListBean.class);
                    if (orderListBean != null) {
                        setViewData();
                    }
                }
                break;

            case 10003:
                hideProgress();
                if (null != msg.obj) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    private void setViewData() {

        detailsOrderCode.setText(orderListBean.getOrder_num());
        detailsAddress.setText(orderListBean.getAddress());

        // Rounding and subtracting gives exactly zero only for whole amounts, which are then
        // printed through a long cast to drop the trailing ".0". For example, 25.0 shows as 25,
        // while 25.5 fails the test and shows as 25.5.
        if (Math.round(orderListBean.getAmount()) - orderListBean.getAmount() == 0) {
            detailsMoney.setText(String.valueOf((long) orderListBean.getAmount()));
        } else {
            detailsMoney.setText(String.valueOf(orderListBean.getAmount()));
        }

        detailsProject.setText(orderListBean.getProject());
        detailsNumber.setText(orderListBean.getHouse_num());

        // Only the cancelled and completed statuses reveal extra rows. Status 0, or any other
        // value, leaves the pay, code and cancel layouts untouched.
        if (orderListBean.getStatus() == -1) {//已取消
            detailsCancelLayout.setVisibility(View.VISIBLE);
            // The time fields arrive as numeric strings. Long.parseLong throws
            // NumberFormatException on a null or non-numeric value, and that would abort the rest
            // of setViewData.
            detailsCancelTime.setText(DateUtil.getDateToString(Long.parseLong(orderListBean.getDel_time())));
        } else if (orderListBean.getStatus() == 0) {
        } else if (orderListBean.getStatus() == 1) {//已完成
            detailsPayLayout.setVisibility(View.VISIBLE);
            detailsCodeLayout.setVisibility(View.VISIBLE);
            detailsPayNumber.setText(orderListBean.getThird_order());
            detailsPayTime.setText(DateUtil.getDateToString(Long.parseLong(orderListBean.getPay_time())));
        }

        // The creation time is filled for every status, after the status-specific rows.
        detailsCreateTime.setText(DateUtil.getDateToString(Long.parseLong(orderListBean.getCreate_time())));
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Falls back to 0 when the intent carries no "id" extra, and that 0 is still sent in the
        // request.
        order_id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("订单详情");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                OrderDetailsActivity.this.finish();
            }
        });

        // The request is sent once per onInitView. Nothing here repeats it when a 10003 message
        // arrives.
        orderDetails();
    }

    private void orderDetails() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtil.getUserToken(mContext));
        params.put("id", order_id);
        UserApi.postMethod(handler, mContext, 2063, params, Urls.ORDER_DETAILS, this);
    }

}
