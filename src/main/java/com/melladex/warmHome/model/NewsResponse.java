package com.melladex.warmHome.model;

import com.google.gson.JsonElement;

/**
 * The backend's reply: {"error_code":"0","msg":"…","data":…}. Uploads answer {"error":"0","url":"…"}.
 */
public class NewsResponse {

    private String error_code;
    private String msg;
    private String error;
    private String statusCode;
    private String message;
    public String url;
    /** Kept as parsed JSON, so getData() gives back the text the server sent. */
    public JsonElement data;

    public String getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /** The JSON text of data, or null when there is none. */
    public String getData() {
        return data == null ? null : data.toString();
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
