/*
 * Builds the home screen: a banner carousel, a rotating headline flipper and a short announcement
 * list, all reloaded by pull-to-refresh. onInitView wires the list adapter and the refresh
 * listener, then fires three POST requests, each tagged with its own code (1010 banner, 2057
 * announcements, 2060 headlines). handleMsg handles the replies whose what is 10001, switching on
 * arg1. It parses the JSON data, clears and refills the fragment's lists, then updates the views.
 * The adapter is given the same list object that handleMsg edits in place, so notifyDataSetChanged
 * is enough to redraw it.
 */
package com.melladex.warmHome.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.core.control.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.banner.BannerView;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.base.BaseFragment;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.HeadLinesBean;
import com.melladex.warmHome.model.LunBoBean;
import com.melladex.warmHome.model.MessageBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.MessageDetailsActivity;
import com.melladex.warmHome.ui.adapter.AnnouncementAdapter;
import com.melladex.warmHome.ui.home.AnnouncementListActivity;
import com.melladex.warmHome.ui.order.OrderListActivity;
import com.melladex.warmHome.ui.order.TicketListActivity;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.LogUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyViewFlipper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.no_banner_img)
    ImageView noBannerImg;
    @BindView(R.id.ll_lunbo)
    LinearLayout llLunbo;
    @BindView(R.id.home_order_img)
    ImageView homeOrderImg;
    @BindView(R.id.home_ticket_img)
    ImageView homeTicketImg;
    @BindView(R.id.home_announcement_title)
    MyViewFlipper homeAnnouncementTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_announcement_img)
    ImageView homeAnnouncementImg;
    @BindView(R.id.home_check_more_layout)
    RelativeLayout homeCheckMoreLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.home_message_layout)
    LinearLayout homeMessageLayout;
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are valid only
     * between the two.
     */
    Unbinder unbinder;

    /**
     * Image addresses handed to the banner, filled in step with lunboData so one banner position
     * indexes both.
     */
    private List<String> adList = new ArrayList<>();
    /**
     * Banner records in display order; a tap at banner position i reads entry i.
     */
    private List<LunBoBean> lunboData = new ArrayList<>();

    private int pageIndex = 1;
    /**
     * Backs the announcement adapter and holds at most two messages; handleMsg edits this same
     * list in place.
     */
    private List<MessageBean> list = new ArrayList<>();
    AnnouncementAdapter recyclerViewAdapter;
    /**
     * Headline records shown by the flipper, replaced on every headline reply.
     */
    private List<HeadLinesBean> headList = new ArrayList<>();
    /**
     * Inflated headline rows, one per entry of headList, rebuilt on each headline reply.
     */
    private List<View> newsView = new ArrayList<>();

    @Override
    protected void onInitView() {
        // Only pull-to-refresh is used; the home lists are not paged.
        refreshLayout.setEnableLoadMore(false);
        // When the status bar font can be recoloured, a spacer as tall as the status bar keeps the
        // content below it; otherwise the spacer is hidden and StatusBarUtil.setStatusShow is
        // called on the activity.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            // Setting the params again makes the view lay out with its new height.
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow(getActivity());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewAdapter = new AnnouncementAdapter(mContext, list);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                // Type is compared as text, and both "1" and "1.0" open the in-app detail by id.
                // Every other type opens its url in an outside app; a missing url, or one that no
                // installed app can handle, is told with a toast instead.
                if (list.get(position).getType().equals("1") || list.get(position).getType().equals("1.0")) {
                    map.put("id", list.get(position).getId());
                    UiManager.switcher(mContext, map, MessageDetailsActivity.class);
                } else {
                    String url = list.get(position).getUrl();
                    // A null url is turned into an empty string, because Uri.parse would throw on
                    // null.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? "" : url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        LogUtil.showToastMsg(mContext, "没有匹配的程序");
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads all three sections; only the banner reply ends the refresh
                // animation.
                pageIndex = 1;
                getAdvIndex();
                getMessageIndex();
                getMessageLine();
            }
        });
        // The first load issues the same three requests as a refresh.
        getAdvIndex();
        getMessageIndex();
        getMessageLine();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void handleMsg(Message msg) {
        // arg1 is matched against the codes that the get methods pass to UserApi.postMethod, one
        // case per request.
        if (msg.what == 10001) {
            NewsResponse response = (NewsResponse) msg.obj;
            switch (msg.arg1) {
                case 1010:
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The data is parsed as a JSON list of banners. Both lists are cleared even
                    // when that list is empty, so an empty reply swaps the carousel for the
                    // placeholder image.
                    List<LunBoBean> lunBoBeans = GsonUtil.GsonToList(response.getData().toString(), LunBoBean.class);
                    adList.clear();
                    lunboData.clear();
                    if (lunBoBeans != null && lunBoBeans.size() > 0) {
                        lunboData.addAll(lunBoBeans);
                        for (int i = 0; i < lunBoBeans.size(); i++) {
                            adList.add(lunBoBeans.get(i).getImage());
                        }
                    }
                    setLunBoData();
                    break;
                case 2057:
                    List<MessageBean> messageBeans = GsonUtil.GsonToList(response.getData().toString(), MessageBean.class);
                    // Only a non-empty reply replaces the list, and of five messages the first two
                    // are kept. An empty or null reply hides the section but leaves the old items
                    // in the list.
                    if (messageBeans != null && messageBeans.size() > 0) {
                        list.clear();
                        recyclerView.setVisibility(View.VISIBLE);
                        homeMessageLayout.setVisibility(View.VISIBLE);
                        if (messageBeans.size() > 2) {
                            list.add(messageBeans.get(0));
                            list.add(messageBeans.get(1));
                        } else {
                            list.addAll(messageBeans);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        homeMessageLayout.setVisibility(View.GONE);
                    }
                    // Needed because the list was changed in place rather than replaced.
                    recyclerViewAdapter.notifyDataSetChanged();
                    break;
                case 2060:
                    List<HeadLinesBean> headLinesBeans = GsonUtil.GsonToList(response.getData(), HeadLinesBean.class);
                    headList.clear();
                    if (headLinesBeans != null && headLinesBeans.size() > 0) {
                        headList.addAll(headLinesBeans);
                    }
                    // The views are rebuilt before the flipper is emptied and refilled, so
                    // newsView and headList line up index by index.
                    setNewsView();
                    homeAnnouncementTitle.removeAllViews();
                    homeAnnouncementTitle.setNewsViews(newsView, headList);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the view fields stop pointing at the destroyed
        // view.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view that the base fragment inflated.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * The three shortcuts open the order list, the ticket list and the full announcement list.
     */
    @OnClick({R.id.home_order_img, R.id.home_ticket_img, R.id.home_check_more_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_order_img:
                UiManager.switcher(mContext, OrderListActivity.class);
                break;
            case R.id.home_ticket_img:
                UiManager.switcher(mContext, TicketListActivity.class);
                break;
            case R.id.home_check_more_layout:
                UiManager.switcher(mContext, AnnouncementListActivity.class);
                break;
        }
    }

    /**
     * 组装轮询组件
     */
    private void setNewsView() {
        // Cleared first so a repeated reply does not stack old rows.
        newsView.clear();
        for (int i = 0; i < headList.size(); i++) {
            // Inflated with a null parent, so the layout params set on the root in XML are not
            // applied.
            LinearLayout newsLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_head_lines, null);
            TextView headLinesTitle = newsLayout.findViewById(R.id.item_head_lines_title);
            TextView headLinesContent = newsLayout.findViewById(R.id.item_head_lines_content);
            headLinesTitle.setText(headList.get(i).getTitle());
            View layout = newsLayout.findViewById(R.id.item_head_lines_layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            newsView.add(newsLayout);
        }
    }

    //装载轮播图片数据
    private void setLunBoData() {
        // With no banner images the carousel is hidden and the placeholder image is shown instead.
        if (adList != null && adList.size() > 0) {
            banner.show(adList);
            banner.setItemClickListener(new BannerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    lunboData.get(position).getPosition();
                }
            });
            banner.setVisibility(View.VISIBLE);
            noBannerImg.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
            noBannerImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取轮播图
     */
    public void getAdvIndex() {
        // Each request sends the stored user token; this one also asks for the banner set named
        // index.
        HashMap<String, Object> keyValues = new HashMap<>();
        keyValues.put("token", UserUtil.getUserToken(mContext));
        keyValues.put("name", "index");
        // The reply comes back to this fragment's handler under code 1010. The host is cast to
        // BaseActivity, so this fragment must be placed in one.
        UserApi.postMethod(handler, mContext, 1010, keyValues, Urls.ADV_INDEX, (BaseActivity) getActivity());
    }

    //获取当前头条消息列表
    public void getMessageLine() {
        HashMap<String, Object> keyValues = new HashMap<>();
        keyValues.put("token", UserUtil.getUserToken(mContext));
        // The reply arrives as code 2060 and rebuilds the headline flipper.
        UserApi.postMethod(handler, mContext, 2060, keyValues, Urls.HEAD_LINES_LIST, (BaseActivity) getActivity());
    }

    //获取首页公告
    public void getMessageIndex() {
        HashMap<String, Object> keyValues = new HashMap<>();
        keyValues.put("token", UserUtil.getUserToken(mContext));
        // The reply arrives as code 2057 and fills the two-item announcement list.
        UserApi.postMethod(handler, mContext, 2057, keyValues, Urls.MESSAGE_INDEX, (BaseActivity) getActivity());
    }


}
