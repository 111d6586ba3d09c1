/*
 * Shows the orders for one status value from Urls.ORDER_INDEX and refetches them on each resume
 * after its first setup, or when a caller invokes setRefresh. newInstance stores the status.
 * onInitView wires an OrderDoneFragmentAdapter to the shared list and sends the first request.
 * handleMsg reacts only to messages carrying arg1 2059, the code getRecord sends with
 * UserApi.postMethod, and swaps between the list and the empty-state layout. Tapping a row opens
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

public class OrderOverFragment extends BaseFragment {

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
     * Sent as the "status" request parameter and passed to the adapter when it is built. It has to
     * be set before onInitView runs.
     */
    private int type;

    /**
     * Turns true only after onInitView. Until then, onResume and setRefresh send nothing, so no
     * reply can arrive before the adapter exists.
     */
    private boolean isShow = false;

    /**
     * Shared with the adapter, so it is refilled in place and never reassigned.
     */
    private List<OrderListBean> list = new ArrayList<>();
    private OrderDoneFragmentAdapter recyclerViewAdapter;

    public static OrderOverFragment newInstance(int type) {
        OrderOverFragment instance = new OrderOverFragment();
        instance.setData(type);
        return instance;
    }

    public void setData(int type) {
        this.type = type;
    }

    @Override
    protected void handleMsg(Message msg) {
        // In the 10001 branch the response data is parsed into the list. In the 10003 branch the
        // message text is shown and the existing list is redrawn as it is.
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;

                if (msg.arg1 == 2059) {
                    hideProgress();
                    // Replies that land after onDestroyView find the views nulled and stop here.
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

                    // For example, two orders make the RecyclerView visible and hide the empty
                    // layout, while none hide the list and show the no-record image.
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
                // Any text in msg.obj is shown whatever arg1 holds. The list refresh below is
                // limited to code 2059.
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                if (msg.arg1 == 2059) {
                    hideProgress();
                    if (recyclerView == null) return;

                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // No new data reaches the list here. It keeps the last 10001 result, and only
                    // the indicators and visibility are refreshed.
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
        // The adapter captures the list and type once. A later setData call does not change what
        // it shows.
        recyclerViewAdapter = new OrderDoneFragmentAdapter(mContext, list, type);
        recyclerView.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                // position is an index into the same list the adapter renders, so the tapped row
                // gives the matching order id.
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
        // Binds after the base class has inflated the view. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the view fields here makes handleMsg's recyclerView check skip late replies.
        unbinder.unbind();
    }

    public void getRecord() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", type);
        params.put("token", UserUtil.getUserToken(mContext));
        // The cast to BaseActivity means the host must be one, or the request fails with a
        // ClassCastException.
        UserApi.postMethod(handler, mContext, 2059,
                params, Urls.ORDER_INDEX, (BaseActivity) getActivity());
    }

    /**
     * Lets a caller ask for a fresh fetch. It does nothing before onInitView has run.
     */
    public void setRefresh() {
        if (isShow)
            getRecord();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume after setup fetches again, so the list reflects changes made on other
        // screens.
        if (isShow)
            getRecord();
    }
}
