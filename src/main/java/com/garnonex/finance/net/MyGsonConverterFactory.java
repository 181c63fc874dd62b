/*
 * Supplies Retrofit with a converter that reads each response body as JSON and checks a top-level
 * code field. If the check passes, it maps the JSON to the requested type with one shared Gson
 * instance.
 */
package com.garnonex.finance.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lanretor.baselibrary.http.ExceptionHandle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 解析；code 为 2（登录失效）时抛出 ServerException，由订阅者按“重新登录”处理
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                // Reads the whole body into a string once; the parsed tree is reused for both the
                // code check and the mapping.
                JsonElement json = JsonParser.parseString(body.string());
                if (json.isJsonObject()) {
                    JsonObject o = json.getAsJsonObject();
                    // Only a JSON object whose code is 2 stops here. Arrays, primitives and other
                    // codes go on to normal parsing, and a missing msg gives an empty message.
                    if (o.has("code") && o.get("code").getAsInt() == 2) {
                        throw new ExceptionHandle.ServerException(2, o.has("msg") ? o.get("msg").getAsString() : "");
                    }
                }
                return gson.fromJson(json, TypeToken.get(type));
            } finally {
                body.close();
            }
        };
    }
}
