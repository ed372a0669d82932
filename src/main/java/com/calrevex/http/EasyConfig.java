/*
 * One process-wide holder for the OkHttp client, default server, response handler and shared
 * headers, which HttpRequest and DownloadRequest read on each request. The setters chain and
 * return the same instance. Only the header map is synchronized: addHeader changes it and
 * getHeaders returns a copy, so each request is built from a fixed snapshot even while headers
 * change.
 */
package com.calrevex.http;

import com.calrevex.http.config.IRequestHandler;
import com.calrevex.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/** What every request uses: client, server, handler and headers. Set up by the Application. */
public final class EasyConfig {

    private static final EasyConfig INSTANCE = new EasyConfig();

    private OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    /**
     * LinkedHashMap sends headers in the order they were first added.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public static EasyConfig getInstance() {
        return INSTANCE;
    }

    public EasyConfig setClient(OkHttpClient client) {
        mClient = client;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    /** Sent on every later request; a null value removes the header. */
    public synchronized EasyConfig addHeader(String key, String value) {
        if (value == null) mHeaders.remove(key);
        else mHeaders.put(key, value);
        return this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    IRequestServer getServer() {
        return mServer;
    }

    IRequestHandler getHandler() {
        return mHandler;
    }

    synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(mHeaders);
    }
}
