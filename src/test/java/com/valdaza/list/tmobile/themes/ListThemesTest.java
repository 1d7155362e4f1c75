/*
 * Robolectric tests that drive ListThemes and its Help screen through menus, dialogs, rows and
 * buttons, then check the listed theme names, toasts, started intents and stored preferences. Each
 * test sets first_load in the default preferences so ListThemes goes straight to its list. start()
 * builds the activity and waits until a list adapter is bound or the activity is finishing.
 * filter() picks dialog entries by index, so the expected lists depend on the order of the menu
 * and its dialogs and on the served feed. tearDown clears standin.files so a feed set by one test
 * does not reach the next.
 */
package com.valdaza.list.tmobile.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class ListThemesTest {
	/**
	 * The application's default preferences; tests set or clear first_load and read theme directly
	 * from here.
	 */
	private SharedPreferences prefs;
	/**
	 * Kept so configurationChangeKeepsTheList can apply a change to the same activity; each
	 * start() replaces it.
	 */
	private ActivityController<ListThemes> controller;
	private ListThemes activity;

	@Before
	public void setUp() {
		Wait.startServers();
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// With first_load unset, ListThemes finishes and opens Help instead of its list, so every
		// test but the first-start one needs it true.
		prefs.edit().putBoolean("first_load", true).commit();
	}

	@After
	public void tearDown() {
		// Set only by feedWithoutThemesToastsAndCloses; clearing it means later tests read the
		// default feed again.
		System.clearProperty("standin.files");
	}

	/**
	 * Stores the activity in the field the helpers read, and replaces it when a test calls start()
	 * again. The finishing case lets the no-network and empty-feed tests return without a list
	 * ever being bound.
	 */
	private ListThemes start() {
		controller = Robolectric.buildActivity(ListThemes.class).setup();
		activity = controller.get();
		Wait.until(() -> activity.getListAdapter() != null || activity.isFinishing());
		return activity;
	}

	/**
	 * Rows are maps, and only their "name" entry is collected, in display order.
	 */
	private List<String> names() {
		ListView list = activity.getListView();
		List<String> names = new ArrayList<String>();
		// ListView's own count only follows the adapter once it is bound or told of a change.
		for (int i = 0; i < list.getCount(); i++)
			names.add(((java.util.Map<String, String>) list.getItemAtPosition(i)).get("name"));
		return names;
	}

	/**
	 * Idling first lets the dialog opened by the preceding click be created before the latest one
	 * is fetched.
	 */
	private static AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Menu index 0 opens the filter dialog, and the entry at index item is clicked.
	 */
	private void filter(int item) {
		shadowOf(activity).clickMenuItem(0);
		shadowOf(dialog()).clickOnItem(item);
	}

	@Test
	public void firstStartOpensHelpAndContinueStoresIt() {
		// Clearing removes the first_load that setUp stored, so this start counts as the first
		// one.
		prefs.edit().clear().commit();
		ListThemes list = Robolectric.buildActivity(ListThemes.class).setup().get();
		assertTrue(list.isFinishing());
		Intent help = shadowOf(list).getNextStartedActivity();
		assertEquals(Help.class.getName(), help.getComponent().getClassName());

		Help screen = Robolectric.buildActivity(Help.class, help).setup().get();
		assertEquals("file:///android_asset/html/help.html",
				shadowOf((android.webkit.WebView) screen.findViewById(R.id.WebView)).getLastLoadedUrl());
		// When reached from a first start, Help hides Awesome; from the menu it shows only Awesome
		// (see the next test).
		assertEquals(View.GONE, screen.findViewById(R.id.btnAwesome).getVisibility());
		screen.findViewById(R.id.btnContinue).performClick();
		// Continue stores first_load, finishes Help and starts ListThemes again.
		assertTrue(prefs.getBoolean("first_load", false));
		assertTrue(screen.isFinishing());
		assertEquals(ListThemes.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// Help started with no intent and first_load cleared: Exit finishes without storing the
		// flag.
		prefs.edit().clear().commit();
		Help exit = Robolectric.setupActivity(Help.class);
		exit.findViewById(R.id.btnExit).performClick();
		assertTrue(exit.isFinishing());
		assertFalse(prefs.getBoolean("first_load", false));
	}

	@Test
	public void helpFromTheMenuShowsOnlyAwesome() {
		start();
		// Menu index 1 opens Help, whose Awesome button finishes it without starting anything.
		shadowOf(activity).clickMenuItem(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		Help help = Robolectric.buildActivity(Help.class, intent).setup().get();
		assertEquals(View.GONE, help.findViewById(R.id.btnContinue).getVisibility());
		assertEquals(View.GONE, help.findViewById(R.id.btnExit).getVisibility());
		help.findViewById(R.id.btnAwesome).performClick();
		assertTrue(help.isFinishing());
		assertNull(shadowOf(help).getNextStartedActivity());
	}

	@Test
	public void loadsOneRowPerThemeColouredByPayment() {
		start();
		// The default feed gives these four themes, in this order.
		assertEquals(List.of("Blue Steel", "Crimson", "Gold Rush", "Minimal White"), names());
		ListView list = activity.getListView();
		// Row 2 is Gold Rush, built directly from the adapter; its supports text keeps a trailing
		// space after MDPI.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Black and gold", ((TextView) row.findViewById(R.id.desc)).getText().toString());
		assertEquals("Beta Designs", ((TextView) row.findViewById(R.id.developer)).getText().toString());
		assertEquals("MDPI ", ((TextView) row.findViewById(R.id.supports)).getText().toString());
		// The name cell is coloured per theme: Gold Rush, the only theme the paid filter keeps, is
		// red; Crimson, whose row offers a donate link, is blue; Blue Steel is #008E00.
		assertEquals(Color.RED, background(row));
		assertEquals(Color.BLUE, background(list.getAdapter().getView(1, null, list)));
		assertEquals(Color.parseColor("#008E00"), background(list.getAdapter().getView(0, null, list)));
		// The search bar is visible by default; the title long-click toggles it.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.EtBrandName).getVisibility());
	}

	/**
	 * Works only while the name cell's background is a ColorDrawable; anything else fails with
	 * ClassCastException.
	 */
	private static int background(View row) {
		return ((ColorDrawable) row.findViewById(R.id.name).getBackground()).getColor();
	}

	@Test
	public void noNetworkToastsAndCloses() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every known network type is marked disconnected, so the activity finds no connection
		// before it loads anything.
		for (NetworkInfo info : cm.getAllNetworkInfo())
			shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, false,
					NetworkInfo.State.DISCONNECTED));
		start();
		assertTrue(activity.isFinishing());
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedWithoutThemesToastsAndCloses() throws Exception {
		File dir = Files.createTempDirectory("feed").toFile();
		// An empty themes element gives no rows, so the activity toasts and finishes instead of
		// binding a list.
		File feed = new File(dir, "themes.example/romtoolbox/tmobile_themes/tmobile_themes.xml");
		feed.getParentFile().mkdirs();
		Files.writeString(feed.toPath(), "<themes></themes>");
		// Set before start() so the load that start() waits for sees it.
		System.setProperty("standin.files", dir.getPath());
		start();
		assertTrue(activity.isFinishing());
		assertEquals("Error creating ROM list", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void filterByPaymentAndDensity() {
		start();
		// Each filter replaces the previous one rather than narrowing it: index 3 after index 2
		// shows three rows, not at most two.
		filter(2);
		assertEquals(List.of("Blue Steel", "Minimal White"), names());
		filter(3);
		assertEquals(List.of("Blue Steel", "Crimson", "Minimal White"), names());
		// Index 6 gives the same rows as the HDPI-only multiple filter further down, and index 0
		// brings all four back.
		filter(6);
		assertEquals(List.of("Blue Steel", "Crimson"), names());
		filter(7);
		assertEquals(List.of("Blue Steel", "Gold Rush"), names());
		filter(8);
		assertEquals(List.of("Crimson", "Minimal White"), names());
		filter(0);
		assertEquals(4, names().size());
	}

	@Test
	public void paidOnlyRebindsTheList() {
		start();
		filter(2);
		filter(4);
		assertEquals(List.of("Gold Rush"), names());
		// Checked on the ListView as well as through names(): a count still at two would mean the
		// view was not given the paid-only list.
		assertEquals(1, activity.getListView().getCount());
	}

	@Test
	public void filterByDeveloperOffersSortedNames() {
		start();
		// Index 5 opens a second dialog of developers. "alpha" comes before "Beta Designs", so the
		// order ignores case; a case-sensitive sort would put it last.
		filter(5);
		AlertDialog developers = dialog();
		List<String> offered = new ArrayList<String>();
		for (int i = 0; i < developers.getListView().getCount(); i++)
			offered.add(developers.getListView().getItemAtPosition(i).toString());
		assertEquals(List.of("alpha", "Beta Designs", "Charlie"), offered);
		// Entry 1, Beta Designs, keeps the two themes of that developer.
		shadowOf(developers).clickOnItem(1);
		assertEquals(List.of("Crimson", "Gold Rush"), names());
	}

	/** Flips the given boxes, which keep their state from one dialog to the next, then OK. */
	private void multiFilter(int[] toggle) {
		// Index 1 opens the multi-choice dialog.
		filter(1);
		AlertDialog multi = dialog();
		ListView boxes = multi.getListView();
		// rows show their boxes as they are drawn
		for (int i = 0; i < boxes.getCount(); i++)
			boxes.getAdapter().getView(i, null, boxes);
		// Flips are applied on top of the boxes left by the previous call, so the three cases
		// below only hold in this order.
		for (int i : toggle)
			shadowOf(multi).clickOnItem(i);
		// OK applies the choice, and the idle runs the resulting work before the list is read.
		multi.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void multipleFilterBranches() {
		start();
		// densities only: HDPI
		multiFilter(new int[] { 0, 1, 2, 4, 5 });
		assertEquals(List.of("Blue Steel", "Crimson"), names());
		// a payment type with densities: Free with HDPI or MDPI
		multiFilter(new int[] { 0, 4 });
		assertEquals(List.of("Blue Steel"), names());
		// payment types only: Paid
		multiFilter(new int[] { 0, 2, 3, 4 });
		assertEquals(List.of("Gold Rush"), names());
	}

	@Test
	public void searchBarNarrowsByPrefixOfTheChosenField() {
		start();
		EditText bar = (EditText) activity.findViewById(R.id.EtBrandName);
		View title = activity.findViewById(R.id.btnTitle);
		// Each long click on the title toggles the search bar between gone and visible.
		title.performLongClick();
		assertEquals(View.GONE, bar.getVisibility());
		title.performLongClick();
		assertEquals(View.VISIBLE, bar.getVisibility());

		// Menu index 2 picks the field to search; entry 0 is the name. Matching is a
		// case-insensitive prefix: "cR" finds Crimson, while "steel" finds nothing because Blue
		// Steel does not start with it.
		shadowOf(activity).clickMenuItem(2);
		shadowOf(dialog()).clickOnItem(0);
		bar.setText("cR");
		assertEquals(List.of("Crimson"), names());
		bar.setText("steel");
		assertEquals(List.of(), names());
		shadowOf(activity).clickMenuItem(2);
		// Entry 2 searches the developer and entry 1 the description; an empty text shows every
		// row again.
		shadowOf(dialog()).clickOnItem(2);
		bar.setText("beta");
		assertEquals(List.of("Crimson", "Gold Rush"), names());
		shadowOf(activity).clickMenuItem(2);
		shadowOf(dialog()).clickOnItem(1);
		bar.setText("Clean");
		assertEquals(List.of("Minimal White"), names());
		bar.setText("");
		assertEquals(4, names().size());
		// mSearchType is static, so it outlives this activity; it is reset so later tests search
		// by name again.
		ListThemes.mSearchType = "name";
	}

	@Test
	public void appThemeIsStoredAndAppliedAtTheNextStart() {
		start();
		// Menu index 3, entry 0 stores "dark"; the theme takes effect only when an activity is
		// created, hence the fresh start() calls. "transparent" maps to CustomTitleBarTransparent.
		shadowOf(activity).clickMenuItem(3);
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("dark", prefs.getString("theme", null));
		assertEquals("Restart app for changes", ShadowToast.getTextOfLatestToast());
		assertEquals(R.style.CustomTitleBar, start().getThemeResId());
		prefs.edit().putString("theme", "transparent").commit();
		assertEquals(R.style.CustomTitleBarTransparent, start().getThemeResId());
	}

	@Test
	public void rowClickOpensTheLinkOrOffersDonate() {
		start();
		ListView list = activity.getListView();
		// Row 0 opens its link at once, while row 1 opens a dialog titled with the theme name
		// whose entry 1 views the donate link.
		shadowOf(list).performItemClick(0);
		assertEquals("https://themes.example/themes/blue-steel",
				shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(list).performItemClick(1);
		assertEquals("Crimson", shadowOf(dialog()).getTitle().toString());
		shadowOf(dialog()).clickOnItem(1);
		Intent donate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, donate.getAction());
		assertEquals("https://themes.example/donate/crimson", donate.getDataString());
	}

	@Test
	public void longClickOpenLink() {
		start();
		ListView list = activity.getListView();
		// Called directly with a null view; true means the long click was consumed. Row 3 offers
		// the link as entry 0, while row 2 goes through a second dialog before the link opens.
		assertTrue(activity.onItemLongClick(list, null, 3, 3));
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("https://themes.example/themes/minimal-white",
				shadowOf(activity).getNextStartedActivity().getDataString());
		activity.onItemLongClick(list, null, 2, 2);
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("https://themes.example/themes/gold-rush",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void titleButtonOpensTheThemeChooserWhenInstalled() {
		start();
		// With checkActivities on, Robolectric refuses intents that resolve to no activity, so the
		// click before the chooser is registered starts nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.btnTitle).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		ComponentName chooser = new ComponentName("com.tmobile.themechooser",
				"com.tmobile.themechooser.ThemeChooser");
		// The chooser only resolves once it has a MAIN/LAUNCHER filter.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooser, launcher);
		activity.findViewById(R.id.btnTitle).performClick();
		assertEquals(chooser, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void exitMenuCloses() {
		start();
		// Menu index 4 exits.
		shadowOf(activity).clickMenuItem(4);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void configurationChangeKeepsTheList() {
		start();
		filter(2);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// assertSame shows the activity is kept rather than recreated, and it keeps the same
		// adapter with the paid filter still applied.
		controller.configurationChange(landscape);
		assertSame(activity, controller.get());
		assertSame(activity.adapter, activity.getListView().getAdapter());
		assertEquals(List.of("Blue Steel", "Minimal White"), names());
	}

	@Test
	public void bannerOnlyWithoutToolboxPro() {
		start();
		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.ads);
		// Without the pro package, the ads container holds exactly one AdView.
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof AdView);

		PackageInfo pro = new PackageInfo();
		pro.packageName = "com.valdaza.liberty.toolboxpro";
		pro.versionName = "1.0";
		// Once the pro package is installed, the next start adds no banner.
		shadowOf(activity.getPackageManager()).installPackage(pro);
		start();
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ads)).getChildCount());
	}
}
