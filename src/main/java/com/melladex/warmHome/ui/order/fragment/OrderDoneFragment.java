/*
 * Shows the orders for one status value, fetched from Urls.ORDER_INDEX. The list is fetched again
 * every time the fragment resumes after its first setup. newInstance stores the status. onInitView
 * builds the adapter around the shared list and sends the first request. handleMsg acts only on
 * messages whose arg1 equals 2059, the code getRecord passes to UserApi.postMethod, and it refills
 * the list and switches between the RecyclerView and the empty-state layout. Tapping a row opens
 * OrderDetailsActivity with that order's id.
 */
package com.melladex.warmHome.ui.order.fragment;

import android.os.Bundle;
import android.os.Message;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.base.BaseFragment;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.OrderListBean;
import com.melladex.warmHome.ui.order.OrderDetailsActivity;
import com.melladex.warmHome.ui.order.OrderDoneFragmentAdapter;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已完成
 */
public class OrderDoneFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    /**
     * Sent as the "status" request parameter and handed to the adapter. It must be set through
     * newInstance or setData before onInitView, because the adapter reads it only when it is
     * built.
     */
    private int type;

    private int pageIndex = 1;
    /**
     * The same object the adapter displays, so it is only changed in place and never reassigned.
     */
    private List<OrderListBean> list = new ArrayList<>();
    private OrderDoneFragmentAdapter recyclerViewAdapter;
    /**
     * onResume asks for data only when this is true. This keeps a request from going out before
     * onInitView has built the adapter that handleMsg updates.
     */
    private boolean isShow = false;

    public static OrderDoneFragment newInstance(int type) {
        OrderDoneFragment instance = new OrderDoneFragment();
        instance.setData(type);
        return instance;
    }

    public void setData(int type) {
        this.type = type;
    }

    @Override
    protected void handleMsg(Message msg) {
        // In the 10001 branch the response body is parsed into the list. In the 10003 branch the
        // message text is shown and the current list is redrawn unchanged.
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;

                if (msg.arg1 == 2059) {
                    hideProgress();
                    // A reply can arrive after onDestroyView has nulled the bound views. Returning
                    // here keeps the code from touching them.
                    if (recyclerView == null) return;

                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    // response.getData() is parsed as a list of OrderListBean.
                    List<OrderListBean> orders = GsonUtil.GsonToList(response.getData(), OrderListBean.class);
                    // The list is refilled in place, so a null or empty result empties it.
                    list.clear();
                    if (orders != null && orders.size() > 0) {
                        list.addAll(orders);
                    }
                    recyclerViewAdapter.notifyDataSetChanged();

                    // For example, three orders show the RecyclerView and hide the empty layout,
                    // while zero orders hide the RecyclerView and show the no-record image.
                    if (list != null && list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        listNoDataImv.setImageResource(R.mipmap.default_no_record);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 10003:
                hideProgress();
                // Any text in msg.obj is shown whatever arg1 holds. Only the list refresh below is
                // tied to code 2059.
                if (msg.obj != null)
                    showMessage(msg.obj.toString());

                if (msg.arg1 == 2059) {
                    hideProgress();
                    if (recyclerView == null) return;

                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // The list keeps whatever the last 10001 reply put in it. Only the refresh
                    // indicators and the visibility are reset.
                    recyclerViewAdapter.notifyDataSetChanged();

                    if (list != null && list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        listNoDataImv.setImageResource(R.mipmap.default_no_record);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void onInitView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the list and type once, here. A later setData call does not reach it.
        recyclerViewAdapter = new OrderDoneFragmentAdapter(mContext, list, type);
        recyclerView.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                // position indexes the same list the adapter shows, so the tapped row maps
                // straight to its order.
                map.put("id", list.get(position).getId());

                UiManager.switcher(mContext, map, OrderDetailsActivity.class);
            }
        });

        getRecord();
        isShow = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view. The returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields here is what makes handleMsg's recyclerView == null check
        // return early for late replies.
        unbinder.unbind();
    }

    public void getRecord() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", type);
        params.put("token", UserUtil.getUserToken(mContext));
        // The cast requires the host to be a BaseActivity, or the request fails with a
        // ClassCastException.
        UserApi.postMethod(handler, mContext, 2059, params, Urls.ORDER_INDEX, (BaseActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first setup already sent a request in onInitView. From then on, each resume fetches
        // again so returning from the details screen shows current data.
        if (isShow) {
            getRecord();
        }
    }
}
