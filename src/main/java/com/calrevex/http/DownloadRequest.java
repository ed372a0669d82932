/*
 * Sets up one download by chained calls for method, target file, url, expected MD5 and listener,
 * then start enqueues an OkHttp call with the shared EasyConfig client and headers. The body is
 * streamed into the file while its MD5 is computed, and percent progress is posted to the main
 * thread. A wrong checksum deletes the file and reports an error. HttpRequest.bind cancels the
 * call when the owner is destroyed; finish removes that observer and skips the listener if the
 * owner is gone by then.
 */
package com.calrevex.http;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calrevex.http.config.IRequestHandler;
import com.calrevex.http.listener.OnDownloadListener;
import com.calrevex.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a url into a file, checking its MD5 when one is given. */
public final class DownloadRequest {

    private final LifecycleOwner mOwner;
    /**
     * GET unless method() changes it.
     */
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    /**
     * Expected digest in hex, compared ignoring case; null skips the check.
     */
    private String mMd5;
    private OnDownloadListener mListener;

    DownloadRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        mMd5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        // Once the owner is destroyed, nothing is sent and no listener event fires.
        if (!HttpRequest.alive(mOwner)) return;
        EasyConfig config = EasyConfig.getInstance();
        Request.Builder builder = new Request.Builder().url(mUrl)
                .method(mMethod.name(), mMethod == HttpMethod.POST ? RequestBody.create(new byte[0]) : null);
        for (Map.Entry<String, String> h : config.getHeaders().entrySet()) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        Call call = config.getClient().newCall(builder.build());
        // The observer is added before the call is enqueued, so a destroy at any later point
        // cancels the call.
        LifecycleEventObserver observer = HttpRequest.bind(mOwner, call);
        // onStart runs inline when start is called on the main thread; otherwise it is posted.
        HttpRequest.onMain(() -> mListener.onStart(mFile));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                IRequestHandler handler = config.getHandler();
                // The config's handler, when set, may replace the transport exception. A call
                // cancelled on destroy also ends here, and finish then stays silent.
                finish(handler == null ? e : handler.requestFail(e));
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                // try-with-resources closes the response, and its body with it, on every path.
                try (Response r = response) {
                    ResponseBody body = r.body();
                    // A non-2xx status reaches onError with the status code in the message.
                    if (!r.isSuccessful() || body == null) throw new IOException("下载失败（" + r.code() + "）");
                    String md5 = write(body);
                    if (mMd5 != null && !mMd5.equalsIgnoreCase(md5)) {
                        // A file with the wrong digest is deleted, so it is already gone when
                        // onError runs.
                        mFile.delete();
                        throw new IOException("文件校验失败");
                    }
                    finish(null);
                } catch (Exception e) {
                    finish(e);
                }
            }

            private void finish(Exception error) {
                HttpRequest.onMain(() -> {
                    // The observer is removed first, even when the owner is already destroyed.
                    mOwner.getLifecycle().removeObserver(observer);
                    if (!HttpRequest.alive(mOwner)) return;
                    if (error == null) mListener.onComplete(mFile);
                    else mListener.onError(mFile, error);
                    // onEnd follows both outcomes.
                    mListener.onEnd(mFile);
                });
            }
        });
    }

    /** Writes the body to the file, reporting each new percent; returns the MD5 in hex. */
    private String write(ResponseBody body) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // contentLength is -1 when the length is unknown, and then no progress is reported at all.
        long total = body.contentLength();
        long done = 0;
        int shown = -1;
        File dir = mFile.getParentFile();
        if (dir != null) dir.mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                digest.update(buf, 0, n);
                done += n;
                // Worked example: with total 2,000,000 and done 1,000,000, percent is 50; the long
                // product avoids int overflow on large files.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Many 8 KB chunks share one percent value, so only a change posts an update.
                if (total > 0 && percent != shown) {
                    shown = percent;
                    HttpRequest.onMain(() -> mListener.onProgress(mFile, percent));
                }
            }
        }
        // %032x pads the positive 128-bit digest to 32 hex digits and keeps leading zeros that
        // BigInteger.toString(16) would drop.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
