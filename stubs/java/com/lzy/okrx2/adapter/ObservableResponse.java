// Stand-in for okrx2 (com.lzy.net:okrx2): a request as an RxJava 2 Observable of its reply.
// The call runs on the subscribing thread; disposing cancels it.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final PostRequest<T> request) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<T>> emitter) {
                final Call call = request.newCall();
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                try (okhttp3.Response raw = call.execute()) {
                    T body = request.getConverter().convertResponse(raw);
                    emitter.onNext(new Response<>(body));
                    emitter.onComplete();
                } catch (Throwable e) {
                    // After a dispose nobody listens any more, so the error is dropped.
                    emitter.tryOnError(e);
                }
            }
        });
    }
}
