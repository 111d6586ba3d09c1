/*
 * Shows a title bar and a WebView. onInitView reads the extras and hands them to showPage, which a
 * subclass such as WebsiteActivity reuses with other extra names. The url decides whether the
 * WebView loads a web address or renders the text as HTML.
 */
package com.melladex.warmHome.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.widget.MyTitleView;

/**
 * Shows a page under the title bar: extras "title" and "url". A url starting with http is loaded,
 * anything else is shown as HTML.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onInitView() {
        showPage(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
    }

    /**
     * Protected so subclasses can feed it their own extras.
     */
    protected void showPage(String title, String url) {
        MyTitleView topTitle = findViewById(R.id.top_title);
        topTitle.setTitle(title);
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // The back button closes the screen.
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links open inside this WebView rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        if (url != null && url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            // A null base URL means relative links in the HTML have nothing to resolve against.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }
}
