/*
 * Robolectric tests of the expansion file's path from download to extraction. When no file is in
 * the OBB folder, the home screen starts SampleDownloaderActivity. When the file is installed
 * through the LawTestBase helpers, the first tap on row 1 shows a progress dialog, extracts the
 * data into the src database and deletes the file. Shared preferences keep the download and copy
 * status throughout.
 */
package com.garsavel.lawsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.lawsapp.expansion.SampleDownloaderActivity;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The expansion file is fetched when missing, then extracted by the first tap. */
public class ExpansionTest extends LawTestBase {

	@Test
	public void missingFileOpensTheDownloadScreenWhichFetchesItAndCloses() throws Exception {
		System.setProperty("expansion.source", new File("stubs", OBB).getAbsolutePath());
		IndexViewController home = startHome();
		// No download status is stored yet, because the file was missing when the home screen
		// started.
		assertEquals("", prefs().getString("KEY_FILE_DOWNLOAD_STATUS", ""));

		SampleDownloaderActivity download = next(home, SampleDownloaderActivity.class);

		assertTrue(download.isFinishing());
		// The fetched file must have the same length as its source.
		assertEquals(new File("stubs", OBB).length(), obbFile().length());
		tap(home, 1);
		// After the tap, the status reads VALUE_FILE_DOWNLOAD, as it does when the file is there
		// from the start.
		assertEquals("VALUE_FILE_DOWNLOAD", prefs().getString("KEY_FILE_DOWNLOAD_STATUS", ""));
	}

	@Test
	public void downloadFailsWhenTheStoreCannotBeReached() throws Exception {
		SampleDownloaderActivity download = Robolectric.buildActivity(SampleDownloaderActivity.class).setup().get();
		settle();
		// A failed fetch keeps the screen open and writes no file.
		assertFalse(download.isFinishing());
		// The content view's first child is the layout built in onCreate, and its child 0 is the
		// status text.
		ViewGroup screen = (ViewGroup) ((ViewGroup) download.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) screen.getChildAt(0)).getText().toString().contains("can't be reached"));
		assertFalse(obbFile().exists());
	}

	@Test
	public void presentFileClosesTheDownloadScreenAtOnce() throws Exception {
		installObb();
		// With a complete file present, onCreate finishes before building any view.
		assertTrue(Robolectric.buildActivity(SampleDownloaderActivity.class, new Intent()).setup().get().isFinishing());
	}

	@Test
	public void firstTapExtractsTheIndexAndDeletesTheFile() throws Exception {
		installObb();
		IndexViewController home = startHome();
		assertEquals("VALUE_FILE_DOWNLOAD", prefs().getString("KEY_FILE_DOWNLOAD_STATUS", ""));

		tap(home, 1);
		// Extraction runs behind a progress dialog, so the results are checked only after settle.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		settle();

		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("src").exists());
		assertFalse(obbFile().exists());
		assertEquals("VALUE_FILE_COPIED", prefs().getString("KEY_FILE_COPY_STATUS", ""));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void brokenFileShowsTheErrorAndClearsTheStatus() throws Exception {
		installObb();
		try (RandomAccessFile file = new RandomAccessFile(obbFile(), "rw")) {
			// Writing 400 zero bytes from offset 200 damages the archive without changing its
			// size, so the file still counts as present and fails only when extracted.
			file.seek(200);
			file.write(new byte[400]);
		}
		IndexViewController home = startHome();
		tap(home, 1);
		settle();

		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// A failed extraction shows this message, resets the copy status to empty, creates no src
		// database and keeps the file.
		assertEquals("No space in your device, please clean up and reinstall again!", shadowOf(error).getMessage().toString());
		assertEquals("", prefs().getString("KEY_FILE_COPY_STATUS", null));
		assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("src").exists());
		assertTrue(obbFile().exists());
	}
}
