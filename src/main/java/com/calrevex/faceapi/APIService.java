/*
 * Calls the face service over HTTP. initAccessTokenWithAkSk posts the client credentials to
 * face/token and keeps the returned token. face() puts that token into every register and search
 * body, so the token call must succeed first. All three calls go through post, which sends the
 * JSON body asynchronously and turns each answer into either a parsed data object or a FaceError
 * for the listener. release drops the token, and init only reloads the base URL.
 */
package com.calrevex.faceapi;

import android.content.Context;

import com.calrevex.faceapi.exception.FaceError;
import com.calrevex.faceapi.model.AccessToken;
import com.calrevex.faceapi.model.RegResult;
import com.calrevex.faceapi.model.SearchResult;
import com.calrevex.faceapi.utils.OnResultListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the face service (token, register, search). Its base URL is the system property "faceapi.url",
 * defaulting to loopback. Answers arrive on a background thread.
 */
public class APIService {
    private static final APIService INSTANCE = new APIService();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Used until init runs. Paths are appended directly, so the URL must end with a slash.
     */
    private String baseUrl = "http://127.0.0.1:8080/";
    private String accessToken;

    public static APIService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        baseUrl = System.getProperty("faceapi.url", "http://127.0.0.1:8080/");
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String clientId, String clientSecret) {
        JsonObject body = new JsonObject();
        body.addProperty("clientId", clientId);
        body.addProperty("clientSecret", clientSecret);
        post("face/token", body, AccessToken.class, new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // Stored before the caller hears of success, so a reg or search started from
                // inside the listener already carries the token.
                accessToken = result.getAccessToken();
                listener.onResult(result);
            }

            @Override
            public void onError(FaceError error) {
                listener.onError(error);
            }
        });
    }

    public void reg(OnResultListener<RegResult> listener, String base64Image, String userId, String groupId) {
        post("face/register", face(base64Image, userId, groupId), RegResult.class, listener);
    }

    public void search(OnResultListener<SearchResult> listener, String base64Image, String userId, String groupId) {
        post("face/search", face(base64Image, userId, groupId), SearchResult.class, listener);
    }

    /** Forgets the access token. */
    public void release() {
        accessToken = null;
    }

    private JsonObject face(String base64Image, String userId, String groupId) {
        JsonObject body = new JsonObject();
        // Holds the last stored token. Before a successful token call, or after release, it is
        // null and goes out as a JSON null.
        body.addProperty("accessToken", accessToken);
        body.addProperty("image", base64Image);
        body.addProperty("userId", userId);
        body.addProperty("groupId", groupId);
        return body;
    }

    private <T> void post(String path, JsonObject body, Class<T> type, OnResultListener<T> listener) {
        Request request = new Request.Builder().url(baseUrl + path).post(RequestBody.create(body.toString(), JSON)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure has no answer code, so it is reported as -1 with the
                // exception's message, or the text "null" when there is none.
                listener.onError(new FaceError(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                FaceError error = null;
                try (Response r = response) {
                    JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    int code = answer.get("code").getAsInt();
                    // Only code 200 counts as success, and its data member is mapped onto the
                    // requested type, such as SearchResult. Any other code becomes the error code,
                    // with the answer's message or an empty one.
                    if (code == 200) result = gson.fromJson(answer.get("data"), type);
                    else error = new FaceError(code, answer.has("message") ? answer.get("message").getAsString() : "");
                } catch (IOException | RuntimeException e) {
                    // A body that is not a JSON object, has no numeric code, or fails to map also
                    // ends as code -1.
                    error = new FaceError(-1, String.valueOf(e.getMessage()));
                }
                // The listener runs after the response is closed and outside the try, so an
                // exception it throws does not become an onError call.
                if (error != null) listener.onError(error);
                else listener.onResult(result);
            }
        });
    }
}
