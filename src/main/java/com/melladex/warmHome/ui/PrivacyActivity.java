/*
 * Shows the privacy policy screen (隐私政策). It only sets up the title bar over the activity_privacy
 * layout, and the bar's back button finishes the activity.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;

import butterknife.BindView;

import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.widget.MyTitleView;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void handleMsg(Message msg) {
        // No message codes are handled here; every message is passed to BaseActivity.
        super.handleMsg(msg);

    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("隐私政策");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                // The title bar's back button only closes this screen; nothing is posted.
                finish();
            }
        });


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_privacy;
    }

}
