/*
 * Checks ThemeChooserLite's list as loaded from the feed: the default price order, each sort key
 * and direction and how it is stored, the developer, ROM, price and download filters, favorites,
 * search, the default action, a menu entry shown only when another app is installed, and the
 * start-up warning. Menu items are picked by numeric id through ChooserScreen. Dialogs are driven
 * by tapping their list rows and pressing their buttons. Most checks compare the exact order of
 * the four fixture names.
 */
package com.valdaza.apps.theme.chooser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;
import com.valdaza.apps.theme.chooser.details.ThemeChooser;
import com.valdaza.list.tmobile.themes.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeChooserLiteTest {
	/**
	 * The four feed themes, listed here in the default order they are shown in.
	 */
	private static final String BLUE = "Blue Steel CM9", CRIMSON = "Crimson AOKP", GOLD = "Gold Rush",
			MINIMAL = "Minimal White CM10";
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Keeps the start-up warning dialog from opening. warningWhenTheThemeChooserIsMissing
		// clears this to bring it back.
		prefs.edit().putBoolean("tc_show_theme_chooser_warning", false).commit();
	}

	@After
	public void tearDown() {
		System.clearProperty("standin.files");
	}

	@Test
	public void startLoadsTheFeedSortedByPrice() {
		ChooserScreen screen = new ChooserScreen();
		// The default order is by price: Crimson, at row 3, is the $10.00 theme.
		assertEquals(List.of(BLUE, MINIMAL, GOLD, CRIMSON), screen.names());
		View row = screen.list.getAdapter().getView(3, null, screen.list);
		assertEquals("Beta Designs", ((TextView) row.findViewById(R.id.themeDeveloper)).getText().toString());
		assertEquals("$10.00", ((TextView) row.findViewById(R.id.themePrice)).getText().toString());
		assertEquals(3.6F, ((android.widget.RatingBar) row.findViewById(R.id.themeRating)).getRating(), 0.01F);
		assertEquals(View.VISIBLE, screen.list.getVisibility());
		// After loading, the loading layout is hidden while its message text still holds the
		// loading string.
		assertEquals(View.GONE, screen.activity.findViewById(R.id.loadingLayout).getVisibility());
		assertEquals(screen.activity.getString(R.string.loading),
				((TextView) screen.activity.findViewById(R.id.messageText)).getText().toString());
	}

	@Test
	public void emptyOrMissingFeedShowsNoThemes() throws Exception {
		// An empty folder as standin.files leaves the feed file missing. The result is no themes,
		// the no_themes message, and a loading layout that stays visible with its progress bar
		// hidden.
		File dir = Files.createTempDirectory("feed").toFile();
		System.setProperty("standin.files", dir.getPath());
		ChooserScreen missing = new ChooserScreen();
		assertEquals(0, missing.names().size());
		assertEquals(missing.activity.getString(R.string.no_themes),
				((TextView) missing.activity.findViewById(R.id.messageText)).getText().toString());
		assertEquals(View.VISIBLE, missing.activity.findViewById(R.id.loadingLayout).getVisibility());
		assertEquals(View.GONE, missing.activity.findViewById(R.id.progressBar).getVisibility());

		// A feed whose themes array is empty also gives no names, and the list itself is hidden.
		File feed = new File(dir, "themes.example/romtoolbox/tmobile_themes/tmobile-themes.js");
		feed.getParentFile().mkdirs();
		Files.writeString(feed.toPath(), "{\"themes\": []}");
		ChooserScreen empty = new ChooserScreen();
		assertEquals(0, empty.names().size());
		assertEquals(View.GONE, empty.list.getVisibility());
	}

	/**
	 * Menu item 3 opens the sort dialog: key is the row tapped, and button is the positive
	 * (descending) or negative (ascending) button that applies it.
	 */
	private static void sort(ChooserScreen screen, int key, int button) {
		Dialog dialog = screen.select(3);
		ChooserScreen.tap(dialog, key);
		ChooserScreen.press(dialog, button);
	}

	@Test
	public void sortIsAppliedStoredAndReadBack() {
		ChooserScreen screen = new ChooserScreen();
		// Row 4 with the positive button stores DOWNLOADS_DESCENDING. A new ChooserScreen reads
		// that stored type back and shows the same order.
		sort(screen, 4, R.id.positiveButton);
		assertEquals(List.of(GOLD, BLUE, CRIMSON, MINIMAL), screen.names());
		assertEquals("DOWNLOADS_DESCENDING", prefs.getString("theme_chooser_sort_type", null));
		assertEquals(List.of(GOLD, BLUE, CRIMSON, MINIMAL), new ChooserScreen().names());

		// Row 0 with the negative button gives alphabetical order. The other key rows, applied
		// descending, each give the order expected here.
		sort(screen, 0, R.id.negativeButton);
		assertEquals(List.of(BLUE, CRIMSON, GOLD, MINIMAL), screen.names());
		sort(screen, 1, R.id.positiveButton);
		assertEquals(List.of(MINIMAL, CRIMSON, GOLD, BLUE), screen.names());
		sort(screen, 3, R.id.positiveButton);
		assertEquals(List.of(GOLD, BLUE, CRIMSON, MINIMAL), screen.names());
		sort(screen, 2, R.id.positiveButton);
		assertEquals(List.of(CRIMSON, GOLD, BLUE, MINIMAL), screen.names());
	}

	@Test
	public void sortWithoutDescendingOnlyStoresTheType() {
		ChooserScreen screen = new ChooserScreen();
		Dialog dialog = screen.select(3);
		ChooserScreen.tap(dialog, 0);
		((CheckBox) dialog.findViewById(R.id.inputCheckBox)).setChecked(false);
		ChooserScreen.press(dialog, R.id.positiveButton);
		assertEquals("NAME_DESCENDING", prefs.getString("theme_chooser_sort_type", null));
		assertEquals(List.of(BLUE, MINIMAL, GOLD, CRIMSON), screen.names());
	}

	@Test
	public void filterByDeveloperRomPriceAndDownloads() {
		ChooserScreen screen = new ChooserScreen();
		// Menu item 5 is the developer filter. Row 2 is applied with the negative button and
		// leaves two themes.
		Dialog developers = screen.select(5);
		ChooserScreen.tap(developers, 2);
		ChooserScreen.press(developers, R.id.negativeButton);
		assertEquals(List.of(GOLD, CRIMSON), screen.names());

		// Price row 1 applied on top of the developer filter leaves nothing. Menu item 4 then
		// shows all four again.
		Dialog price = screen.select(7);
		ChooserScreen.tap(price, 1);
		ChooserScreen.press(price, R.id.negativeButton);
		assertEquals(List.of(), screen.names());
		screen.select(4);
		assertEquals(4, screen.names().size());
		// Show all while the themes are still loading does nothing.
		assertTrue(new ThemeChooser(screen.activity)
				.onMenuItemSelected(new MenuItemWrapper(screen.menu().findItem(4))));

		// The ROM dialog (menu item 6) applies on tapping a row, with no button. Row 2 and row 3
		// each leave one theme, and row 0 clears the filter.
		Dialog rom = screen.select(6);
		ChooserScreen.tap(rom, 2);
		assertEquals(List.of(BLUE), screen.names());
		ChooserScreen.tap(screen.select(6), 3);
		assertEquals(List.of(MINIMAL), screen.names());
		ChooserScreen.tap(screen.select(6), 0);

		Dialog downloads = screen.select(8);
		assertEquals(screen.activity.getString(R.string.downloads),
				((TextView) downloads.findViewById(R.id.titleText)).getText().toString());
		// Downloads is multi-choice: rows 0 and 3 are toggled, and the negative button applies the
		// result.
		ChooserScreen.tap(downloads, 0);
		ChooserScreen.tap(downloads, 3);
		ChooserScreen.press(downloads, R.id.negativeButton);
		assertEquals(List.of(BLUE, CRIMSON), screen.names());

		Dialog free = screen.select(7);
		ChooserScreen.tap(free, 0);
		ChooserScreen.press(free, R.id.negativeButton);
		// Price row 0 applied with the negative button narrows the list to Crimson. The same tap
		// followed by the positive button changes nothing.
		assertEquals(List.of(CRIMSON), screen.names());
		Dialog cancel = screen.select(7);
		ChooserScreen.tap(cancel, 0);
		ChooserScreen.press(cancel, R.id.positiveButton);
		assertEquals(List.of(CRIMSON), screen.names());
	}

	@Test
	public void favoritesFilter() {
		ChooserScreen screen = new ChooserScreen();
		screen.select(2);
		// With no favorites stored, menu item 2 shows a toast and the list keeps all four themes.
		assertEquals(screen.activity.getString(R.string.no_favorites), ShadowToast.getTextOfLatestToast());
		assertEquals(4, screen.names().size());

		ThemeChooser chooser = ThemeChooser.getInstance();
		// Row 3 is added, then row 0 twice. Names are joined with ";" in the order added, and the
		// repeat is not added again.
		chooser.addFavorite(screen.theme(3));
		chooser.addFavorite(screen.theme(0));
		chooser.addFavorite(screen.theme(0));
		assertEquals(CRIMSON + ";" + BLUE, prefs.getString("theme_chooser_favorites", null));
		screen.select(2);
		// The favorites view keeps the current sort order, so Blue comes before Crimson even
		// though Crimson was added first.
		assertEquals(List.of(BLUE, CRIMSON), screen.names());
		chooser.removeFavorite(screen.theme(0));
		// Removing Blue leaves a trailing ";" in storage, and the shown favorites update at once.
		assertEquals(CRIMSON + ";", prefs.getString("theme_chooser_favorites", null));
		assertEquals(List.of(CRIMSON), screen.names());
		// Selecting item 2 again turns the favorites view off.
		screen.select(2);
		assertEquals(4, screen.names().size());

		// A new screen reads favorites back from preferences and flags each matching theme.
		ChooserScreen again = new ChooserScreen();
		assertTrue(again.theme(3).isFavorite());
		assertFalse(again.theme(0).isFavorite());
	}

	@Test
	public void searchNarrowsByNameAndCollapsingClearsIt() {
		ChooserScreen screen = new ChooserScreen();
		// Menu item 1's action view is the search field. Text is matched against names, so "cm"
		// keeps the CM9 and CM10 themes.
		MenuItem search = screen.menu().findItem(1);
		EditText field = (EditText) search.getActionView();
		field.setText("cm");
		assertEquals(List.of(BLUE, MINIMAL), screen.names());
		field.setText("zzz");
		assertEquals(List.of(), screen.names());
		// Collapsing the search clears the field and restores all themes.
		search.collapseActionView();
		assertEquals("", field.getText().toString());
		assertEquals(4, screen.names().size());
	}

	@Test
	public void defaultActionIsStored() {
		ChooserScreen screen = new ChooserScreen();
		Dialog dialog = screen.select(10);
		// Tapping row 1 of the default action dialog stores true and closes the dialog, with no
		// button needed. Row 0 stores false.
		ChooserScreen.tap(dialog, 1);
		assertTrue(prefs.getBoolean("tc_open_google_play_as_default_action", false));
		assertFalse(dialog.isShowing());
		ChooserScreen.tap(screen.select(10), 0);
		assertFalse(prefs.getBoolean("tc_open_google_play_as_default_action", true));
	}

	@Test
	public void themeChooserShortcutOnlyWhenInstalled() {
		ChooserScreen screen = new ChooserScreen();
		// Item 9 is left out of the menu until a package with that name is installed. Selecting it
		// then starts that package's ThemeChooser component.
		assertNull(screen.menu().findItem(9));
		PackageInfo tc = new PackageInfo();
		tc.packageName = "com.tmobile.themechooser";
		tc.applicationInfo = new ApplicationInfo();
		tc.applicationInfo.packageName = tc.packageName;
		shadowOf(screen.activity.getPackageManager()).installPackage(tc);
		Menu menu = screen.menu();
		assertNotNull(menu.findItem(9));
		screen.select(9);
		assertEquals(new ComponentName("com.tmobile.themechooser", "com.tmobile.themechooser.ThemeChooser"),
				shadowOf(screen.activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void warningWhenTheThemeChooserIsMissing() {
		// Clearing preferences brings back the start-up warning, which otherwise stays off in
		// these tests.
		prefs.edit().clear().commit();
		ChooserScreen screen = new ChooserScreen();
		Dialog warning = ChooserScreen.dialog();
		assertEquals(screen.activity.getString(R.string.theme_chooser_missing_title),
				((TextView) warning.findViewById(R.id.titleText)).getText().toString());
		((CheckBox) warning.findViewById(R.id.inputCheckBox)).setChecked(false);
		ChooserScreen.press(warning, R.id.negativeButton);
		assertFalse(screen.activity.isFinishing());
		assertTrue(prefs.getBoolean("tc_show_theme_chooser_warning", false));

		ChooserScreen exit = new ChooserScreen();
		Dialog second = ChooserScreen.dialog();
		// Pressing positive with the box left checked finishes the activity and stores the flag as
		// false.
		ChooserScreen.press(second, R.id.positiveButton);
		assertTrue(exit.activity.isFinishing());
		assertFalse(prefs.getBoolean("tc_show_theme_chooser_warning", true));

		// A third start opens no new dialog, so the latest one is still the second screen's.
		new ChooserScreen();
		assertTrue(ChooserScreen.dialog() == second);
	}
}
