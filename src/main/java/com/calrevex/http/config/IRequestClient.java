package com.calrevex.http.config;

import okhttp3.OkHttpClient;

/** An api with its own OkHttpClient. */
public interface IRequestClient {
    OkHttpClient getOkHttpClient();
}
