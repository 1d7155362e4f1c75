/*
 * Drives the rows of ThemeChooserLite's list. A tap opens ThemeDetailsActivity or a market intent,
 * depending on the stored default action. A long press opens a PopupWindow whose entries depend on
 * the installed packages and on what the theme lists. Each test waits for four laid-out rows, so
 * positions 0 to 3 are the four feed themes in their default order. The tests read the next
 * started Intent or preferences, and build the details and screenshot viewer activities from the
 * captured intents.
 */
package com.valdaza.apps.theme.chooser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valdaza.apps.screenshots.ScreenshotViewer;
import com.valdaza.list.tmobile.themes.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Wait;

/**
 * A theme's tap and long press in ThemeChooserLite, its popup's entries, the details screen and
 * the screenshot viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActionsTest {
	private SharedPreferences prefs;
	private ChooserScreen screen;

	@Before
	public void setUp() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putBoolean("tc_show_theme_chooser_warning", false).commit();
		screen = new ChooserScreen();
		// popup reads rows through getChildAt, so all four rows must be laid out before any test
		// runs.
		Wait.until(() -> screen.list.getChildCount() == 4);
	}

	/**
	 * Registers a package with matching package and application names, so the activity's package
	 * manager reports it as installed.
	 */
	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(screen.activity.getPackageManager()).installPackage(info);
	}

	/** Long-presses the row, which consumes the press; the popup's container of entries is returned. */
	private ViewGroup popup(int position) {
		// The listener must return true, which marks the long press as consumed. The id passed is
		// the position itself.
		assertTrue(screen.list.getOnItemLongClickListener().onItemLongClick(screen.list,
				screen.list.getChildAt(position), position, position));
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(window.isShowing());
		return (ViewGroup) window.getContentView().findViewById(R.id.itemContainer);
	}

	private static List<String> titles(ViewGroup entries) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < entries.getChildCount(); i++)
			titles.add(((TextView) entries.getChildAt(i).findViewById(R.id.title)).getText().toString());
		return titles;
	}

	private Intent choose(int position, String title) {
		ViewGroup entries = popup(position);
		// Finds the entry by title, so the test does not depend on entry order.
		entries.getChildAt(titles(entries).indexOf(title)).performClick();
		Wait.until(() -> true);
		// Choosing any entry is expected to close the popup before the started intent is read.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		return shadowOf(screen.activity).getNextStartedActivity();
	}

	@Test
	public void tapOpensDetailsOrGooglePlay() {
		// The extra "theme" is a HashMap of the theme's fields, and "name" identifies row 2 as
		// Gold Rush.
		shadowOf(screen.list).performItemClick(2);
		Intent details = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(ThemeDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("Gold Rush", ((HashMap) details.getSerializableExtra("theme")).get("name"));

		// Menu item 10 opens the default action dialog, and row 1 there makes a tap open the
		// theme's market page instead.
		ChooserScreen.tap(screen.select(10), 1);
		shadowOf(screen.list).performItemClick(2);
		Intent market = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.theme.goldrush", market.getDataString());
	}

	@Test
	public void popupOffersOnlyWhatTheThemeAndDeviceHave() {
		// With no store, browser or theme package installed, only entries that need none of them
		// appear: row 0 also offers email, row 1 does not.
		assertEquals(List.of("Add favorite", "Details", "Email developer"), titles(popup(0)));
		assertEquals(List.of("Add favorite", "Details"), titles(popup(1)));
		install("com.android.vending");
		install("com.android.browser");
		install("com.example.theme.bluesteel");
		// After the store app, a browser and row 0's theme package are installed, Uninstall
		// appears only for row 0, Market for every row, and Developer site only for rows that list
		// a site.
		assertEquals(List.of("Uninstall", "Market", "Add favorite", "Details", "Developer site",
				"Email developer"), titles(popup(0)));
		assertEquals(List.of("Market", "Add favorite", "Details", "Developer site"), titles(popup(1)));
		assertEquals(List.of("Market", "Add favorite", "Details", "Email developer"), titles(popup(2)));
		assertEquals(List.of("Market", "Add favorite", "Details"), titles(popup(3)));
	}

	@Test
	public void popupEntriesDoTheirActions() {
		install("com.android.vending");
		install("com.android.browser");
		install("com.example.theme.bluesteel");
		Intent uninstall = choose(0, "Uninstall");
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		// The uninstall intent names the theme's package through a "package:" URI.
		assertEquals("package:com.example.theme.bluesteel", uninstall.getDataString());
		assertEquals("market://details?id=com.example.theme.bluesteel",
				choose(0, "Market").getDataString());
		assertEquals("https://themes.example/dev/alpha", choose(0, "Developer site").getDataString());
		assertEquals(ThemeDetailsActivity.class.getName(),
				choose(0, "Details").getComponent().getClassName());

		// The email is wrapped in a chooser intent. The address comes from the theme and the
		// subject is its name.
		Intent chooser = choose(0, "Email developer");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("alpha@themes.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Blue Steel CM9", email.getStringExtra(Intent.EXTRA_SUBJECT));

		choose(0, "Add favorite");
		// Favorites are stored by theme name.
		assertEquals("Blue Steel CM9", prefs.getString("theme_chooser_favorites", null));
		assertTrue(titles(popup(0)).contains("Remove favorite"));
		// Menu item 2 switches to the favorites view, which leaves only the one favorite.
		screen.select(2);
		assertEquals(List.of("Blue Steel CM9"), screen.names());
		choose(0, "Remove favorite");
		// Removing the only favorite stores an empty string, not null, and the favorites view
		// shown is emptied at once.
		assertEquals("", prefs.getString("theme_chooser_favorites", null));
		assertEquals(List.of(), screen.names());
	}

	@Test
	public void detailsShowTheThemeAndItsScreenshots() {
		shadowOf(screen.list).performItemClick(0);
		Intent intent = shadowOf(screen.activity).getNextStartedActivity();
		// The details activity is built from the exact intent the tap started.
		final ThemeDetailsActivity details = Robolectric.buildActivity(ThemeDetailsActivity.class, intent)
				.setup().get();
		assertEquals("Blue Steel CM9", ((TextView) details.findViewById(R.id.themeTitle)).getText().toString());
		assertEquals(4.2F, ((RatingBar) details.findViewById(R.id.themeRating)).getRating(), 0.01F);
		assertEquals("10,000 - 50,000 downloads",
				((TextView) details.findViewById(R.id.themeDownloads)).getText().toString());
		final LinearLayout shots = (LinearLayout) details.findViewById(R.id.screenshotsLayout);
		assertEquals(3, shots.getChildCount());
		// The screenshots load in the background, so the test waits until the last one is visible
		// and has a drawable before tapping one.
		Wait.until(() -> shots.getChildAt(2).getVisibility() == View.VISIBLE
				&& ((ImageView) shots.getChildAt(2)).getDrawable() != null);

		shots.getChildAt(1).performClick();
		Intent viewerIntent = shadowOf(details).getNextStartedActivity();
		assertEquals(ScreenshotViewer.class.getName(), viewerIntent.getComponent().getClassName());
		// The extra is the zero-based index of the tapped screenshot.
		assertEquals(1, viewerIntent.getIntExtra("screenshot_position", -1));
		ScreenshotViewer viewer = Robolectric.buildActivity(ScreenshotViewer.class, viewerIntent)
				.setup().get();
		TextView position = (TextView) viewer.findViewById(R.id.position);
		// The label is one-based: index 1 of 3 reads "2 / 3".
		assertEquals("2 / 3", position.getText().toString());
		final ImageView shot = (ImageView) viewer.findViewById(R.id.screenshot);
		Wait.until(() -> shot.getDrawable() != null);
		viewer.findViewById(R.id.next).performClick();
		viewer.findViewById(R.id.next).performClick();
		// Two next taps from "2 / 3" end at "3 / 3", so next stops at the last screenshot instead
		// of wrapping. previous then goes back one.
		assertEquals("3 / 3", position.getText().toString());
		viewer.findViewById(R.id.previous).performClick();
		assertEquals("2 / 3", position.getText().toString());
	}

	@Test
	public void detailsWithoutScreenshotsOrAFavoriteEntryHideTheStrip() {
		shadowOf(screen.list).performItemClick(2);
		Intent intent = shadowOf(screen.activity).getNextStartedActivity();
		HashMap theme = (HashMap) intent.getSerializableExtra("theme");
		// Removing "favorite" from the map shows the details screen still opens without that
		// entry. Gold Rush has no screenshots, so the strip is GONE.
		theme.remove("favorite");
		ThemeDetailsActivity details = Robolectric.buildActivity(ThemeDetailsActivity.class,
				intent.putExtra("theme", theme)).setup().get();
		assertEquals(View.GONE, details.findViewById(R.id.screenshotsScroll).getVisibility());
		assertEquals("50,000 - 100,000 downloads",
				((TextView) details.findViewById(R.id.themeDownloads)).getText().toString());
	}

	@Test
	public void loadedIconGoesToTheDetails() {
		// An icon that finished loading before the tap is passed on to the details screen, which
		// shows it.
		Wait.until(() -> screen.theme(0).getIconDrawable() != null);
		shadowOf(screen.list).performItemClick(0);
		ThemeDetailsActivity details = Robolectric.buildActivity(ThemeDetailsActivity.class,
				shadowOf(screen.activity).getNextStartedActivity()).setup().get();
		assertNotNull(((ImageView) details.findViewById(R.id.themeIcon)).getDrawable());
	}
}
