/*
 * Collects the app's external files directories across storage volumes, skipping the null entries
 * reported for volumes that are not available.
 */
package com.lanretor.video.video.player.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class PolyvStorageUtils {
    /**
     * 应用在各外部存储上的文件目录，不可用的（null）不计入
     */
    public static ArrayList<File> getExternalFilesDirs(Context context) {
        ArrayList<File> dirs = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null) dirs.add(dir);
        }
        return dirs;
    }
}
