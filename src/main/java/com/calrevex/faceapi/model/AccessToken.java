/*
 * Gson fills this from the data of the token answer, and only the token is read.
 */
package com.calrevex.faceapi.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
