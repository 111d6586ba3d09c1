/*
 * Tests the payment-method screen that opens after an order is placed: which method is checked,
 * how WeChat pay behaves with and without a WeChat app, and Alipay's unpaid answer. The WeChat
 * success case installs a package that passes the SDK's signature and version checks. It then
 * sends the SDK's own pay response back to the app's pay entry, so the round trip runs through
 * real SDK code. check reads which drawable resource each method's image was set from.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.ImageView;

import com.melladex.warmHome.R;
import com.melladex.warmHome.pay.wx.WeiXinPayActivity;
import com.melladex.warmHome.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class PayMiddleActivityTest extends PayFlowTest {

    /**
     * Returns the resource id the ImageView's drawable was created from, which tells the checked
     * icon from the unchecked one.
     */
    private static int check(PayMiddleActivity middle, int id) {
        return shadowOf(((ImageView) middle.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weChatIsChosenFirstAndATapMovesTheCheck() {
        PayMiddleActivity middle = placeOrder(details());
        assertEquals("2013.75", text(middle, R.id.pay_money));
        // WeChat starts checked; tapping one row checks it and unchecks the other, so exactly one
        // method is checked at a time.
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
        // With no WeChat package installed, the pay button only shows this toast: nothing is
        // started and the screen stays open.
        assertEquals("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(middle).getNextStartedActivityForResult());
        assertFalse(middle.isFinishing());
    }

    @Test
    public void weChatsPaidAnswerOpensSuccess() throws Exception {
        // Be the WeChat app: installed under WeChat's signature, with the pay entry that the SDK asks for.
        Context app = RuntimeEnvironment.getApplication();
        // Reads the SDK's private expected signature by reflection so the installed package
        // carries exactly the signature the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        wx.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        // These metadata entries give the SDK version and pay entry class name the SDK reads from
        // the WeChat package.
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "PayUI");
        shadowOf(app.getPackageManager()).installPackage(wx);

        PayMiddleActivity middle = placeOrder(details());
        tap(middle.findViewById(R.id.pay_btn));
        WeiXinPayActivity pay = follow(WeiXinPayActivity.class);
        Intent[] toWeChat = new Intent[1];
        // Polled until the WeChat pay screen has started an activity in the WeChat package.
        waitFor(() -> (toWeChat[0] = nextStarted()) != null);
        assertEquals(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, toWeChat[0].getComponent().getPackageName());

        // WeChat answers "paid" to the app's pay entry.
        Bundle answer = new Bundle();
        // A fresh PayResp has errCode 0, and the app answers it by opening the success screen, as
        // the assertions below show.
        new PayResp().toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = answer;
        // Delivers the bundle to the app's WXPayEntryActivity the way WeChat would, with the
        // message token set above.
        MMessageActV2.send(app, args);
        follow(WXPayEntryActivity.class);
        assertEquals(PaySucceedActivity.class.getName(), started());
        // The WeChat pay screen finishes with RESULT_OK once the success screen has been started.
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void alipaysUnpaidAnswerShowsTheFailureAndStays() {
        PayMiddleActivity middle = placeOrder(details());
        tap(middle.findViewById(R.id.pay_zfb_layout));
        tap(middle.findViewById(R.id.pay_btn));
        // The toast echoes the raw resultStatus; String.valueOf keeps the check from failing on a
        // null toast text before any toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败:resultStatus={6001}"));
        assertFalse(middle.isFinishing());
        assertNull(nextStarted());
        // The order stays unpaid, status 0, on the server.
        assertEquals(0, order(0).get("status").getAsInt());
    }
}
