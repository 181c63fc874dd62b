/*
 * Stores and reads single values in a private SharedPreferences file, picking the typed putter or
 * getter from the runtime class of the value or the default. The overloads without a file name use
 * FILE_NAME; the others take the file name. A read must pass a default of the same type used when
 * writing, because the getter is chosen from the default alone.
 */
package com.lanretor.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，按默认值/存入值的类型区分
 */
public class SPUtils {
    /**
     * Preference file used by the overloads that take no file name.
     */
    public static final String FILE_NAME = "share_data";

    public static void putData(Context context, String key, Object object) {
        putData(context, FILE_NAME, key, object);
    }

    public static void putData(Context context, String fileName, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // Integer, Long, Boolean and Float go to their typed putters; anything else, for example a
        // Double 1.5, is stored as its toString text "1.5".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes asynchronously, so this returns before the value reaches disk, though reads
        // in the same process see it at once.
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defaultObject) {
        return getData(context, FILE_NAME, key, defaultObject);
    }

    public static Object getData(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any default that is not Integer, Long, Boolean or Float falls through to a string read
        // with the default turned into text; a null default returns null when the key is absent.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
