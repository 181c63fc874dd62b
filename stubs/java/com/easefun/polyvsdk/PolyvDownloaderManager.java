/* Stands in for com.easefun.polyvsdk.PolyvDownloaderManager of the Polyv VOD SDK (not served): keeps the queue size it is given. */
package com.easefun.polyvsdk;

public class PolyvDownloaderManager {
    private static int queueCount;

    public static void setDownloadQueueCount(int count) {
        queueCount = count;
    }
}
