package com.melladex.warmHome.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.ui.PayMiddleActivity;
import com.melladex.warmHome.ui.SettingActivity;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.widget.MyTitleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The rules that every screen stands on, shown through the screens themselves. */
public class BaseActivityTest extends AppTest {

    @Test
    public void viewsAreBoundBeforeOnInitView() {
        loginAs("13800000001");
        SettingActivity setting = open(SettingActivity.class);
        // onInitView titles the bound title bar.
        assertEquals("设置", ((MyTitleView) setting.findViewById(R.id.top_title)).tv_title.getText().toString());
    }

    @Test
    public void handlerMessagesReachHandleMsg() {
        LoginActivity login = open(LoginActivity.class);
        login.handler.obtainMessage(10003, "网络错误").sendToTarget();
        waitForToast("网络错误");
    }

    @Test
    public void uiManagerExtrasArriveAsTheReceiverReadsThemAndSubscribersHearEvents() {
        Activity from = open(LoginActivity.class);
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("amount", 2013.75);
        extras.put("order_id", 9);
        extras.put("order_num", "N9");
        UiManager.switcher(from, extras, PayMiddleActivity.class);
        PayMiddleActivity pay = follow(PayMiddleActivity.class);
        assertEquals("2013.75", ((TextView) pay.findViewById(R.id.pay_money)).getText().toString());

        EventBus.getDefault().post(new OperatorEvent(2062, 0));
        assertFalse(pay.isFinishing());
        EventBus.getDefault().post(new OperatorEvent(2015, 0));
        assertTrue(pay.isFinishing());
    }
}
