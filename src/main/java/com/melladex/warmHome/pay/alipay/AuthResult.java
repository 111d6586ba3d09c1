/*
 * Turns the raw authorization map into named fields. The three top-level entries are copied as
 * they are. Only the result string is parsed, one k=v pair at a time, into the three codes.
 * Missing input leaves fields null rather than throwing, so callers must check for null.
 */
package com.melladex.warmHome.pay.alipay;

import java.util.Map;

/**
 * The map AuthTask.authV2 answers with: resultStatus, memo and result, where result is
 * k=v pairs joined by '&' (values may be quoted) holding result_code, auth_code and
 * alipay_open_id.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * When removeBrackets is true, surrounding double quotes are taken off each value.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // No result string means the three parsed codes stay null while the top-level fields may
        // still be set.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting on the first '=' keeps later ones in the value, e.g. "auth_code=a=b" gives
            // key auth_code and value "a=b"; a pair with no '=' is skipped.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // The length check stops a lone '"' from counting as both start and end quote;
            // "\"abc\"" becomes "abc".
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and a repeated key keeps its last value.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}";
    }
}
