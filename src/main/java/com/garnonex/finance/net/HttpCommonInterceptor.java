/*
 * Adds the stored user's token as a "token" header to every OkHttp request that passes through
 * this interceptor. It reads the token from the local user database on each call.
 */
package com.garnonex.finance.net;

import com.garnonex.finance.App;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.lanretor.video.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：已登录时带上 token
 */
public class HttpCommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        UserInfo userInfo = DbUserInfoUtils.getInstance(App.getContext()).getUserInfo();
        // Without a stored user or token, the request goes out unchanged. header() replaces any
        // token header that is already set.
        if (userInfo != null && userInfo.getToken() != null) {
            builder.header("token", userInfo.getToken());
        }
        return chain.proceed(builder.build());
    }
}
