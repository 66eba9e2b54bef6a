/*
 * Stand-in for the Play expansion-file delivery, which is not rebuilt here. It fetches the file
 * from the place the system property "expansion.source" names (a path or URL on this machine)
 * into the app's OBB folder; unset or missing, the fetch fails as when the store can't be reached.
 */
package com.google.android.vending.expansion.downloader;

public interface IDownloaderClient {
    int STATE_DOWNLOADING = 4;
    int STATE_COMPLETED = 5;
    int STATE_FAILED_FETCHING_URL = 16;
    int STATE_FAILED = 19;

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
