package com.calrevex.base.http.model;

/** Every server answer: {"code", "message", "data"}; code 200 is success. */
public class HttpData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
