/*
 * Turns responses and failures into results or exceptions, with messages taken from the http_*
 * strings through the application context. requestSucceed checks the status, reads the body once,
 * parses it with Gson and then checks the HttpData code, while read errors go through
 * requestFail's mapping.
 */
package com.calrevex.base.http;

import android.content.Context;

import com.calrevex.base.R;
import com.calrevex.base.http.exception.ResultException;
import com.calrevex.base.http.exception.TokenException;
import com.calrevex.base.http.model.HttpData;
import com.calrevex.http.config.IRequestHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Answers become HttpData, ResultException or TokenException; failures get the http_* messages. */
public class RequestHandler implements IRequestHandler {

    private static final Gson GSON = new Gson();
    private final Context mContext;

    public RequestHandler(Context context) {
        // Keeps the application context, which outlives any Activity that is passed in.
        mContext = context.getApplicationContext();
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        // 5xx is checked before isSuccessful so server errors get their own message; any other
        // non-2xx code gets the response error.
        if (response.code() >= 500) throw error(R.string.http_server_error, null);
        if (!response.isSuccessful()) throw error(R.string.http_response_error, null);
        ResponseBody body = response.body();
        if (body == null) throw error(R.string.http_response_null_body, null);
        String text;
        try {
            text = body.string();
        } catch (IOException e) {
            // A failure while reading the body is classified like a failed request, so a timeout
            // gives the time-out message.
            throw requestFail(e);
        }
        Object result;
        try {
            result = GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            throw error(R.string.http_data_explain_error, e);
        }
        // Gson returns null for empty text, and that case is reported like a missing body.
        if (result == null) throw error(R.string.http_response_null_body, null);
        if (result instanceof HttpData) {
            HttpData<?> data = (HttpData<?>) result;
            // 401 is checked first and becomes a TokenException; any other code except 200 becomes
            // a ResultException carrying the server message and data. Results of other types skip
            // these checks.
            if (data.getCode() == 401) throw new TokenException(mContext.getString(R.string.http_token_error));
            if (data.getCode() != 200) throw new ResultException(data.getMessage(), data);
        }
        return result;
    }

    @Override
    public Exception requestFail(Exception e) {
        // Order matters: SocketTimeoutException and ConnectException are also IOExceptions, and so
        // is a cancel with the message "Canceled", so each is tested before the general
        // IOException case.
        if (e instanceof SocketTimeoutException) return error(R.string.http_server_out_time, e);
        if (e instanceof UnknownHostException || e instanceof ConnectException) return error(R.string.http_network_error, e);
        if (e instanceof IOException && "Canceled".equals(e.getMessage())) return error(R.string.http_request_cancel, e);
        if (e instanceof IOException) return error(R.string.http_network_error, e);
        return error(R.string.http_unknown_error, e);
    }

    private Exception error(int message, Exception cause) {
        return new Exception(mContext.getString(message), cause);
    }
}
