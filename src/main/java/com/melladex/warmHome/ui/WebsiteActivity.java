package com.melladex.warmHome.ui;

/**
 * The same page screen, opened with the extras "titleName" and "h5Url".
 */
public class WebsiteActivity extends AboutUsActivity {

    @Override
    protected void onInitView() {
        showPage(getIntent().getStringExtra("titleName"), getIntent().getStringExtra("h5Url"));
    }
}
