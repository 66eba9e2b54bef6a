/*
 * Checks for the main expansion file of the configured APK version and byte size. When the file is
 * absent, it builds a status text and progress bar and asks the downloader library to start its
 * service with this activity as the client. The library then reports through
 * onDownloadStateChanged and onDownloadProgress. Both callbacks update views that are created
 * before the service is started.
 */
package com.garsavel.lawsapp.expansion;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsavel.lawsapp.common.LawProperties;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

/**
 * Fetches the main expansion file when it is missing, shows the progress and closes once the file
 * is complete. A failure is shown and the screen stays until the user goes back.
 */
public class SampleDownloaderActivity extends Activity implements IDownloaderClient {

	TextView statusText;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String fileName = Helpers.getExpansionAPKFileName(this, true, LawProperties.APK_VERSION);
		// The final false asks the helper not to delete a file of the wrong size. A file that is
		// present and complete ends the activity, and return stops the rest of onCreate from
		// running after finish.
		if (Helpers.doesFileExist(this, fileName, LawProperties.file_size_byte, false)) {
			finish();
			return;
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		statusText = new TextView(this);
		// The horizontal style gives a determinate bar, and a max of 100 matches the percentage
		// computed in onDownloadProgress.
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		layout.addView(statusText);
		layout.addView(progressBar);
		setContentView(layout);
		// If the library finds nothing to fetch, the screen closes at once; otherwise it waits for
		// callbacks.
		if (DownloaderClientMarshaller.startDownloadServiceIfRequired(this, fileName, LawProperties.file_size_byte,
				this) == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
			finish();
		}
	}

	@Override
	public void onDownloadStateChanged(int newState) {
		// Only completion closes the screen, and any state not matched here gets the
		// incomplete-file message.
		if (newState == STATE_COMPLETED) {
			statusText.setText("Download complete");
			finish();
		} else if (newState == STATE_DOWNLOADING) {
			statusText.setText("Downloading the law data...");
		} else if (newState == STATE_FAILED_FETCHING_URL) {
			statusText.setText("Download failed: the store can't be reached. Check your connection and try again.");
		} else {
			statusText.setText("Download failed: the file is incomplete. Please try again.");
		}
	}

	@Override
	public void onDownloadProgress(DownloadProgressInfo progress) {
		// A zero total is skipped to avoid dividing by zero, and multiplying before dividing keeps
		// whole percents: 3000 of 12000 bytes gives 3000*100/12000 = 25.
		if (progress.mOverallTotal > 0) {
			progressBar.setProgress((int) (progress.mOverallProgress * 100 / progress.mOverallTotal));
		}
	}
}
