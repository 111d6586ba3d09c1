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
import com.melladex.warmHome.model.TicketListBean;
import com.melladex.warmHome.ui.TicketDetailsActivity;
import com.melladex.warmHome.ui.order.TicketListAdapter;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the usable coupons (status 1). It loads once in onInitView; a row opens the coupon's
 * details by its id.
 */
public class TicketStayFragment extends BaseFragment {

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

    private int type;
    private List<TicketListBean> list = new ArrayList<>();

    public static TicketStayFragment newInstance(int type) {
        TicketStayFragment sportFragment = new TicketStayFragment();
        sportFragment.setData(type);
        return sportFragment;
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
        switch (message.what) {
            case 10001:
                NewsResponse obj = (NewsResponse) message.obj;
                if (message.arg1 == 2201) {
                    hideProgress();
                    if (recyclerView == null) {
                        return;
                    }
                    List<TicketListBean> bannerNet = GsonUtil.GsonToList(obj.getData(), TicketListBean.class);
                    list.clear();
                    if (bannerNet != null && bannerNet.size() > 0) {
                        list.addAll(bannerNet);
                    }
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
            case 10003:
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
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, TicketDetailsActivity.class);

            }
        });


        getCouponData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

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
