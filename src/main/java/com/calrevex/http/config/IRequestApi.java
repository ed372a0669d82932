package com.calrevex.http.config;

/** A request: its path below the host; its own fields are the parameters. */
public interface IRequestApi {
    String getApi();
}
