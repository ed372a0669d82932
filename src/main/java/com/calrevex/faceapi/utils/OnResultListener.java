package com.calrevex.faceapi.utils;

import com.calrevex.faceapi.exception.FaceError;

/** A face service answer; called on a background thread. */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceError error);
}
