/*
 * Lists announcements. onInitView sets up the title bar and a list backed by a shared MessageBean
 * list, then posts one token request, and handleMsg parses the reply into that list. Tapping an
 * item opens an in-app detail screen for type 1 and a web page for any other type. The empty-state
 * layout is toggled only when an error reply arrives: the list is shown if it holds rows from an
 * earlier success, and the no-data view otherwise.
 */
package com.melladex.warmHome.ui.home;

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
import com.melladex.warmHome.model.MessageBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.MessageDetailsActivity;
import com.melladex.warmHome.ui.WebsiteActivity;
import com.melladex.warmHome.ui.adapter.AnnouncementAdapter;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnnouncementListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private AnnouncementAdapter recyclerViewAdapter;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageIndex = 1;
    /**
     * Same object the adapter holds; handleMsg replaces its contents, not the reference, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<MessageBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_announcement_list;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("公告");
        topTitle.setBgColor(2, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new AnnouncementAdapter(mContext, list);
        recyclerView.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                //公告类型为1时打开详情，否则打开网页链接
                if (list.get(position).getType().equals("1") || list.get(position).getType().equals("1.0")) {
                    map.put("id", list.get(position).getId());
                    UiManager.switcher(mContext, map, MessageDetailsActivity.class);
                } else {
                    // Any other type passes the item's URL and title to the web screen.
                    map.put("h5Url", list.get(position).getUrl());
                    map.put("titleName", list.get(position).getTitle());
                    UiManager.switcher(mContext, map, WebsiteActivity.class);
                }
            }
        });

        // The fetch starts after the adapter exists, since the reply calls notifyDataSetChanged on
        // it.
        getMessageIndex();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2057:
                        // Parses the reply data as a MessageBean list; an empty or null result
                        // keeps the previous rows while the adapter still refreshes.
                        List<MessageBean> result = GsonUtil.GsonToList(response.getData().toString(), MessageBean.class);
                        if (result != null && result.size() > 0) {
                            list.clear();
                            list.addAll(result);
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            // Error replies hide the progress indicator and show the message when one is present.
            case 10003:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 2057:
                        recyclerViewAdapter.notifyDataSetChanged();
                        // With rows kept from an earlier success the list stays visible; otherwise
                        // the no-data layout replaces it.
                        if (list != null && list.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    public void getMessageIndex() {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", UserUtil.getUserToken(mContext));
        // The reply returns to handleMsg under arg1 2057, which both the success branch and the
        // error branch match.
        UserApi.postMethod(handler, mContext, 2057, paramsMap, Urls.MESSAGE_INDEX, this);
    }
}
