/*
 * The two request methods; DownloadRequest sends name() as the HTTP method, and HttpRequest picks
 * its request shape from them.
 */
package com.calrevex.http.model;

public enum HttpMethod {
    GET, POST
}
