/*
 * Builds and runs one GET or POST for an IRequestApi object. build takes the host from the api or
 * from the config's server, collects the api's non-null instance fields by reflection, and puts
 * them in the query string for GET or in a JSON or multipart body for POST. request ties the call
 * to the owner's lifecycle, works out the listener's result type from its generic declaration, and
 * lets the config's handler turn the response or failure into what the listener receives, with
 * each listener event run on the main thread. alive, bind and onMain are shared with
 * DownloadRequest.
 */
package com.calrevex.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calrevex.http.config.IRequestApi;
import com.calrevex.http.config.IRequestClient;
import com.calrevex.http.config.IRequestServer;
import com.calrevex.http.config.IRequestType;
import com.calrevex.http.listener.HttpCallback;
import com.calrevex.http.listener.OnHttpListener;
import com.calrevex.http.model.BodyType;
import com.calrevex.http.model.HttpMethod;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A GET or POST whose parameters are the api object's own fields. */
public final class HttpRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.get("application/octet-stream");

    private final LifecycleOwner mOwner;
    private final HttpMethod mMethod;
    private IRequestApi mApi;

    HttpRequest(LifecycleOwner owner, HttpMethod method) {
        mOwner = owner;
        mMethod = method;
    }

    public HttpRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(OnHttpListener<?> listener) {
        // A request made after the owner is destroyed does nothing, not even onStart.
        if (!alive(mOwner)) return;
        EasyConfig config = EasyConfig.getInstance();
        // An api that implements IRequestClient uses its own client instead of the shared one.
        OkHttpClient client = mApi instanceof IRequestClient
                ? ((IRequestClient) mApi).getOkHttpClient() : config.getClient();
        Call call = client.newCall(build(config));
        LifecycleEventObserver observer = bind(mOwner, call);
        // The raw type lets onSucceed accept the handler's Object result; that result has to match
        // the listener's type.
        OnHttpListener l = listener;
        // For example, new HttpCallback<List<String>>(this) {...} gives List<String>, which
        // requestSucceed receives as the target type.
        Type type = resultType(listener.getClass());
        onMain(() -> l.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // This path calls the config's handler, so one must be set; a call cancelled on
                // destroy also lands here, and finish then stays silent.
                finish(config.getHandler().requestFail(e), null);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try (Response r = response) {
                    // Anything requestSucceed throws, such as a parse error, reaches onFail
                    // instead of onSucceed.
                    finish(null, config.getHandler().requestSucceed(r, type));
                } catch (Exception e) {
                    finish(e, null);
                }
            }

            private void finish(Exception error, Object result) {
                onMain(() -> {
                    // The lifecycle observer is always removed; after that the listener is skipped
                    // if the owner has been destroyed.
                    mOwner.getLifecycle().removeObserver(observer);
                    if (!alive(mOwner)) return;
                    if (error == null) l.onSucceed(result);
                    else l.onFail(error);
                    // onEnd runs after either onSucceed or onFail.
                    l.onEnd(call);
                });
            }
        });
    }

    private Request build(EasyConfig config) {
        String host = mApi instanceof IRequestServer
                ? ((IRequestServer) mApi).getHost() : config.getServer().getHost();
        Map<String, Object> params = fields(mApi);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> h : config.getHeaders().entrySet()) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        if (mMethod == HttpMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException for a malformed url, and it escapes
            // request before any call exists.
            HttpUrl.Builder url = HttpUrl.get(host + mApi.getApi()).newBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                // Each value goes through String.valueOf, so a List or File field in a GET becomes
                // its toString text.
                url.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            }
            return builder.url(url.build()).get().build();
        }
        builder.url(host + mApi.getApi());
        // JSON is the default; only an api that implements IRequestType and returns FORM gets a
        // multipart body.
        if (!(mApi instanceof IRequestType) || ((IRequestType) mApi).getBodyType() != BodyType.FORM) {
            // Gson serializes the field map, so field names become the JSON keys.
            return builder.post(RequestBody.create(new Gson().toJson(params), JSON)).build();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> p : params.entrySet()) {
            Object v = p.getValue();
            if (v instanceof List) {
                // A List field adds one part per item under the same name; addPart skips null
                // items.
                for (Object item : (List<?>) v) addPart(form, p.getKey(), item);
            } else {
                addPart(form, p.getKey(), v);
            }
        }
        return builder.post(form.build()).build();
    }

    private static void addPart(MultipartBody.Builder form, String name, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            // Files are sent under their own file name with a generic binary type; OkHttp reads
            // the file when it writes the body.
            form.addFormDataPart(name, file.getName(), RequestBody.create(file, STREAM));
        } else if (value != null) {
            form.addFormDataPart(name, String.valueOf(value));
        }
    }

    /** The api's own instance fields that are not null, in declaration order. */
    private static Map<String, Object> fields(Object api) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field f : api.getClass().getDeclaredFields()) {
            // Only the class's own fields are read, not superclass fields; static fields are
            // skipped, and so are synthetic ones such as an inner class's reference to its outer
            // instance.
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            try {
                f.setAccessible(true);
                Object v = f.get(api);
                // A null field is left out, so it is not sent at all rather than sent as null.
                if (v != null) map.put(f.getName(), v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** The type argument the listener's class gives HttpCallback or OnHttpListener. */
    private static Type resultType(Class<?> c) {
        // Walks up from the listener's class, checking each class's direct superclass for
        // HttpCallback<T> and its directly implemented interfaces for OnHttpListener<T>.
        for (; c != null; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == HttpCallback.class) {
                return concrete(((ParameterizedType) sup).getActualTypeArguments()[0]);
            }
            for (Type i : c.getGenericInterfaces()) {
                if (i instanceof ParameterizedType && ((ParameterizedType) i).getRawType() == OnHttpListener.class) {
                    return concrete(((ParameterizedType) i).getActualTypeArguments()[0]);
                }
            }
        }
        // A raw listener with no type argument anywhere in the chain gets Object.
        return Object.class;
    }

    private static Type concrete(Type t) {
        // A type variable or wildcard, as in class Base<T> extends HttpCallback<T>, falls back to
        // Object.
        return t instanceof Class || t instanceof ParameterizedType ? t : Object.class;
    }

    static boolean alive(LifecycleOwner owner) {
        // Every state before DESTROYED counts as alive, INITIALIZED included.
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** Cancels the call when the owner is destroyed. */
    static LifecycleEventObserver bind(LifecycleOwner owner, Call call) {
        LifecycleEventObserver observer = (source, event) -> {
            // Only ON_DESTROY cancels; pausing or stopping the owner leaves the call running.
            if (event == Lifecycle.Event.ON_DESTROY) call.cancel();
        };
        owner.getLifecycle().addObserver(observer);
        return observer;
    }

    static void onMain(Runnable r) {
        // Runs inline on the main thread, so a main-thread caller sees onStart before request
        // returns; from other threads a new Handler posts it.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
