/*
 * Lists the user's payment records and opens an order's details when a row is tapped. onInitView
 * sets up the title bar and a RecyclerView whose adapter shares the list field, then calls
 * getRecord, which posts a request tagged 2059 through UserApi with the handler. The reply comes
 * back to handleMsg as message 10001 with arg1 2059, or as 10003 on failure. The 2059 branch
 * refills the shared list in place and switches between the list and an empty-state layout.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.RecordBean;
import com.melladex.warmHome.ui.adapter.PayRecordAdapter;
import com.melladex.warmHome.ui.order.OrderDetailsActivity;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayRecordActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * The adapter holds this same instance, so updates must clear and refill it rather than assign
     * a new list, or the adapter would keep showing the old rows.
     */
    private List<RecordBean> list = new ArrayList<>();
    PayRecordAdapter recyclerViewAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        NewsResponse newsResponse;
        int requestCode;
        switch (msg.what) {
            // Failure path: the spinner is hidden and the message object's text, when present, is
            // shown to the user.
            case 10003:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                requestCode = msg.arg1;
                break;

            case 10001:
                newsResponse = (NewsResponse) msg.obj;
                requestCode = msg.arg1;
                switch (requestCode) {
                    case 2059://缴费记录
                        hideProgress();
                        // Skips the update when the bound views have already been cleared.
                        if (recyclerView == null) return;
                        List<RecordBean> records = GsonUtil.GsonToList(newsResponse.getData(), RecordBean.class);
                        // The list is replaced only on a non-empty reply; if one load returns 3
                        // records and a later one returns none, the 3 rows stay on screen.
                        if (records != null && records.size() > 0) {
                            list.clear();
                            list.addAll(records);
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                        // The empty-state layout appears only while the shared list is empty, for
                        // example when the first load returns no records.
                        if (list != null && list.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            listNoDataImv.setImageResource(R.mipmap.default_no_pay_record);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("缴费记录");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewAdapter = new PayRecordAdapter(mContext, list);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                // Position indexes the same list the adapter displays, so the id belongs to the
                // tapped row.
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, OrderDetailsActivity.class);
            }
        });
        // Loading starts only after the adapter exists, because handleMsg calls
        // notifyDataSetChanged on it.
        getRecord();
    }

    /**
     * 缴费记录
     */
    public void getRecord() {
        HashMap<String, Object> params = new HashMap();
        params.put("status", 1);
        params.put("token", UserUtil.getUserToken(mContext));
        // Request code 2059 comes back as msg.arg1, which is how handleMsg picks the records
        // branch.
        UserApi.postMethod(handler, mContext, 2059, params, Urls.ORDER_INDEX, this);
    }
}
