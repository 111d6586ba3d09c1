/*
 * Hosts three coupon tabs, each a fragment placed in one frame and switched by tapping the tab
 * layouts. onInitView adds only the first fragment. The others are added the first time their tab
 * is chosen and from then on are only hidden and shown, so each keeps its state. currentTabIndex
 * records the visible fragment and is updated after each switch, so the next switch hides the
 * right one. Network replies are handled only for failures, which hide the progress indicator and
 * show the message.
 */
package com.melladex.warmHome.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.order.fragment.TicketDoneFragment;
import com.melladex.warmHome.ui.order.fragment.TicketOverFragment;
import com.melladex.warmHome.ui.order.fragment.TicketStayFragment;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.ArrayList;

public class TicketPlaceActivity extends BaseActivity {//优惠券列表

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    /**
     * Tab order is fixed: index 0 stay, 1 done, 2 over, the same positions onViewClicked passes.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Index into mFragments of the visible fragment; starting at 0 makes the first tab the one
     * shown first.
     */
    private int currentTabIndex = 0;
    @BindView(R.id.ticket_stay_txt)
    TextView ticketStayTxt;
    @BindView(R.id.ticket_done_txt)
    TextView ticketDoneTxt;
    @BindView(R.id.ticket_over_txt)
    TextView ticketOverTxt;
    @BindView(R.id.ticket_stay_view)
    View ticketStayView;
    @BindView(R.id.ticket_done_view)
    View ticketDoneView;
    @BindView(R.id.ticket_over_view)
    View ticketOverView;
    @BindView(R.id.ticket_frame)
    FrameLayout ticketFrame;
    @BindView(R.id.ticket_stay_layout)
    LinearLayout ticketStayLayout;
    @BindView(R.id.ticket_done_layout)
    LinearLayout ticketDoneLayout;
    @BindView(R.id.ticket_over_layout)
    LinearLayout ticketOverLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onInitView builds the tab fragments afresh, so the fragment manager is given no saved
        // state to restore old ones from.
        super.onCreate(null);

    }

    @Override
    protected void handleMsg(Message msg) {

        switch (msg.what) {
            case 10003:// 请求失败
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());

                }
                switch (msg.arg1) {
                }
                break;
            case 10001:// 请求成功
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                }
        }
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("优惠券列表");
        topTitle.setBgColor(2, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        mFragments = new ArrayList<Fragment>();
        // The numbers 1, 2 and 3 go to the fragments in tab order, one more than each tab index.
        TicketStayFragment ticketStayFragment = TicketStayFragment.newInstance(1);
        TicketDoneFragment ticketDoneFragment = TicketDoneFragment.newInstance(2);
        TicketOverFragment ticketOverFragment = TicketOverFragment.newInstance(3);
        mFragments.add(ticketStayFragment);
        mFragments.add(ticketDoneFragment);
        mFragments.add(ticketOverFragment);
        // Only the fragment at currentTabIndex (0) is added here; the rest are added in
        // OnTabSelected.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ticket_frame, mFragments.get(currentTabIndex)).show(mFragments.get(currentTabIndex))
                .commit();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ticket_place;
    }


    /**
     * Maps each tab layout to its index in mFragments.
     */
    @OnClick({R.id.ticket_stay_layout, R.id.ticket_done_layout, R.id.ticket_over_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ticket_stay_layout:
                OnTabSelected(0);
                break;
            case R.id.ticket_done_layout:
                OnTabSelected(1);
                break;
            case R.id.ticket_over_layout:
                OnTabSelected(2);
                break;
        }
    }

    /**
     * tab选择
     */
    private void OnTabSelected(int position) {
        // Tapping the tab already shown skips the transaction but still repaints the tab colours.
        if (currentTabIndex != position) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments.get(currentTabIndex));
            // Each fragment is added only on its first selection, since adding one that is already
            // added throws; later switches only show it.
            if (!mFragments.get(position).isAdded()) {
                trx.add(R.id.ticket_frame, mFragments.get(position));
            }
            trx.show(mFragments.get(position)).commit();
        }
        OnTabColor(position);
        // Set last, because the old index was needed above to hide the previous fragment.
        currentTabIndex = position;
    }

    /**
     * tab颜色变化
     */
    private void OnTabColor(int position) {
        // The chosen tab gets the accent colour and a visible indicator; the other two turn grey
        // with INVISIBLE indicators, which keep their space so the row does not shift; any
        // position outside 0 to 2 changes nothing.
        if (position == 0) {
            ticketStayTxt.setTextColor(Color.parseColor("#ff4500"));
            ticketDoneTxt.setTextColor(Color.parseColor("#999999"));
            ticketOverTxt.setTextColor(Color.parseColor("#999999"));
            ticketStayView.setVisibility(View.VISIBLE);
            ticketDoneView.setVisibility(View.INVISIBLE);
            ticketOverView.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            ticketDoneTxt.setTextColor(Color.parseColor("#ff4500"));
            ticketStayTxt.setTextColor(Color.parseColor("#999999"));
            ticketOverTxt.setTextColor(Color.parseColor("#999999"));
            ticketDoneView.setVisibility(View.VISIBLE);
            ticketStayView.setVisibility(View.INVISIBLE);
            ticketOverView.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            ticketOverTxt.setTextColor(Color.parseColor("#ff4500"));
            ticketDoneTxt.setTextColor(Color.parseColor("#999999"));
            ticketStayTxt.setTextColor(Color.parseColor("#999999"));
            ticketOverView.setVisibility(View.VISIBLE);
            ticketDoneView.setVisibility(View.INVISIBLE);
            ticketStayView.setVisibility(View.INVISIBLE);
        }
    }

}
