package com.calrevex.http;

import androidx.lifecycle.LifecycleOwner;

import com.calrevex.http.model.HttpMethod;

/** Requests bound to a screen's lifecycle: cancelled when the owner is destroyed. */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static HttpRequest post(LifecycleOwner owner) {
        return new HttpRequest(owner, HttpMethod.POST);
    }

    public static HttpRequest get(LifecycleOwner owner) {
        return new HttpRequest(owner, HttpMethod.GET);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }
}
