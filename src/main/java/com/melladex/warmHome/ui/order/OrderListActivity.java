/*
 * Hosts three order tabs, each a fragment placed in over_frame: the stay fragment built with 0,
 * the done fragment with 1 and the over fragment with -1. onInitView creates all three but adds
 * only the current one. OnTabSelected hides the shown fragment and adds the chosen one on its
 * first use, otherwise only shows it, so each fragment keeps its state while hidden. Tab clicks
 * from the three header layouts arrive through onViewClicked, and an OperatorEvent of type 2062
 * asks the over fragment to refresh.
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
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.order.fragment.OrderDoneFragment;
import com.melladex.warmHome.ui.order.fragment.OrderOverFragment;
import com.melladex.warmHome.ui.order.fragment.OrderStayFragment;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.order_stay_txt)
    TextView orderStayTxt;
    @BindView(R.id.order_stay_view)
    View orderStayView;
    @BindView(R.id.order_stay_layout)
    LinearLayout orderStayLayout;
    @BindView(R.id.order_done_txt)
    TextView orderDoneTxt;
    @BindView(R.id.order_done_view)
    View orderDoneView;
    @BindView(R.id.order_done_layout)
    LinearLayout orderDoneLayout;
    @BindView(R.id.order_over_txt)
    TextView orderOverTxt;
    @BindView(R.id.order_over_view)
    View orderOverView;
    @BindView(R.id.order_over_layout)
    LinearLayout orderOverLayout;
    @BindView(R.id.over_frame)
    FrameLayout overFrame;
    /**
     * Index into mFragments, from 0 to 2, of the visible tab. OnTabSelected updates it only after
     * the transaction and the recolouring.
     */
    private int currentTabIndex = 0;
    /**
     * The order of insertion fixes the tab mapping: 0 is stay, 1 is done and 2 is over.
     */
    private ArrayList<Fragment> mFragments;
    private OrderStayFragment stayFragment;
    private OrderDoneFragment doneFragment;
    private OrderOverFragment overFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onInitView builds the tab fragments afresh, so the fragment manager is given no saved
        // state to restore old ones from.
        super.onCreate(null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                break;

            case 10003:
                hideProgress();
                if (null != msg.obj) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        topTitle.setTitle("订单管理");
        topTitle.setBgColor(2, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                OrderListActivity.this.finish();
            }
        });

        mFragments = new ArrayList<>();
        stayFragment = OrderStayFragment.newInstance(0);
        doneFragment = OrderDoneFragment.newInstance(1);
        overFragment = OrderOverFragment.newInstance(-1);

        mFragments.add(stayFragment);
        mFragments.add(doneFragment);
        mFragments.add(overFragment);

        // Only tab 0 is added here. OnTabColor is not called, so the header starts with whatever
        // colours the layout gives it.
        getSupportFragmentManager().beginTransaction().add(R.id.over_frame, mFragments.get(currentTabIndex))
                .show(mFragments.get(currentTabIndex)).commit();
    }


    @OnClick({R.id.order_stay_layout, R.id.order_done_layout, R.id.order_over_layout})
    public void onViewClicked(View view) {
        // Each header id maps to its index in mFragments.
        switch (view.getId()) {
            case R.id.order_stay_layout:
                OnTabSelected(0);
                break;
            case R.id.order_done_layout:
                OnTabSelected(1);
                break;
            case R.id.order_over_layout:
                OnTabSelected(2);
                break;
        }
    }


    private void OnTabSelected(int currentIndex) {
        // Reselecting the visible tab skips the transaction, so its fragment is never added twice.
        // The colours are still reapplied.
        if (currentTabIndex != currentIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments.get(currentTabIndex));

            // The isAdded check stops a fragment from being added a second time on later
            // selections.
            if (!mFragments.get(currentIndex).isAdded()) {
                ft.add(R.id.over_frame, mFragments.get(currentIndex));
            }
            ft.show(mFragments.get(currentIndex)).commit();
        }
        OnTabColor(currentIndex);
        // Assigned last because the hide above needs the old index.
        currentTabIndex = currentIndex;
    }

    /**
     * The parameter shadows the field and holds the new index, because the field still has the old
     * one when this is called. The selected tab gets #ff4500 text and a visible underline view.
     * The other two get #999999 text and INVISIBLE underlines, which keep their space so the
     * header does not shift.
     */
    private void OnTabColor(int currentTabIndex) {

        if (currentTabIndex == 0) {
            orderStayTxt.setTextColor(Color.parseColor("#ff4500"));
            orderDoneTxt.setTextColor(Color.parseColor("#999999"));
            orderOverTxt.setTextColor(Color.parseColor("#999999"));

            orderStayView.setVisibility(View.VISIBLE);
            orderDoneView.setVisibility(View.INVISIBLE);
            orderOverView.setVisibility(View.INVISIBLE);

        } else if (currentTabIndex == 1) {
            orderDoneTxt.setTextColor(Color.parseColor("#ff4500"));
            orderStayTxt.setTextColor(Color.parseColor("#999999"));
            orderOverTxt.setTextColor(Color.parseColor("#999999"));

            orderDoneView.setVisibility(View.VISIBLE);
            orderStayView.setVisibility(View.INVISIBLE);
            orderOverView.setVisibility(View.INVISIBLE);

        } else if (currentTabIndex == 2) {
            orderOverTxt.setTextColor(Color.parseColor("#ff4500"));
            orderDoneTxt.setTextColor(Color.parseColor("#999999"));
            orderStayTxt.setTextColor(Color.parseColor("#999999"));

            orderOverView.setVisibility(View.VISIBLE);
            orderDoneView.setVisibility(View.INVISIBLE);
            orderStayView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Delivered on the main thread, so it runs in step with tab switching and the other view code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {

        // Only the over fragment is refreshed for type 2062. The null check covers an event that
        // arrives before onInitView has created it.
        if (event.getType() == 2062) {//取消订单
            if (overFragment != null) {
                overFragment.setRefresh();
            }
        }
    }

}
