/*
 * Stand-in for the Play expansion-file delivery, which is not rebuilt here. It fetches the file
 * from the place the system property "expansion.source" names (a path or URL on this machine)
 * into the app's OBB folder; unset or missing, the fetch fails as when the store can't be reached.
 */
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;

    public DownloadProgressInfo(long overallTotal, long overallProgress) {
        mOverallTotal = overallTotal;
        mOverallProgress = overallProgress;
    }
}
