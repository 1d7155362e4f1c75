/*
 * Starts ThemeChooserLite through ChooserScreen and checks its ad container (adController), a
 * prompt served from an ad file, and how PurchaseObserver's callbacks move the remove-ads purchase
 * into preferences and into the static ThemeChooserLite.showAds flag. setUp turns off the theme
 * chooser warning so no start-up dialog gets in the way. showAds is static, so its value carries
 * from one test to the next unless a test sets it.
 */
package com.valdaza.apps.theme.chooser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.valdaza.billing.PurchaseState;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Wait;

/**
 * The ad and the billing stand-in as ThemeChooserLite joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndBillingTest {
	/**
	 * The purchase is stored in preferences under "ic_" followed by this id.
	 */
	private static final String ITEM = "remove_ads_in_theme_chooser";
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putBoolean("tc_show_theme_chooser_warning", false).commit();
	}

	@After
	public void tearDown() {
		System.clearProperty("standin.files");
	}

	@Test
	public void adShowsAtStartAndOpensItsClickUrl() {
		final ChooserScreen screen = new ChooserScreen();
		// The ad arrives off the UI thread, so the test waits until the container has a child
		// before clicking it.
		Wait.until(() -> screen.activity.adController.getChildCount() > 0);
		assertEquals(View.VISIBLE, screen.activity.adController.getVisibility());
		((ImageView) screen.activity.adController.getChildAt(0)).performClick();
		assertEquals("https://themes.example/romtoolbox",
				shadowOf(screen.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void noAdOnceBought() throws Exception {
		// Marking the item as bought before start is expected to leave the container empty and
		// GONE and showAds false.
		prefs.edit().putBoolean("ic_" + ITEM, true).commit();
		ChooserScreen screen = new ChooserScreen();
		// Nothing shows up on success here, so a fixed sleep and a pass of Wait.until give any ad
		// fetch time to finish before the empty container is checked.
		Thread.sleep(300);
		Wait.until(() -> true);
		assertEquals(0, screen.activity.adController.getChildCount());
		assertEquals(View.GONE, screen.activity.adController.getVisibility());
		assertFalse(ThemeChooserLite.showAds);
	}

	@Test
	public void promptFromTheAdFile() throws Exception {
		File dir = Files.createTempDirectory("ads").toFile();
		// The path mirrors the ad server's host and ads folder, and the file is named after the
		// package so the app's own request finds it.
		File ad = new File(dir, "adserver.example/ads/com.valdaza.list.tmobile.themes.js");
		ad.getParentFile().mkdirs();
		// An empty image_url and popup_min_starts 1 let the prompt show on the very first start.
		Files.writeString(ad.toPath(), "{\"enabled\": true, \"image_url\": \"\", \"popup_enabled\": true,"
				+ " \"popup_id\": 3, \"popup_min_starts\": 1, \"popup_title\": \"Hello\","
				+ " \"popup_positive\": \"Open\", \"popup_negative\": \"Later\","
				+ " \"popup_target_url\": \"https://themes.example/hello\"}");
		System.setProperty("standin.files", dir.getPath());
		final ChooserScreen screen = new ChooserScreen();
		Wait.until(() -> screen.activity.adController.getChildCount() > 0);
		// Idling one second of main-looper time lets the delayed prompt post run.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello", shadowOf(prompt).getTitle().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Wait.until(() -> true);
		assertEquals("https://themes.example/hello",
				shadowOf(screen.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void billingRestoresOnceAndPurchaseStatesAreStored() {
		ChooserScreen screen = new ChooserScreen();
		// A single start is expected to restore transactions and record that under
		// "ic_restored+_the_transactions", a key read exactly as spelled.
		assertTrue(prefs.getBoolean("ic_restored+_the_transactions", false));
		assertFalse(prefs.getBoolean("ic_" + ITEM, false));

		PurchaseObserver observer = new PurchaseObserver(screen.activity, new Handler());
		// PURCHASED stores true, turns showAds off and hides the container. REFUNDED stores false
		// and turns ads back on. CANCELED leaves the stored value false.
		observer.onPurchaseStateChange(PurchaseState.PURCHASED, ITEM);
		assertTrue(prefs.getBoolean("ic_" + ITEM, false));
		assertFalse(ThemeChooserLite.showAds);
		assertEquals(View.GONE, screen.activity.adController.getVisibility());
		observer.onPurchaseStateChange(PurchaseState.REFUNDED, ITEM);
		assertFalse(prefs.getBoolean("ic_" + ITEM, true));
		assertTrue(ThemeChooserLite.showAds);
		observer.onPurchaseStateChange(PurchaseState.CANCELED, ITEM);
		assertFalse(prefs.getBoolean("ic_" + ITEM, true));

		// showAds is set false first, so the following check shows that billing being unsupported
		// is what turns ads back on.
		ThemeChooserLite.showAds = false;
		observer.onBillingSupported(false);
		assertTrue(ThemeChooserLite.showAds);
	}
}
