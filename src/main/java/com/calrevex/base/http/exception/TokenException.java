package com.calrevex.base.http.exception;

/** The token is missing or expired (code 401): the person must log in again. */
public class TokenException extends Exception {

    public TokenException(String message) {
        super(message);
    }
}
