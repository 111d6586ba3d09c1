/*
 * Builds the pieces of an Alipay app-payment request. buildOrderParamMap gathers the public
 * parameters. getSign signs those same pairs, sorted by key with raw values. buildOrderParam
 * writes the pairs in the same key order with URL-encoded values. The signed text and the sent
 * text must come from the same map.
 */
package com.melladex.warmHome.pay.alipay.util;

import com.melladex.warmHome.pay.alipay.SignUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the order string of an Alipay app payment (alipay.trade.app.pay).
 */
public class OrderInfoUtil2_0 {

    /**
     * The public parameters, with bizParams (out_trade_no, total_amount, subject, body) as
     * biz_content.
     */
    public static Map<String, String> buildOrderParamMap(String appId, Map<String, String> bizParams, boolean rsa2) {
        // Copies bizParams into a JSON object so product_code can be added without changing the
        // caller's map.
        JSONObject biz = new JSONObject(bizParams);
        try {
            biz.put("product_code", "QUICK_MSECURITY_PAY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A HashMap has no order; both builders below sort it themselves.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("biz_content", biz.toString());
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        // The signing call must use the same rsa2 flag, or the declared sign_type and the real
        // algorithm differ.
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp uses the device clock and default time zone at the moment this is called.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        map.put("version", "1.0");
        return map;
    }

    /**
     * key=value pairs in key order, values URL-encoded, joined by '&'.
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // A TreeMap walks keys in String order, so app_id comes before biz_content, which comes
        // before charset.
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            // Adds '&' only between pairs, never in front of the first one.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Encoding turns the timestamp's space into '+' and each ':' into "%3A".
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /**
     * "sign=" and the URL-encoded signature over the raw key=value pairs in key order.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        StringBuilder sb = new StringBuilder();
        // Same order as buildOrderParam, but the values stay raw, because the signature is over
        // the unencoded text.
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        // SignUtils gives null when the key can't be used; that becomes an empty value, so the
        // result is just "sign=".
        String sign = SignUtils.sign(sb.toString(), rsaKey, rsa2);
        return "sign=" + encode(sign == null ? "" : sign);
    }

    private static String encode(String value) {
        try {
            // Encodes in UTF-8 form style, so spaces become '+'.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw value if UTF-8 is reported unsupported.
            return value;
        }
    }
}
