/*
 * Turns any Throwable from a request into a ResponeThrowable with an int code and a user-facing
 * message, so subscribers branch on a single type. Server errors keep the server's own code and
 * text, while transport and parsing failures get the fixed codes declared here.
 */
package com.lanretor.baselibrary.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常统一成 ResponeThrowable（code + message）
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORD_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponeThrowable handleException(Throwable e) {
        // Errors that are already mapped pass through unchanged, so mapping twice gives the same
        // result.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        // The server's code passes through as is; a server status of 2, for example, reaches
        // SxlSubscriber unchanged.
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            return new ResponeThrowable(e, se.code, se.message);
        }
        // Retrofit raises HttpException for non-2xx HTTP status codes.
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, HTTP_ERROR, "网络错误");
        }
        if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        // A refused connection and an unresolvable host share one code.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORD_ERROR, "连接失败");
        }
        // Any type not listed above, such as a plain IOException, becomes UNKNOWN (1000).
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        /**
         * Holds the same text as getMessage(), exposed as a field for direct access.
         */
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            // The original exception is kept as the cause, so its stack trace stays available.
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }

    /**
     * 服务端返回的错误码（由 Converter 抛出）
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
