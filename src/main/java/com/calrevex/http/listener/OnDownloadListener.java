package com.calrevex.http.listener;

import java.io.File;

/** Download events, all on the main thread: onStart, onProgress (percent), onComplete or onError, onEnd. */
public interface OnDownloadListener {
    void onStart(File file);

    void onProgress(File file, int progress);

    void onError(File file, Exception e);

    void onComplete(File file);

    void onEnd(File file);
}
