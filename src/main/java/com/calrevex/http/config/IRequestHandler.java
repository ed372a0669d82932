package com.calrevex.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns answers and transport failures into what the listener receives. */
public interface IRequestHandler {
    /** The answer as the listener's type; what it throws reaches onFail. */
    Object requestSucceed(Response response, Type type) throws Exception;

    /** The exception onFail receives for a failed call. */
    Exception requestFail(Exception e);
}
