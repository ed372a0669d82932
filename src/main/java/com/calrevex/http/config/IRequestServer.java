package com.calrevex.http.config;

/** The host (ending in /) that request paths are appended to. */
public interface IRequestServer {
    String getHost();
}
