// Stand-in for OkGo 3: turns a request into the form the caller wants (e.g. an Observable).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.PostRequest;

public interface CallAdapter<T, E> {
    E adapt(PostRequest<T> request);
}
