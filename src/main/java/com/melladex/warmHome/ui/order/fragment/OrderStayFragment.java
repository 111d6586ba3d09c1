/*
 * Loads the current user's orders for one status and shows them in a pull-to-refresh list, from
 * which an order can be opened, paid or cancelled. getRecord posts the token and status to
 * Urls.ORDER_INDEX under request code 2059, and handleMsg receives the reply and refills the
 * shared list that the adapter built in onInitView reads. A cancel tap posts to Urls.CANCEL_ORDER
 * under code 2062. On success it posts an OperatorEvent and reloads. The list also reloads on
 * every pull-down and on each resume once onInitView has run.
 */
package com.melladex.warmHome.ui.order.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.core.control.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.base.BaseFragment;
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.OrderListBean;
import com.melladex.warmHome.ui.PayFeeDetailsActivity;
import com.melladex.warmHome.ui.order.OrderDetailsActivity;
import com.melladex.warmHome.ui.order.OrderFragmentAdapter;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderStayFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView. Releasing it nulls the bound view fields,
     * which the null check in handleMsg relies on.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OrderFragmentAdapter recyclerViewAdapter;

    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private int pageIndex = 1;
    /**
     * Status sent as "status" with every list request and also handed to the adapter. It lives
     * only in this field, not in fragment arguments, so it must be set through newInstance or
     * setData before onInitView.
     */
    private int type;
    /**
     * The single list instance the adapter reads. handleMsg clears and refills it in place instead
     * of replacing it, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<OrderListBean> list = new ArrayList<>();
    /**
     * Stays false until onInitView has issued its first load, so onResume does not request before
     * the adapter and views are set up.
     */
    private boolean isShow=false;

    public static OrderStayFragment newInstance(int type) {
        OrderStayFragment fragment = new OrderStayFragment();
        fragment.setData(type);
        return fragment;
    }

    public void setData(int type) {
        this.type = type;

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void handleMsg(Message message) {
        // 10001 carries response data, 10003 an error message; arg1 is the request code
        switch (message.what) {
            case 10001:
                NewsResponse response = (NewsResponse) message.obj;
                if (message.arg1 == 2059) {
                    hideProgress();
                    // A reply that arrives after onDestroyView finds the view fields nulled by
                    // unbind, and is dropped here before any view is touched.
                    if (recyclerView == null) {
                        return;
                    }
                    // Ends the refresh animation so the header stops whichever gesture started the
                    // request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    List<OrderListBean> orders= GsonUtil.GsonToList(response.getData(),OrderListBean.class);

                    // Clears before adding, so a null or empty parse leaves the list empty. For
                    // example, 0 orders leads into the empty-state branch below.
                    list.clear();
                    if (orders != null && orders.size() > 0) {
                        list.addAll(orders);
                    }
                    recyclerViewAdapter.notifyDataSetChanged();
                    // Shows either the list or the no-data layout, never both, based on the
                    // refilled row count.
                    if (list != null && list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);

                        listNoDataImv.setImageResource(R.mipmap.default_no_record);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }else if(message.arg1==2062){
                    ToastUtil.show("取消成功", mContext);
                    EventBus.getDefault().post(new OperatorEvent(2062,-1));
                    getRecord();
                }
                break;
            // Error path for any request. The progress is always hidden, but the refresh animation
            // is ended only for the list request, since a cancel does not start one.
            case 10003:
                hideProgress();
                if (message.obj != null) {
                    showMessage(message.obj.toString());
                }
                if (message.arg1 == 2059) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                break;

        }
    }

    @Override
    protected void onInitView() {
        // Each response replaces the whole list, so only pull-down refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewAdapter = new OrderFragmentAdapter(mContext, list, type);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();

                // position indexes straight into list, which stays valid because the adapter was
                // built on this same list object.
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, OrderDetailsActivity.class);

            }
        });
        recyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_go_pay:
                        //去支付
                        HashMap<String, Object> extras = new HashMap<>();
                        // The payment screen gets the order id plus house_id and master_type taken
                        // from the tapped row.
                        extras.put("id", list.get(position).getId());
                        extras.put("house_id", list.get(position).getHouse_id());
                        extras.put("master_type", list.get(position).getMaster_type());
                        UiManager.switcher(mContext, extras, PayFeeDetailsActivity.class);
                        break;
                    case R.id.item_cancel_btn:
                        ToastUtil.show("取消订单", mContext);
                        //取消订单
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("token", UserUtil.getUserToken(mContext));
                        map.put("id", list.get(position).getId());
                        // Casts the host activity to BaseActivity, so hosting this fragment in any
                        // other activity type throws ClassCastException.
                        UserApi.postMethod(handler, mContext,
                                2062, map,
                                Urls.CANCEL_ORDER,
                                (BaseActivity) getActivity());
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRecord();
            }
        });

        // The first load runs here. Later loads come from pull-down, onResume, or a successful
        // cancel.
        getRecord();
        isShow=true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class inflated from getLayoutResource.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the view is created again.
        unbinder.unbind();
    }


    /**
     * Requests the orders for the current type with the stored user token. The result is handled
     * asynchronously in handleMsg under code 2059.
     */
    public void getRecord() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("status", type);
        map.put("token", UserUtil.getUserToken(mContext));

        UserApi.postMethod(handler, mContext,
                2059, map,
                Urls.ORDER_INDEX,
                (BaseActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes after setup, such as when coming back from the
        // detail or payment screens it opens.
        if(isShow){
            getRecord();

        }
    }
}
