/*
 * Stand-in for the Play expansion-file delivery, which is not rebuilt here. It fetches the file
 * from the place the system property "expansion.source" names (a path or URL on this machine)
 * into the app's OBB folder; unset or missing, the fetch fails as when the store can't be reached.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int DOWNLOAD_REQUIRED = 2;

    public static final String SOURCE_PROPERTY = "expansion.source";

    /**
     * Starts fetching the file on a background thread unless it is already there. Progress and the
     * end state reach the client on the main thread.
     */
    public static int startDownloadServiceIfRequired(Context context, final String fileName, final long fileSize,
            final IDownloaderClient client) {
        if (Helpers.doesFileExist(context, fileName, fileSize, true)) {
            return NO_DOWNLOAD_REQUIRED;
        }
        final File target = new File(Helpers.generateSaveFileName(context, fileName));
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                final int state = fetch(System.getProperty(SOURCE_PROPERTY), target, fileSize, client, main);
                main.post(new Runnable() {
                    public void run() {
                        client.onDownloadStateChanged(state);
                    }
                });
            }
        }).start();
        client.onDownloadStateChanged(IDownloaderClient.STATE_DOWNLOADING);
        return DOWNLOAD_REQUIRED;
    }

    private static int fetch(String source, File target, long fileSize, final IDownloaderClient client, Handler main) {
        File part = new File(target.getPath() + ".part");
        try {
            if (source == null || source.trim().isEmpty()) {
                return IDownloaderClient.STATE_FAILED_FETCHING_URL;
            }
            InputStream in;
            if (source.contains("://") || source.startsWith("file:")) {
                URLConnection connection = new URL(source).openConnection();
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(source);
            }
            target.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[16384];
            long done = 0;
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
                done += length;
                final DownloadProgressInfo info = new DownloadProgressInfo(fileSize, done);
                main.post(new Runnable() {
                    public void run() {
                        client.onDownloadProgress(info);
                    }
                });
            }
            out.close();
            in.close();
            if (done != fileSize || !part.renameTo(target)) {
                part.delete();
                return IDownloaderClient.STATE_FAILED;
            }
            return IDownloaderClient.STATE_COMPLETED;
        } catch (Exception e) {
            part.delete();
            return IDownloaderClient.STATE_FAILED_FETCHING_URL;
        }
    }
}
