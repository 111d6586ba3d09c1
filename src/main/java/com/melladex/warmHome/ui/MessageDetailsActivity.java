/*
 * Shows one announcement: its title, creation time and HTML body. onInitView reads the "id" extra
 * and posts request 2058 with the user token and that id. A 10001 reply for 2058 is parsed into a
 * MessageBean whose fields fill the title, time and WebView, and a 10003 reply hides the progress
 * and shows the error text.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.MessageBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.utils.DateUtil;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_img)
    ImageView messageImg;
    @BindView(R.id.message_time)
    TextView messageTime;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Announcement id from the intent; it is 0 when the extra is missing and is sent to the server
     * as is.
     */
    private int id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg){
        switch(msg.what){
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;

                switch(msg.arg1){
                    // 获取公告详情
                    case 2058:
                        MessageBean messageBean = GsonUtil.getObject(response.getData(),MessageBean.class);
                        // When the data does not parse, the screen keeps its empty layout.
                        if(messageBean != null){
                            messageTitle.setText(messageBean.getTitle());
                            // create_time must be a decimal integer string; Long.parseLong throws
                            // NumberFormatException for anything else, including null.
                            messageTime.setText(DateUtil.getDateToString(Long.parseLong(messageBean.getCreate_time())));

                            // WebView settings are applied on each reply before any content is
                            // loaded, so the page renders with them.
                            WebSettings settings = webView.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setBuiltInZoomControls(true); //设置WebView是否使用其内置的变焦机制
                            settings.setDisplayZoomControls(false); //隐藏webview缩放按钮
                            // A plain WebViewClient keeps link navigation inside this WebView
                            // instead of handing it to another app.
                            webView.setWebViewClient(new WebViewClient());
                            // An empty body loads nothing, leaving the WebView blank.
                            if (!StringUtil.isNullOrEmpty(messageBean.getContent())) {
                                // The body is prefixed with a head whose viewport fixes the scale
                                // at 1.0 and disables user zoom, and whose CSS removes body
                                // margins and stretches each image to full width as a block. With
                                // a null base URL, the page loads as about:blank.
                                webView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, " +
                                        "maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'>" +
                                        "<meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'>" +
                                        "<meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'>" +
                                        "<meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;" +
                                        "margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>" + messageBean.getContent(), "text/html", "utf-8", null);
                            }


                        }
                        break;

                }

                break;

            case 10003:
                hideProgress();
                if(msg.obj != null){
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1){
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        id = getIntent().getIntExtra("id",0);

        topTitle.setTitle("公告详情");
        topTitle.setBgColor(3,this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                MessageDetailsActivity.this.finish();
            }
        });

        // Each creation fetches the details once; nothing here refreshes them later.
        getMessageDetails();
    }

    private void getMessageDetails() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtil.getUserToken(mContext));
        map.put("id", id);
        // 2058 routes the reply in handleMsg to the branch that fills the views.
        UserApi.postMethod(handler, mContext, 2058, map, Urls.MESSAGE_INFO,this);
    }

}
