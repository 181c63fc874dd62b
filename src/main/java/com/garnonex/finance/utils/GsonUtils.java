/*
 * Wraps one shared Gson instance for turning objects into JSON and back. fromJson takes a Type, so
 * generic types such as lists can be read.
 */
package com.garnonex.finance.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
