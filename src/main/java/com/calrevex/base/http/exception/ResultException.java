package com.calrevex.base.http.exception;

import com.calrevex.base.http.model.HttpData;

/** The server answered with a code other than 200 (and 401). */
public class ResultException extends Exception {

    private final HttpData<?> mHttpData;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        mHttpData = data;
    }

    public HttpData<?> getHttpData() {
        return mHttpData;
    }
}
