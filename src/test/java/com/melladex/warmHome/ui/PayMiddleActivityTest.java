package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.melladex.warmHome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayMiddleActivityTest extends PayFlowTest {

    private static int check(PayMiddleActivity middle, int id) {
        return shadowOf(((ImageView) middle.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weChatIsChosenFirstAndATapMovesTheCheck() {
        PayMiddleActivity middle = placeOrder(details());
        assertEquals("2013.75", text(middle, R.id.pay_money));
        assertEquals(R.mipmap.icon_house_checked, check(middle, R.id.pay_wx_img));
        assertEquals(R.mipmap.icon_house_checked_nol, check(middle, R.id.pay_zfb_img));
        tap(middle.findViewById(R.id.pay_zfb_layout));
        assertEquals(R.mipmap.icon_house_checked_nol, check(middle, R.id.pay_wx_img));
        assertEquals(R.mipmap.icon_house_checked, check(middle, R.id.pay_zfb_img));
        tap(middle.findViewById(R.id.pay_wx_layout));
        assertEquals(R.mipmap.icon_house_checked, check(middle, R.id.pay_wx_img));
        assertEquals(R.mipmap.icon_house_checked_nol, check(middle, R.id.pay_zfb_img));
    }

    @Test
    public void weChatPayFindsNoWeChatAppAndSaysSo() {
        PayMiddleActivity middle = placeOrder(details());
        tap(middle.findViewById(R.id.pay_btn));
        assertEquals("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(middle).getNextStartedActivityForResult());
        assertFalse(middle.isFinishing());
    }

    @Test
    public void alipaysUnpaidAnswerShowsTheFailureAndStays() {
        PayMiddleActivity middle = placeOrder(details());
        tap(middle.findViewById(R.id.pay_zfb_layout));
        tap(middle.findViewById(R.id.pay_btn));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败:resultStatus={6001}"));
        assertFalse(middle.isFinishing());
        assertNull(nextStarted());
        assertEquals(0, order(0).get("status").getAsInt());
    }
}
