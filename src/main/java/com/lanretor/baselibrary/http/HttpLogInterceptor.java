/*
 * OkHttp interceptor that logs the method, URL and status code of each call, plus up to 1 MiB of
 * the response body, when enabled.
 */
package com.lanretor.baselibrary.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求地址和返回内容（不消耗 body）
 */
public class HttpLogInterceptor implements Interceptor {
    private final String tag;
    private final boolean enabled;

    public HttpLogInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first so the log line can include the status code.
        Response response = chain.proceed(request);
        if (enabled) {
            Log.d(tag, request.method() + " " + request.url() + " -> " + response.code());
            // peekBody copies at most 1 MiB into a separate buffer and leaves the real body unread
            // for the caller; longer bodies are logged truncated.
            Log.d(tag, response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
