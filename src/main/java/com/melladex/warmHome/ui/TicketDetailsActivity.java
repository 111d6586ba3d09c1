/*
 * Shows the details of one coupon, identified by an int "id" intent extra. onInitView sets up the
 * title bar and then posts a request with code 2202 through UserApi. The reply comes back through
 * the shared handler into handleMsg, which parses the response data into a TicketListBean and
 * passes it to setData. setData picks the backgrounds and fills the title, code, amount and expiry
 * text.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.TicketListBean;
import com.melladex.warmHome.utils.DateUtil;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class TicketDetailsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.ticket_title)
    TextView ticketTitle;
    @BindView(R.id.ticket_time)
    TextView ticketTime;
    @BindView(R.id.ticket_layout)
    RelativeLayout ticketLayout;
    @BindView(R.id.ticket_money)
    TextView ticketMoney;
    @BindView(R.id.ticket_number)
    TextView ticketNumber;
    @BindView(R.id.ticket_bg_layout)
    RelativeLayout ticketBgLayout;

    /**
     * Defaults to 0 when the launching intent has no "id" extra, and it is sent to the server as
     * is.
     */
    private int id;
    private TicketListBean ticketBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ticket_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            // Only message code 10001 is handled, and within it only request code 2202, so any
            // other message leaves the screen unchanged.
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2202:
                        ticketBean = GsonUtil.getObject(response.getData(), TicketListBean.class);
                        // If parsing yields null, the views keep whatever the layout defines.
                        if (ticketBean != null) {
                            setData();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * A status other than 1, 2 or 3 leaves both backgrounds unchanged, while the text fields are
     * still filled.
     */
    private void setData() {
//        优惠券状态 1正常 2已使用 3已过期
        if (ticketBean.getStatus() == 1) {
            ticketBgLayout.setBackgroundResource(R.mipmap.icon_coupon_bg);
            ticketTime.setBackgroundResource(R.drawable.shape_coupon_bg_sel);
        } else if (ticketBean.getStatus() == 2) {
            ticketBgLayout.setBackgroundResource(R.mipmap.icon_coupon_use);
            ticketTime.setBackgroundResource(R.drawable.shape_coupon_bg_nol);
        } else if (ticketBean.getStatus() == 3) {
            ticketBgLayout.setBackgroundResource(R.mipmap.icon_coupon_past_due);
            ticketTime.setBackgroundResource(R.drawable.shape_coupon_bg_nol);
        }
        ticketTitle.setText(ticketBean.getTitle());
        ticketNumber.setText("券码 " + ticketBean.getCode());
        // A whole-number amount is shown without decimals: 20.0 rounds to 20, the difference is 0,
        // and the text is "20". An amount of 19.5 differs from its rounded value, so it is shown
        // as "19.5".
        if (Math.round(ticketBean.getMoney()) - ticketBean.getMoney() == 0) {
            ticketMoney.setText(String.valueOf((long) ticketBean.getMoney()));
        } else ticketMoney.setText(String.valueOf(ticketBean.getMoney()));
        // end_time must be a numeric string, or parseLong throws. Only the first 10 characters of
        // the formatted date are kept, so the formatted date must be at least that long.
        ticketTime.setText("有效期至 " + DateUtil.getDateToString(Long.parseLong(ticketBean.getEnd_time())).substring(0, 10));
    }

    @Override
    protected void onInitView() {
        id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("优惠券券码");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // The request is sent only after id has been read from the intent, because
        // getTicketDetails puts that field into the parameters.
        getTicketDetails();
    }

    //    获取优惠券券码
    public void getTicketDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        params.put("id", id);
        UserApi.postMethod(handler, mContext, 2202, params, Urls.MY_COUPON_INFO, this);
    }
}
