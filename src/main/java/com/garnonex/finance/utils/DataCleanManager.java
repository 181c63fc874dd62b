/*
 * Deletes the contents of the app's internal and external cache directories. It recurses
 * depth-first, so each directory is emptied before it is deleted.
 */
package com.garnonex.finance.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用缓存（内部与外部 cache 目录）
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        // A null directory, such as a missing external cache, or an unlistable one is skipped. The
        // two root directories themselves are kept.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }
}
