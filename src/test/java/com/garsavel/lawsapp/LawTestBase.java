package com.garsavel.lawsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.garsavel.lawsapp.util.IabHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as Android joins it: the application, then each screen built from the intent that
 * the screen before it sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LawTestBase {

	static final String OBB = "main.3.com.garsavel.lawsapp.obb";

	@Before
	public void mountStorage() throws Exception {
		ShadowEnvironment.addExternalDir("sdcard");
		obbFile().delete();
	}

	/** Config is a process-wide singleton: the next test's application builds it anew. */
	@After
	public void resetConfig() throws Exception {
		Field instance = Config.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		System.clearProperty("expansion.source");
		IabHelper.setOwnedPurchases();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE);
	}

	static File obbFile() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getObbDir();
		dir.mkdirs();
		return new File(dir, OBB);
	}

	static void installObb() throws Exception {
		Files.copy(new File("stubs", OBB).toPath(), obbFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Lets background work finish and runs what it posted to the main thread. */
	static void settle() throws Exception {
		for (int i = 0; i < 40; i++) {
			Thread.sleep(15);
			ShadowLooper.idleMainLooper();
		}
	}

	static IndexViewController startHome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		IndexViewController home = Robolectric.buildActivity(IndexViewController.class, launch).setup().get();
		settle();
		return home;
	}

	/** Home screen with the expansion file in place and its index extracted by the first tap. */
	static IndexViewController readyHome() throws Exception {
		installObb();
		IndexViewController home = startHome();
		tap(home, 1);
		settle();
		return startHome();
	}

	static UITableView table(Activity activity) {
		return (UITableView) activity.findViewById(R.id.tableView);
	}

	static void tap(Activity activity, int row) {
		table(activity).getChildAt(row).performClick();
	}

	static List<String> titles(Activity activity) {
		List<String> titles = new ArrayList<String>();
		UITableView table = table(activity);
		for (int i = 0; i < table.getChildCount(); i++) {
			titles.add(text(table.getChildAt(i), R.id.title));
		}
		return titles;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String barTitle(Activity activity, int barId) {
		return ((TextView) ((ViewGroup) activity.findViewById(barId)).getChildAt(1)).getText().toString();
	}

	/** The action buttons at the right of an action bar. */
	static ViewGroup barActions(Activity activity, int barId) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(barId)).getChildAt(2);
	}

	/** Builds the screen that the given one started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
		}
		T activity = Robolectric.buildActivity(expected, intent).setup().get();
		settle();
		return activity;
	}
}
