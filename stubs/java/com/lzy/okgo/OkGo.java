// Stand-in for OkGo 3 (com.lzy.net:okgo): builds HTTP requests, sent with OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
