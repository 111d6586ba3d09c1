/*
 * Builds signed, RSA-encrypted request payloads and checks network connectivity. A caller's map is
 * joined into key=value pairs and signed through SignUtils. The signature and a timestamp "T" are
 * ordered by sortMapByKey and put into a JSON object, which may also hold a sessionId. signPublic
 * then encrypts the JSON text with the public key and Base64-encodes it. Both signing methods read
 * the login state and the stored "userIdLogin" value, so sessionId is added only when UserUtil
 * reports a login.
 */
package com.melladex.warmHome.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.melladex.warmHome.pay.alipay.SignUtils;
import com.melladex.warmHome.utils.rsa.Base64NewUtil;
import com.melladex.warmHome.utils.rsa.RSAUtils;

import java.security.PublicKey;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * Base64 text of the RSA public key that RSAUtils.loadPublicKey parses in signPublic to
     * encrypt every payload built here.
     */
    public static final String publicKeyNew = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjws4W3qCFIzxnjerDKYnEWHnXlpi" +
            "6zPW8vRqijC5+l0PBAJ+P79HU108lSfKbOoxCcb2kiaI39nv6ozmwEHQ5D5wF4oRDvzFeKgq" +
            "yLevCIk0Yzz4wqqDmSMHCOYlxcCNHrR5+Ch9lGJRxcSDWUNxMfaF330ITXw5+VjlcWQ0gPwID" +
            "AQAB";

    /**
     * Key text handed to SignUtils.sign by both signing methods, so every "sign" value depends on
     * it.
     */
    public static final String signPrivatePKCS8 = "YOUR_PKCS8_PRIVATE_KEY";

    /**
     * Returns null rather than an empty map for null or empty input. Otherwise it copies the
     * entries into a TreeMap so iteration runs in ascending key order: "T" (code 84) comes before
     * "sign" (code 115).
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, Object> sortMap = new TreeMap<>(
                new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    public static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {

            // Plain case-sensitive String order by UTF-16 code units, so uppercase keys sort
            // before lowercase ones.
            return str1.compareTo(str2);
        }
    }

    /**
     * @param  context
     *            上下文
     * @return true为有网络连接，false为没有连接
     */
    public static boolean isConnectInternet(Context context) {
        // Any exception from the system services falls through to the final false instead of
        // propagating.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }

            NetworkInfo net = cm.getActiveNetworkInfo();
            // When an active network exists, its availability alone decides the result and the
            // Wi-Fi check is skipped.
            if (net != null) {
                return net.isAvailable();
            } else {
                // 没有活动网络时，检查wifi是否已开启且已分配IP
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    int ipAddress = wifiInfo.getIpAddress();
                    // An IP address of 0 means no address is assigned, so Wi-Fi only counts when
                    // it is enabled and has an address.
                    if (wifiManager.isWifiEnabled() && ipAddress != 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 封装所有参数，进行签名，并用公钥加密
     *
     * @param obj 需要签名的参数
     * @param activity 未使用
     * @return 加密后的数据，失败返回null
     */
    public static String signCode(Map obj, Context activity) {
        try {
            JSONObject jsonObject = new JSONObject();
            Map<String, Object> object = new HashMap<>();
            // The timestamp is captured once per call and sent as "T", but it is not part of the
            // signed string.
            String dateStr = DateUtil.parseDate2Str(new Date(), DateUtil.YYYYMMDDHHMMSS);
            if (UserUtil.isLogin()) {
                // sessionId goes straight into the JSON, outside both the signed string and the
                // sorted map.
                jsonObject.put("sessionId", PreferencesManager.getInstance().getLong("userIdLogin", 0L) + "");
            }
            //将传递过来的obj进行拼接进行签名
            StringBuilder s1 = new StringBuilder();
            if (obj != null) {
                // Pair order follows the caller's map iteration, so the map type decides the
                // signed string. For example {a=1, b=null, c=2} yields "a=1&c=2" because null
                // values are skipped.
                Iterator iterator = obj.keySet().iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    if (obj.get(o) == null) {
                        continue;
                    }
                    s1.append(o.toString());
                    s1.append('=');
                    s1.append(obj.get(o).toString());
                    s1.append('&');
                }
            }
            // 去掉末尾的'&'
            String params = s1.length() > 0 ? s1.substring(0, s1.length() - 1) : "";

            LogUtil.showLog("sign", params);

            String privateKey = signPrivatePKCS8;
            // Appending "" turns a null signature into the text "null" instead of failing.
            object.put("sign", SignUtils.sign(params, privateKey) + "");
            object.put("T", dateStr + "");

            // object always holds two entries here, so the null branch of sortMapByKey is not
            // reached.
            Map<String, Object> resultObj = sortMapByKey(object);
            if (resultObj != null) {
                Iterator itr = resultObj.keySet().iterator();
                Object o;
                while (itr.hasNext()) {
                    o = itr.next();
                    jsonObject.put(o.toString(), resultObj.get(o).toString());
                }
            }

            String sb = jsonObject.toString();
            LogUtil.showLog("url", "加密前的数据:" + sb);
            // The result is null when encryption fails, and a JSONException also ends in null, so
            // callers must handle null.
            sb = signPublic(sb, publicKeyNew);
            return sb;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 封装所有参数，进行签名，并用公钥加密
     *
     * @param obj 需要签名的参数
     * @param activity 未使用
     * @return 加密后的数据，失败返回null
     */
    public static String signCodeIdentify(Map obj, Context activity) {
        // Runs the same steps as signCode, so equal input at the same second and login state gives
        // the same plaintext JSON before encryption.
        try {
            JSONObject jsonObject = new JSONObject();
            Map<String, Object> object = new HashMap<>();
            String dateStr = DateUtil.parseDate2Str(new Date(), DateUtil.YYYYMMDDHHMMSS);
            if (UserUtil.isLogin()) {
                jsonObject.put("sessionId", PreferencesManager.getInstance().getLong("userIdLogin", 0L) + "");
            }
            //将传递过来的obj进行拼接进行签名
            StringBuilder s1 = new StringBuilder();
            if (obj != null) {
                Iterator iterator = obj.keySet().iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    if (obj.get(o) == null) {
                        continue;
                    }
                    s1.append(o.toString());
                    s1.append('=');
                    s1.append(obj.get(o).toString());
                    s1.append('&');
                }
            }
            // 去掉末尾的'&'
            String params = s1.length() > 0 ? s1.substring(0, s1.length() - 1) : "";

            LogUtil.showLog("sign", params);

            String privateKey = signPrivatePKCS8;
            object.put("sign", SignUtils.sign(params, privateKey) + "");
            object.put("T", dateStr + "");

            Map<String, Object> resultObj = sortMapByKey(object);
            if (resultObj != null) {
                Iterator itr = resultObj.keySet().iterator();
                Object o;
                while (itr.hasNext()) {
                    o = itr.next();
                    jsonObject.put(o.toString(), resultObj.get(o).toString());

                }
            }

            String sb = jsonObject.toString();
            LogUtil.showLog("url", "加密前的数据:" + sb);
            sb = signPublic(sb, publicKeyNew);
            return sb;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 未实现，始终返回null
     *
     * @param jsonObject 待处理的对象
     * @return null
     */
    public static JSONObject sortJsonObject(JSONObject jsonObject) {

        return null;
    }


    /**
     * 公钥加密
     */
    public static String signPublic(String message, String publicKey) {
        try {
            // The key is parsed again on every call. Any exception in parsing, encoding or
            // encrypting is printed and turns into a null return.
            PublicKey key = RSAUtils.loadPublicKey(publicKey);
            byte[] data = message.getBytes("utf-8");
            byte[] encodesign = RSAUtils.encryptData(data, key);
            // Base64 text of the raw ciphertext bytes; this is the string that the signing methods
            // return.
            return Base64NewUtil.encode(encodesign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
