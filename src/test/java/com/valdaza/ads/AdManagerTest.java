/*
 * Tests AdManager against a bare LinearLayout container. Each test builds an AdInfo from a JSON
 * literal and either passes it straight to showAd or writes it as the package's .js ad file and
 * runs fetchAdInfo. It then reads the container's children and the latest AlertDialog. The prompt
 * tests depend on AdManager instances on one activity sharing its default preferences, and on
 * idling the main looper so that delayed dialog posts run. tearDown clears standin.files so one
 * test's served folder never carries into the next.
 */
package com.valdaza.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.valdaza.list.tmobile.themes.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Wait;

/**
 * AdManager.showAd's branches and the prompt's conditions.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	/**
	 * The fetch helper serves a file at the matching adserver.example/ads/banner.png path under
	 * its temp folder, and the offline test swaps "banner" for "missing" to get a URL with no file
	 * behind it.
	 */
	private static final String BANNER = "https://adserver.example/ads/banner.png";
	private Activity activity;
	private LinearLayout container;
	private AdManager manager;

	@Before
	public void setUp() {
		Wait.startServers();
		activity = Robolectric.setupActivity(Activity.class);
		container = new LinearLayout(activity);
		manager = new AdManager(activity, container);
	}

	private void show(String json) throws Exception {
		manager.showAd(new AdInfo(new JSONObject(json)));
	}

	/**
	 * Reads the resource id that a child ImageView's drawable was created from, so a test can tell
	 * the bundled R.drawable.ad apart from a downloaded banner.
	 */
	private int bundled(int child) {
		return shadowOf(((ImageView) container.getChildAt(child)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void disabledAdShowsNothing() throws Exception {
		show("{\"enabled\": false, \"image_url\": \"" + BANNER + "\", \"popup_enabled\": true}");
		assertEquals(0, container.getChildCount());
		// Two seconds of main-looper time let any delayed prompt run, so the null check shows that
		// no prompt was scheduled, not just that one had not fired yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void adMobWhenTheSdkIsFilteredAndOnlineFallsBackToTheBundledAd() throws Exception {
		// With the running SDK listed in sdk_filter and an admob_id given, the test expects an
		// AdView as child 0 and the bundled image as child 1 in a visible container.
		show("{\"enabled\": true, \"sdk_filter\": [" + Build.VERSION.SDK_INT + "], \"admob_id\": \"a\"}");
		assertTrue(container.getChildAt(0) instanceof AdView);
		assertEquals(R.drawable.ad, bundled(1));
		assertEquals(LinearLayout.VISIBLE, container.getVisibility());
		// Only this test leaves an AdView in the container, so it calls destroy before ending.
		manager.destroy();
	}

	/**
	 * Serves the ad file and the banner from a folder of their own, and fetches them as the app
	 * does; the banner is deleted once the result is queued for the UI thread.
	 */
	private void fetch(String json) throws Exception {
		File dir = Files.createTempDirectory("ads").toFile();
		// The folders mirror the ad URL's host and path, and the ad file is named after the
		// package, so the app's request for its own ad file finds this JSON.
		File ads = new File(dir, "adserver.example/ads");
		ads.mkdirs();
		Files.writeString(new File(ads, activity.getPackageName() + ".js").toPath(), json);
		File banner = new File(ads, "banner.png");
		Files.copy(new File("stubs/standin/files/adserver.example/ads/banner.png").toPath(), banner.toPath());
		System.setProperty("standin.files", dir.getPath());
		// fetchAdInfo works off the UI thread. Polling up to 1000 times at 10 ms (about 10 s) for
		// a queued LOAD_COMPLETE message waits for the download without running the main looper,
		// so the result is not yet applied.
		manager.fetchAdInfo();
		for (int i = 0; i < 1000 && !manager.handler.hasMessages(AdHandler.LOAD_COMPLETE); i++)
			Thread.sleep(10);
		// Deleting the banner before the looper runs shows that the image was already downloaded
		// in the background, not read when the UI thread handles the message.
		banner.delete();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		// The property is set only by tests that serve their own folder, and clearing it here
		// keeps later tests on the default files.
		System.clearProperty("standin.files");
	}

	@Test
	public void offlineWithAnImageThatFailsShowsTheBundledAd() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how this test sets up the offline case.
		shadowOf(cm).setActiveNetworkInfo(null);
		// The "missing" URL has no file behind it, so the image download fails and the bundled ad
		// is the only child left.
		fetch("{\"enabled\": true, \"sdk_filter\": [" + Build.VERSION.SDK_INT + "], \"image_url\": \""
				+ BANNER.replace("banner", "missing") + "\"}");
		assertEquals(1, container.getChildCount());
		assertEquals(R.drawable.ad, bundled(0));
	}

	@Test
	public void imageAdIsDownloadedOffTheUiThreadAndOpensItsClickUrl() throws Exception {
		// sdk_filter [1] does not list the running SDK, and in that case the test expects the
		// downloaded image as child 0, with the click_url attached to it.
		fetch("{\"enabled\": true, \"sdk_filter\": [1], \"image_url\": \"" + BANNER
				+ "\", \"click_url\": \"https://themes.example/more\"}");
		ImageView image = (ImageView) container.getChildAt(0);
		// The expected width is 480 times the display density, with a tolerance of 1. At density
		// 1.5 that is 720 px, which shows the banner was scaled as a density-independent image.
		assertEquals(480 * activity.getResources().getDisplayMetrics().density,
				image.getDrawable().getIntrinsicWidth(), 1);
		image.performClick();
		assertEquals("https://themes.example/more", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	/**
	 * %d fills popup_min_starts. The popup_id 7 is the value a positive answer stores under
	 * popup_ad_id.
	 */
	private static final String PROMPT = "{\"enabled\": true, \"popup_enabled\": true, \"popup_id\": 7, "
			+ "\"popup_min_starts\": %d, \"popup_title\": \"New\", \"popup_message\": \"More themes\", "
			+ "\"popup_positive\": \"Open\", \"popup_negative\": \"Later\", "
			+ "\"popup_target_url\": \"https://themes.example/new\"}";

	private AlertDialog prompt() {
		// One second of main-looper time lets a delayed prompt appear before the latest dialog is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void promptOnceAfterEnoughStarts() throws Exception {
		// With popup_min_starts 2 the first showAd prompts nothing. A second AdManager on the same
		// activity shares the default preferences, and its showAd is the first to prompt.
		show(String.format(PROMPT, 2));
		assertNull(prompt());
		new AdManager(activity, container).showAd(new AdInfo(new JSONObject(String.format(PROMPT, 2))));
		AlertDialog dialog = prompt();
		assertEquals("New", shadowOf(dialog).getTitle().toString());
		assertEquals("More themes", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://themes.example/new", shadowOf(activity).getNextStartedActivity().getDataString());
		// A positive answer records the prompt's id, and later checks use it to skip that prompt.
		assertEquals(7, PreferenceManager.getDefaultSharedPreferences(activity).getInt("popup_ad_id", -1));

		// reset forgets the dialogs shown so far. Then even min_starts 1 prompts nothing, because
		// id 7 is already stored, so that prompt shows only once.
		ShadowAlertDialog.reset();
		new AdManager(activity, container).showAd(new AdInfo(new JSONObject(String.format(PROMPT, 1))));
		assertNull(prompt());
	}

	@Test
	public void promptNegativeOnlyCloses() throws Exception {
		show(String.format(PROMPT, 1));
		AlertDialog dialog = prompt();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button only closes the dialog: nothing is started and nothing is stored for
		// the test to find.
		assertTrue(!dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
