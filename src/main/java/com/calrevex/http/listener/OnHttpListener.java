package com.calrevex.http.listener;

import okhttp3.Call;

/** Request events, all on the main thread: onStart, onSucceed or onFail, onEnd. */
public interface OnHttpListener<T> {
    void onStart(Call call);

    void onSucceed(T result);

    void onFail(Exception e);

    void onEnd(Call call);
}
