/*
 * Builds every backend endpoint address by joining one base URL to a fixed relative path. The
 * constants are plain strings and make no requests themselves. The account, profile, house, order
 * and payment, coupon and content groups differ only in their path.
 */
package com.melladex.warmHome.utils;

/**
 * Backend addresses. The base comes from the system property "warmhome.api".
 */
public class Urls {

    private static final String BASE = System.getProperty("warmhome.api", "http://127.0.0.1:8090/");

    // 账号
    public static final String LOGIN_ACCOUNT = BASE + "api/user/login";
    public static final String SMSLOGIN = BASE + "api/user/sms_login";
    public static final String THIRDLOGIN = BASE + "api/user/third_login";
    public static final String SEND_SMS = BASE + "api/sms/send";
    public static final String REGISTER = BASE + "api/user/register";
    public static final String MISSPWD = BASE + "api/user/forget_pwd";
    public static final String SETPWD = BASE + "api/user/set_pwd";
    public static final String BANDMOBILE = BASE + "api/user/bind_mobile";
    public static final String BINDER_THIRD = BASE + "api/user/bind_third";
    public static final String CANCEL_THIRD = BASE + "api/user/unbind_third";
    // 个人资料
    public static final String USERINFO = BASE + "api/user/info";
    public static final String SETUSER = BASE + "api/user/set";
    public static final String AUTH_USER = BASE + "api/user/auth";
    public static final String SAVE_IMG = BASE + "api/upload/image";
    // 房产
    public static final String HOUSE_VILLAGE = BASE + "api/house/village";
    public static final String GET_HOUSE_BUILD = BASE + "api/house/build";
    public static final String GET_HOUSE_UNIT = BASE + "api/house/unit";
    public static final String HOUSE_INFO = BASE + "api/house/info";
    public static final String ADD_HOUSE = BASE + "api/house/add";
    public static final String MY_HOUSE = BASE + "api/house/mine";
    // 缴费与订单
    public static final String BASE_CONFIG = BASE + "api/config";
    public static final String ORDER_SUBMIT = BASE + "api/order/submit";
    public static final String ORDER_INDEX = BASE + "api/order/index";
    public static final String ORDER_DETAILS = BASE + "api/order/details";
    public static final String CANCEL_ORDER = BASE + "api/order/cancel";
    public static final String WX_PAY = BASE + "api/pay/wx";
    // 优惠券
    public static final String COUPON_INDEX = BASE + "api/coupon/index";
    public static final String LQ_COUPON = BASE + "api/coupon/receive";
    public static final String MY_COUPON = BASE + "api/coupon/mine";
    public static final String MY_COUPON_INFO = BASE + "api/coupon/info";
    // 内容
    public static final String MESSAGE_INDEX = BASE + "api/message/index";
    public static final String MESSAGE_INFO = BASE + "api/message/info";
    public static final String HEAD_LINES_LIST = BASE + "api/headlines/index";
    public static final String ADV_INDEX = BASE + "api/adv/index";
    public static final String NEWS_INDEX = BASE + "api/news/index";
    /**
     * Every constant is built from BASE, so changing the base moves all the endpoints to the new
     * host together.
     */
    public static final String PROBLEM = BASE + "api/problem/add";
}
