package com.calrevex.faceapi.exception;

/** A failed face service call: the answer's code (-1 when there was no answer) and message. */
public class FaceError extends Exception {
    private final int code;

    public FaceError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
