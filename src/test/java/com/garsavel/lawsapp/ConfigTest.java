/*
 * Tests Config, loaded from the bundled raw settings resource, and the product id lists in
 * LawInAppList. loadWith builds a separate Config from an edited copy of the settings. It wraps
 * the application context so that only the settings resource is served from memory, then calls
 * Config's Context constructor by reflection. The other tests change the shared
 * Config.getInstance() through its setters and check its parsing rules and fallbacks.
 */
package com.garsavel.lawsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawInAppList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The settings rules that every screen rests on: Config and LawInAppList. */
public class ConfigTest extends LawTestBase {

	/** A Config loaded from the bundled settings with one line replaced. */
	static Config loadWith(String from, String to) throws Exception {
		// String.replace changes every occurrence, so the from text has to match the settings text
		// exactly for the edit to take effect.
		String settings = new String(Files.readAllBytes(Paths.get("src/main/res/raw/a")), StandardCharsets.UTF_8).replace(from, to);
		final Resources base = RuntimeEnvironment.getApplication().getResources();
		@SuppressWarnings("deprecation")
		final Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				return id == R.raw.a ? new ByteArrayInputStream(settings.getBytes(StandardCharsets.UTF_8)) : super.openRawResource(id);
			}
		};
		// The wrapper hands Config the edited resources while everything else comes from the
		// application.
		Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Resources getResources() {
				return resources;
			}
		};
		// setAccessible lets the test call the constructor whatever its access, and each call
		// gives a Config separate from the shared instance.
		Constructor<Config> constructor = Config.class.getDeclaredConstructor(Context.class);
		constructor.setAccessible(true);
		return constructor.newInstance(context);
	}

	@Test
	public void bundledSettingsLoadWhole() {
		Config config = Config.getInstance();
		assertEquals("lawlib 2.4", config.getLIB_VERSION());
		assertEquals(5, config.getAD_INTERSTITIAL_LIMIT());
		assertArrayEquals(new String[] { "na.old", "src.old" }, config.getDeleteFilesList());
	}

	@Test
	public void aBlankOrBadRequiredKeyStopsTheLoad() throws Exception {
		// A blank appFULLName stops the load: appSHORTName, read earlier, keeps its value, while
		// the blank key and later required keys stay null or 0 and LIB_VERSION still has its
		// value.
		Config blank = loadWith("appFULLName=Sample Laws of Garsavel", "appFULLName= ");
		assertEquals("Sample Laws", blank.getAppSHORTName());
		assertNull(blank.getAppFULLName());
		assertNull(blank.getAppNameIdentifier());
		assertEquals(0, blank.getAPK_VERSION());
		assertEquals("lawlib 2.4", blank.getLIB_VERSION());

		// A number that can't be parsed acts the same way: iOSAppId is kept, while PACKAGE stays
		// null and ads stay off.
		Config bad = loadWith("APK_VERSION=3", "APK_VERSION=three");
		assertEquals("100000001", bad.getiOSAppId());
		assertNull(bad.getPACKAGE());
		assertFalse(bad.hasAd());

		// Removing the ADAPP_ID line leaves that id null, but the interstitial limit still loads
		// as 5.
		Config noAdIds = loadWith("ADAPP_ID=sample-app", "");
		assertNull(noAdIds.getADAPP_ID());
		assertEquals(5, noAdIds.getAD_INTERSTITIAL_LIMIT());
	}

	@Test
	public void deleteFilesListDropsTheBracketsAndSplitsOnCommas() {
		Config config = Config.getInstance();
		// The brackets are dropped and the rest is split on commas with spaces kept: [a, b] gives
		// a and space-b, and [] gives one empty string rather than an empty array.
		config.setDeleteFilesList("[a, b]");
		assertArrayEquals(new String[] { "a", " b" }, config.getDeleteFilesList());
		config.setDeleteFilesList("[]");
		assertArrayEquals(new String[] { "" }, config.getDeleteFilesList());
	}

	@Test
	public void zeroHoursAndLimitFallBackToTheirDefaults() {
		Config config = Config.getInstance();
		// Zero falls back to a default of 8 hours and a limit of 50, and toString reports the
		// value after the fallback.
		config.setADACTIVATED_HRS(0);
		assertEquals(8, config.getADACTIVATED_HRS());
		config.setADACTIVATED_HRS(3);
		assertEquals(3, config.getADACTIVATED_HRS());
		config.setAD_INTERSTITIAL_LIMIT(0);
		assertEquals(50, config.getAD_INTERSTITIAL_LIMIT());
		assertTrue(config.toString().contains("AD_INTERSTITIAL_LIMIT=50"));
	}

	@Test
	public void freePassCountsUntilItExpiresAndIsThenRemoved() {
		Config config = Config.getInstance();
		// An expiry one minute ahead in shared preferences counts as purchased; an expiry already
		// past counts as not purchased, and that read removes the key.
		prefs().edit().putLong("AD_FREE_ACCESS_EXPIRY", System.currentTimeMillis() + 60000).commit();
		assertTrue(config.isPurchasedAll());
		prefs().edit().putLong("AD_FREE_ACCESS_EXPIRY", System.currentTimeMillis() - 1).commit();
		assertFalse(config.isPurchasedAll());
		assertFalse(prefs().contains("AD_FREE_ACCESS_EXPIRY"));

		// setPurchasedAll(true) also makes the main product count as purchased.
		config.setPurchasedAll(true);
		assertTrue(config.isPurchasedAll() && config.isMainPurchased());
	}

	@Test
	public void productListsPutSubscriptionsFirstThenSortedProducts() {
		// inAppListALL starts with the subscriptions and then the other products in sorted order,
		// and getHashListId returns null for a subscription.
		assertArrayEquals(new String[] { "com.garsavel.lawsapp.yearly" }, LawInAppList.inAppListMasterSubscriptions);
		assertArrayEquals(new String[] { "com.garsavel.lawsapp.yearly", "com.garsavel.lawsapp.all", "com.garsavel.lawsapp.market" },
				LawInAppList.inAppListALL);
		assertEquals("1000", LawInAppList.getHashListId("com.garsavel.lawsapp.all"));
		assertEquals("3", LawInAppList.getHashListId("com.garsavel.lawsapp.market"));
		assertNull(LawInAppList.getHashListId("com.garsavel.lawsapp.yearly"));
	}
}
