/*
 * Runs the app's launch activity under Robolectric with the expansion file already in the OBB
 * folder, lets queued work settle, then prints the action bar title and the title, subtitle and
 * count text of every home table row. The copy comes before the activity is built, so the home
 * screen finds the file on start and does not open the download screen.
 */
package com.garsavel.lawsapp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.markupartist.android.widget.ActionBar;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, with the expansion file already in the OBB folder as the store
 * puts it there on install, and prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenExample {

	@Test
	public void start() throws Exception {
		// Gives the shadow environment an external storage root before the OBB folder is asked
		// for.
		ShadowEnvironment.addExternalDir("sdcard");
		String obb = "main.3.com.garsavel.lawsapp.obb";
		File obbDir = RuntimeEnvironment.getApplication().getObbDir();
		obbDir.mkdirs();
		// REPLACE_EXISTING keeps Files.copy from throwing FileAlreadyExistsException when the
		// target file is already there.
		Files.copy(new File("stubs", obb).toPath(), new File(obbDir, obb).toPath(), StandardCopyOption.REPLACE_EXISTING);

		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		IndexViewController home = Robolectric.buildActivity(IndexViewController.class, launch).setup().get();
		// Fifty rounds of a 20 ms sleep, each followed by draining the main looper, give about one
		// second for work from other threads to reach the UI before any view is read.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}

		ActionBar actionBar = (ActionBar) home.findViewById(R.id.actionbar);
		// Child 1 of the action bar is read as its title TextView.
		System.out.println("Title: " + ((TextView) actionBar.getChildAt(1)).getText());
		UITableView table = (UITableView) home.findViewById(R.id.tableView);
		for (int i = 0; i < table.getChildCount(); i++) {
			View row = table.getChildAt(i);
			System.out.println("Row " + i + ": " + text(row, R.id.title) + " | " + text(row, R.id.subtitle) + " | "
					+ text(row, R.id.itemCount));
		}
	}

	private static String text(View view, int id) {
		TextView textView = view.findViewById(id);
		// A row whose layout lacks the id prints an empty string instead of failing.
		return textView == null ? "" : textView.getText().toString();
	}
}
