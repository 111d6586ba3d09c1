/*
 * Shows the user's coupons for one status in a list, using the same request and reply handling as
 * the other coupon list. Tapping a row opens no screen. getCouponData posts the token and status
 * to Urls.MY_COUPON under request code 2201, once from onInitView. handleMsg refills the shared
 * list, tells the adapter, and switches between the rows and the empty-state layout. Nothing
 * reloads the data until the view is created again.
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
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.TicketListBean;
import com.melladex.warmHome.ui.order.TicketListAdapter;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketOverFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TicketListAdapter recyclerViewAdapter;

    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    private int pageIndex = 1;
    /**
     * Status sent with the coupon request and given to the adapter. It is set only through
     * newInstance or setData.
     */
    private int type;
    /**
     * Shared with the adapter and refilled in place, so the adapter keeps reading current data.
     */
    private List<TicketListBean> list = new ArrayList<>();

    public static TicketOverFragment newInstance(int type) {
        TicketOverFragment fragment = new TicketOverFragment();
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
                if (message.arg1 == 2201) {
                    hideProgress();
                    // Drops replies that arrive after unbind has nulled the views.
                    if (recyclerView == null) {
                        return;
                    }
                    List<TicketListBean> coupons = GsonUtil.GsonToList(response.getData(), TicketListBean.class);
                    // A null or empty response leaves the list empty, which selects the no-data
                    // branch below.
                    list.clear();
                    if (coupons != null && coupons.size() > 0) {
                        list.addAll(coupons);
                    }
                    recyclerViewAdapter.notifyDataSetChanged();
                    // Exactly one of the list and the no-data layout is visible after each
                    // successful load.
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
                // Any failed request hides the progress, and shows the message only if one was
                // provided.
                hideProgress();
                if (message.obj != null) {
                    showMessage(message.obj.toString());
                }
                break;

        }
    }

    @Override
    protected void onInitView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewAdapter = new TicketListAdapter(mContext, list, type);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        // The only load call, so data is fetched once per view setup.
        getCouponData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view inflated by the base class.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Posts the token and status with request code 2201. The reply arrives in handleMsg, and the
     * host activity must be a BaseActivity for the cast to succeed.
     */
    public void getCouponData() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("token", UserUtil.getUserToken(mContext));
        map.put("status", type);

        UserApi.postMethod(handler, mContext,
                2201, map,
                Urls.MY_COUPON,
                (BaseActivity) getActivity());
    }
}
