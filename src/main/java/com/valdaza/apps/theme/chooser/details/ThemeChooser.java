/*
 * Shows a list of themes inside a host activity and lets the user search, sort, filter and mark
 * favorites from an action-bar menu. Two lists are kept: themes holds every loaded theme and the
 * adapter's items hold what is on screen; search, filters and show-all clear and refill those
 * items from themes, while sorting reorders both lists. loadThemes starts a LoaderThread, and the
 * show-all, developer, price and downloads filters do nothing until populateTask has set loaded.
 * The dialog listener classes change this object's package fields before calling applyFilters, and
 * favorites and the default tap action live in the default SharedPreferences.
 */
package com.valdaza.apps.theme.chooser.details;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.valdaza.apps.DrawableIds;
import com.valdaza.apps.LayoutIds;
import com.valdaza.apps.StringIds;
import com.valdaza.apps.dialog.DialogParams;
import com.valdaza.apps.theme.chooser.adapter.ThemeAdapter;
import com.valdaza.apps.theme.chooser.actions.DownloadsComparator;
import com.valdaza.apps.theme.chooser.actions.SortOrder;
import com.valdaza.apps.theme.chooser.actions.SortType;
import com.valdaza.apps.theme.chooser.actions.ThemeActions;
import com.valdaza.apps.theme.chooser.actions.ThemeSorter;
import com.valdaza.apps.theme.chooser.model.ThemeInfo;
import com.valdaza.apps.views.ContentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ThemeChooser extends ContentView {

	/**
	 * Set by every constructor call, so getInstance returns the most recently created chooser, or
	 * null before any exists.
	 */
	private static ThemeChooser instance;

	// List settings
	public List themes; // All loaded themes; the adapter holds the filtered view
	public ThemeAdapter adapter;
	/**
	 * Download level labels that pass applyFilters; menu case 4 resets it to every level from
	 * getDownloadLevels.
	 */
	List selectedDownloads;

	/**
	 * When true, applyFilters keeps only favorite themes, and removeFavorite also drops the
	 * unfavorited theme from the shown list.
	 */
	private boolean favoritesOnly;	
	/**
	 * Price flags for applyFilters: a theme is free only when its price text equals free ignoring
	 * case, and any other price counts as paid.
	 */
	boolean showFree = true;
	boolean showPaid = true;
	
	/**
	 * Offered after the localized all label in the ROM dialog; applyFilters looks for the chosen
	 * label inside each theme name.
	 */
	private static final String[] ROM_NAMES = {
		"CM7", "CM9", "CM10", "AOKP"
	};
	/**
	 * Holds the localized all label, meaning no ROM filtering, or a label chosen in the ROM
	 * dialog.
	 */
	String romFilter;
	
	// Sorting
	SortType sortType;
	/**
	 * Reset by menu case 3 each time the sort dialog opens: sortDescending starts true and
	 * sortIndex becomes the row of the current sortType, or -1.
	 */
	boolean sortDescending;
	int sortIndex;
	
	// Developer list
	List selectedDevelopers;
	/**
	 * Row last tapped in the developer dialog, where 0 is the all-developers row;
	 * DeveloperIndexListener writes it and DeveloperSelectListener reads it.
	 */
	int developerIndex;
	
	boolean initialized;
	/**
	 * Set true by populateTask; menu cases 4, 5 and 7 and showDownloadsDialog return early while
	 * it is false.
	 */
	boolean loaded = false;
	/**
	 * Stored as tc_show_theme_chooser_warning by the warning's buttons. It starts as the warning's
	 * "don't show again" box does: checked.
	 */
	boolean showWarning = false;

	// Google Play integration 
	boolean openGooglePlayByDefault = false;

	// Preferences
	SharedPreferences prefs;

	// UI thread handler
	Handler uiHandler;

	// Listeners
	AdapterView.OnItemClickListener itemClickListener = new ThemeClickListener(this);
	AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener(this);
	Runnable populateTask = new PopulateListRunnable(this);

	/**
	 * Create a new ThemeChooser to view developer themes.
	 * 
	 * @param activity
	 *            The activity whose content view hosts this ThemeChooser
	 */
	public ThemeChooser(Activity activity) {
		// The root of the activity's view hierarchy, reached through its content frame, is passed
		// to ContentView as the root view.
		this(activity, (ViewGroup) activity.findViewById(android.R.id.content).getRootView());
	}

	private ThemeChooser(Context context, ViewGroup rootView) {
		super(context, rootView);
		instance = this;

		adapter = new ThemeAdapter(context);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		openGooglePlayByDefault = prefs.getBoolean(
				"tc_open_google_play_as_default_action", false);
		// The stored sort type and default-action choice are restored first; romFilter starts as
		// the all label so no ROM filtering applies.
		sortType = ThemeSorter.loadSortType(prefs);
		romFilter = context.getString(StringIds.all);

		// A Handler built without arguments uses the current thread's looper, so the chooser must
		// be constructed on the UI thread for uiHandler to post there.
		uiHandler = new Handler();

		// The warning appears only when the theme chooser package is absent and
		// tc_show_theme_chooser_warning is still true, its default when never stored.
		if (!ThemeActions.isPackageInstalled(context, "com.tmobile.themechooser")) {
			Log.i("ThemeList", "The Theme Chooser is not installed on this device!");
			if (prefs.getBoolean("tc_show_theme_chooser_warning", true)) {
				new DialogParams(context)
						.setTitle(StringIds.theme_chooser_missing_title)
						.setMessage(StringIds.theme_chooser_missing_message)
						.setCheckBox(StringIds.dont_show_again, true,
								new WarningCheckListener(this))
						.setPositiveButton(StringIds.exit, new WarningExitListener(this))
						.setNegativeButton(StringIds.dismiss,
								new WarningDismissListener(this)).show();
			}
		}
	}

	public static ThemeChooser getInstance() {
		return instance;
	}

	/**
	 * Map a sort option label and order to the matching sort type.
	 */
	SortType getSortType(String sortName, SortOrder order) {
		// Labels are compared as localized strings, so sortName must be one of the same labels the
		// sort dialog offers; any other label gives DEFAULT_SORT.
		if (sortName.equals(context.getString(StringIds.sort_name))) {
			// Any order other than ASCENDING, including null, gives the descending variant.
			return order == SortOrder.ASCENDING ? SortType.NAME_ASCENDING
					: SortType.NAME_DESCENDING;
		} else if (sortName.equals(context.getString(StringIds.sort_developer))) {
			return order == SortOrder.ASCENDING ? SortType.DEVELOPER_ASCENDING
					: SortType.DEVELOPER_DESCENDING;
		} else if (sortName.equals(context.getString(StringIds.sort_price))) {
			return order == SortOrder.ASCENDING ? SortType.PRICE_ASCENDING
					: SortType.PRICE_DESCENDING;
		} else if (sortName.equals(context.getString(StringIds.sort_rating))) {
			return order == SortOrder.ASCENDING ? SortType.RATING_ASCENDING
					: SortType.RATING_DESCENDING;
		} else if (sortName.equals(context.getString(StringIds.downloads))) {
			return order == SortOrder.ASCENDING ? SortType.DOWNLOADS_ASCENDING
					: SortType.DOWNLOADS_DESCENDING;
		}
		return ThemeSorter.DEFAULT_SORT;
	}

	/**
	 * Set the favorite flag of each theme from the saved favorites.
	 */
	void markFavorites(List themes) {
		// Each theme is marked by an exact, case-sensitive name match against the stored
		// favorites; an unlisted theme is set false, so stale flags are cleared.
		String[] favorites = getFavorites();
		for (ThemeInfo theme : (List<ThemeInfo>) themes) {
			boolean isFavorite = false;
			for (String favorite : favorites) {
				if (favorite.equals(theme.getName())) {
					isFavorite = true;
					break;
				}
			}
			theme.setFavorite(isFavorite);
		}
	}

	/**
	 * Get a sorted list of the developers of the given themes.
	 * 
	 * @return A list of developers who made the given themes.
	 */
	List getDeveloperList(List themes) {
		// contains is case-sensitive, so A and a both stay, and the stable sort keeps their
		// first-seen order: developers b, A, b, a give [A, a, b].
		List list = new ArrayList();
		for (ThemeInfo theme : (List<ThemeInfo>) themes) {
			if (!list.contains(theme.getDeveloper())) {
				list.add(theme.getDeveloper());
			}
		}
		Collections.sort(list, new IgnoreCaseComparator(this));
		return list;
	}

	/**
	 * Get all theme downloads numeric boundaries from the list of themes
	 * 
	 * @param themes
	 *            List of themes to get download levels from
	 * @return A list of download number boundaries
	 */
	static List getDownloadLevels(List themes) {
		// Distinct download labels ordered by a descending DownloadsComparator; the result backs
		// the downloads dialog rows and is what menu case 4 selects in full.
		List list = new ArrayList();
		for (ThemeInfo theme : (List<ThemeInfo>) themes)
			if (!list.contains(theme.getDownloads())) {
				list.add(theme.getDownloads());
			}
		Collections.sort(list, new DownloadsComparator(SortOrder.DESCENDING));
		return list;
	}

	/**
	 * Show a dialog for choosing which ROM to filter the themes by.
	 */
	private void showRomDialog() {
		// Row 0 is the localized all label, then ROM_NAMES in order; RomSelectListener gets this
		// same list so a tapped row index maps back to its label.
		List list = new ArrayList();
		list.add(context.getString(StringIds.all));
		list.addAll(Arrays.asList(ROM_NAMES));
		// Stays -1 when romFilter matches no row, and is passed as the preselected row.
		int index = -1;
		for (int i = 0; i < list.size(); i++) {
			String rom = (String) list.get(i);
			if (romFilter.equals(rom)) {
				index = i;
				break;
			}
		}
		DialogParams params = new DialogParams(context);
		params.setTitle(StringIds.rom).setSingleChoiceItems(
				(String[]) list.toArray(new String[0]), index,
				new RomSelectListener(this, list)).setNegativeButton(
				StringIds.cancel, new CancelRomDialogListener(this)).show();
	}

	/**
	 * Shows the download levels with the currently selected ones ticked; map starts from those
	 * ticks, DownloadLevelChoiceListener updates it on each tap, and both list and map go to the
	 * filter button's listener.
	 */
	private void showDownloadsDialog() {
		if (!loaded) return;
		List list = getDownloadLevels(themes);
		int size = list.size();
		boolean[] checked = new boolean[size];
		HashMap map = new HashMap();
		for (int i = 0; i < size; i++) {
			checked[i] = selectedDownloads.contains(list.get(i));
			map.put((String) list.get(i), checked[i]);
		}
		DialogParams params = new DialogParams(context);
		params.setTitle(StringIds.downloads).setMultiChoiceItems(
				(String[]) list.toArray(new String[0]), checked,
				new DownloadLevelChoiceListener(this, map, list)).setNegativeButton(StringIds.filter,
				new SelectionApplyListener(this, list, map)).setPositiveButton(StringIds.cancel,
				new DialogDismissListener(this)).show();
	}

	/**
	 * Favorites are one semicolon-joined string of theme names; split drops trailing empty
	 * entries, so the trailing ';' left by removeFavorite adds no extra name.
	 */
	final String[] getFavorites() {
		String allFavorites = prefs.getString("theme_chooser_favorites", "");
		String[] favorites = allFavorites.split(";");
		return favorites;
	}

	/**
	 * Sort the loaded themes and the shown themes by the current sort type.
	 */
	void sortThemes() {
		// Both lists are sorted so that a later applyFilters or search, which refill the shown
		// items by walking themes in order, keep the same order.
		ThemeSorter.sortList(themes, sortType);
		ThemeSorter.sortList(adapter.getItems(), sortType);
		adapter.notifyDataSetChanged();
	}

	public final void createMenu(Menu menu) {
		// Item ids must match the cases in onMenuItemSelected.
		menu.add(0, 3, 0, context.getString(StringIds.sort)).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		SubMenu subMenu = menu.addSubMenu(context.getString(StringIds.filter));
		subMenu.add(0, 4, 0, context.getString(StringIds.all));
		subMenu.add(0, 5, 0, context.getString(StringIds.developers));
		subMenu.add(0, 6, 0, context.getString(StringIds.rom));
		subMenu.add(0, 7, 0, context.getString(StringIds.price_filter));
		subMenu.add(0, 8, 0, context.getString(StringIds.downloads));
		subMenu.add(0, 2, 0, context.getString(StringIds.favorites));
		// getItem gives the submenu's own entry in the action bar, which is where the show-always
		// flag applies.
		subMenu.getItem().setShowAsAction(
				MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		MenuItem searchItem = menu.add(0, 1, 0, context.getString(StringIds.search));
        searchItem.setIcon(DrawableIds.ic_search).setActionView(LayoutIds.search_view).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		// The action view comes from the search_view layout and must be an EditText, or this cast
		// throws ClassCastException.
		EditText searchView = (EditText)searchItem.getActionView();
		searchView.addTextChangedListener(new SearchTextWatcher(this));
		searchItem.setOnActionExpandListener(new SearchExpandListener(this, searchView));
		// The item that launches the theme chooser app, id 9, is added only when its package info
		// is found.
		PackageInfo tcPackageInfo = ThemeActions.getPackageInfo(context, "com.tmobile.themechooser");
		if (tcPackageInfo != null)
		{
		  Drawable icon = tcPackageInfo.applicationInfo.loadIcon(context.getPackageManager());
		  menu.add(0, 9, 0, context.getString(StringIds.theme_chooser)).setIcon(icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		menu.add(0, 10, 0, context.getString(StringIds.default_action)).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
	}

	/**
	 * Rewrites the stored string without any entry equal to the name, putting ';' after each kept
	 * one: a;b;c minus b gives a;c;. The favorite flag is then cleared on every theme with that
	 * name in both lists.
	 */
	public final void removeFavorite(ThemeInfo themeInfo) {
		String themeName = themeInfo.getName();
		String allFavorites = prefs.getString("theme_chooser_favorites", "");
		String[] favorites = allFavorites.split(";");
		StringBuilder newFavoritesBuilder = new StringBuilder();
		for (String favorite : favorites) {
			if (!favorite.equals(themeName)) {
				newFavoritesBuilder.append(favorite + ";");
			}
		}
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("theme_chooser_favorites", newFavoritesBuilder.toString());
		edit.commit();
		themeInfo.setFavorite(false);
		for (ThemeInfo ti : (List<ThemeInfo>) themes) {
			if (themeInfo.getName().equals(ti.getName())) {
				ti.setFavorite(false);
			}
		}
		for (ThemeInfo ti : (List<ThemeInfo>) adapter.getItems()) {
			if (themeInfo.getName().equals(ti.getName())) {
				ti.setFavorite(false);
			}
		}
		// In favorites-only mode the theme no longer passes the filter, so the first shown item
		// equal to themeInfo is removed instead of rerunning applyFilters.
		if (favoritesOnly) {
			adapter.getItems().remove(themeInfo);
		}
		adapter.notifyDataSetChanged();
	}

	public final void loadThemes() {
		// The list is hidden and the loading message shown before LoaderThread starts its work in
		// the background.
		hideDisplay();
		showMessage(StringIds.loading);
		LoaderThread thread = new LoaderThread(this);
		thread.start();
	}
	
	/**
	 * Refills the shown list from all themes whose name contains the text, ignoring case; the
	 * current filters are not applied, and empty text shows every theme.
	 */
	public final void search(String search)
	{
		adapter.getItems().clear();
		search = search.toLowerCase();
		for (ThemeInfo item : (List<ThemeInfo>)themes)
		{
			if (item.getName().toLowerCase().contains(search))
			{
				adapter.getItems().add(item);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Appends the name to the stored string, inserting ';' only after existing text: a;b plus c
	 * gives a;b;c. A name already stored returns at once with nothing saved or flagged.
	 */
	public final void addFavorite(ThemeInfo themeInfo) {
		String themeName = themeInfo.getName();
		String allFavorites = prefs.getString("theme_chooser_favorites", "");
		String[] favorites = getFavorites();
		for (String favorite : favorites) {
			if (favorite.equals(themeName)) {
				return;
			}
		}
		if (allFavorites.length() > 0) {
			allFavorites = allFavorites + ";";
		}
		allFavorites = allFavorites + themeName;
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("theme_chooser_favorites", allFavorites);
		edit.commit();
		// Sets the flag on the passed object and on each same-named theme in both lists, so every
		// shown entry matches what is stored.
		themeInfo.setFavorite(true);
		for (ThemeInfo ti : (List<ThemeInfo>)themes) {
			if (themeInfo.getName().equals(ti.getName())) {
				ti.setFavorite(true);
			}
		}
		for (ThemeInfo ti : (List<ThemeInfo>) adapter.getItems()) {
			if (themeInfo.getName().equals(ti.getName())) {
				ti.setFavorite(true);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Refills the shown list, in themes order, with each theme whose developer is in
	 * selectedDevelopers, whose price kind is enabled, that is a favorite when favoritesOnly is
	 * on, whose download label is in selectedDownloads, and whose name holds romFilter unless that
	 * is the all label.
	 */
	public final void applyFilters() {
		// Returns without change if the adapter or its item list is not set up yet.
		if (adapter == null || adapter.getItems() == null) return;
		adapter.getItems().clear();
		for (ThemeInfo item : (List<ThemeInfo>) themes) {
			if (selectedDevelopers.contains(item.getDeveloper())) {
				boolean add;
				boolean isFree = item.getPrice().equalsIgnoreCase("free");
				// A free theme needs showFree and any other needs showPaid; with both flags off
				// the shown list ends up empty.
				if (isFree && showFree || !isFree && showPaid) {
					if (favoritesOnly && !item.isFavorite()) {
						continue;
					}
					if (selectedDownloads.contains(item.getDownloads())) {
						add = true;
					} else {
						continue;
					}
					// The match ignores case: romFilter CM9 keeps a theme named Foo cm9 but drops
					// Foo CM10.
					if (!romFilter.equals(context.getString(StringIds.all)))
					{
						if (!item.getName().toLowerCase().contains(romFilter.toLowerCase()))
						{
							continue;
						}
					}
					if (add) {
						adapter.getItems().add(item);
					}	
				}

			}
		}
		adapter.notifyDataSetChanged();
	}

	private TextWatcher searchWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			search(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};
	
	/**
	 * Handles the item ids assigned in createMenu, returning true for each of them and false for
	 * any other id.
	 */
	public final boolean onMenuItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 9:
			ThemeActions.launchThemeChooser(context);
			return true;
		case 2:
			// Favorites-only is turned on only when at least one stored name is non-blank;
			// otherwise a toast says there are none and the filter stays off.
			if (favoritesOnly) {
				favoritesOnly = false;
				applyFilters();
			} else {
				boolean hasFavorites = false;
				String[] favorites = getFavorites();
				for (String favorite : favorites) {
					if (!favorite.trim().equals("")) {
						hasFavorites = true;
						break;
					}
				}
				if (hasFavorites) {
					favoritesOnly = true;
					applyFilters();
				} else {
					Toast.makeText(context, StringIds.no_favorites, Toast.LENGTH_LONG).show();
				}
			}
			return true;
		case 3:
			String[] options = {context.getString(StringIds.sort_name),
					context.getString(StringIds.sort_developer),
					context.getString(StringIds.sort_price),
					context.getString(StringIds.sort_rating),
					context.getString(StringIds.downloads)};
			// Preselects the row for the current sortType; sortIndex stays -1 if no case matches.
			sortDescending = true;
			sortIndex = -1;
			switch (sortType) 
			{
			case NAME_ASCENDING:
			case NAME_DESCENDING:
				sortIndex = 0;
				break;
			case DEVELOPER_ASCENDING:
			case DEVELOPER_DESCENDING:
				sortIndex = 1;
				break;
			case PRICE_ASCENDING:				
			case PRICE_DESCENDING:
				sortIndex = 2;
				break;
			case RATING_ASCENDING:				
			case RATING_DESCENDING:
				sortIndex = 3;
				break;
			case DOWNLOADS_ASCENDING:				
			case DOWNLOADS_DESCENDING:
				sortIndex = 4;
			}
			DialogParams sortParams = new DialogParams(context);
			sortParams.setCancelable(true).setCanceledOnTouchOutside(true)
					.setTitle(StringIds.sort_by)
					.setSingleChoiceItems(options, sortIndex, new ItemSelectListener(this))
					.setCheckBox(StringIds.descending, sortDescending, new CheckedChangeListener(this))
					.setPositiveButton(StringIds.apply_descending, new SortDescendingListener(this, options))
					.setNegativeButton(StringIds.apply_ascending, new SortAscendingListener(this, options)).show();
			return true;
		case 4:
			// Show all: every filter is reset to its widest value and all themes are copied to the
			// shown list directly, without applyFilters.
			if (!loaded) return true;
			favoritesOnly = false;
			selectedDownloads = getDownloadLevels(themes);
			selectedDevelopers = getDeveloperList(themes);
			showFree = true;
			showPaid = true;
			romFilter = context.getString(StringIds.all);
			adapter.getItems().clear();
			adapter.getItems().addAll(themes);
			adapter.notifyDataSetChanged();
			return true;
		case 5:
			// Row 0 is the all-developers label, followed by the developers in getDeveloperList
			// order.
			if (!loaded) return true;
			List list = new ArrayList();
			list.add(context.getString(StringIds.all_developers));
			list.addAll(getDeveloperList(themes));
			// Get the index of the previously selected developer
			developerIndex = 0;
			// A row is preselected only when exactly one developer is selected; otherwise row 0
			// stays.
			if (selectedDevelopers.size() == 1) {
				String selectedDeveloper = (String) selectedDevelopers.get(0);
				for (int i = 0; i < list.size(); i++) {
					String developer = (String) list.get(i);
					if (developer.equals(selectedDeveloper)) {
						developerIndex = i;
					}
				}
			}
			DialogParams developerParams = new DialogParams(context);
			developerParams.setTitle(StringIds.developers).setSingleChoiceItems(
					(String[]) list.toArray(new String[0]), developerIndex,
					new DeveloperIndexListener(this)).setNegativeButton(
					StringIds.filter, new DeveloperSelectListener(this, list))
					.setPositiveButton(StringIds.cancel,
							new CancelDeveloperDialogListener(this)).show();
			return true;
		case 6:
			showRomDialog();
			return true;
		case 8:
			showDownloadsDialog();
			return true;
		case 7:
			if (!loaded) return true;
			String[] priceOptions = { context.getString(StringIds.free),
					context.getString(StringIds.paid) };
			// The dialog opens ticked from the current showFree and showPaid flags.
			boolean[] checkedOptions = { showFree, showPaid };
			DialogParams priceParams = new DialogParams(context);
			priceParams.setTitle(StringIds.price_filter).setMultiChoiceItems(priceOptions,
					checkedOptions, new MultiChoiceListener(this)).setPositiveButton(StringIds.cancel,
					new DismissOnlyListener(this)).setNegativeButton(
					StringIds.filter,
					new DismissAndFilterListener(this)).show();
			return true;
		case 10:
			String[] actionOptions = new String[] {
					context.getString(StringIds.theme_details), context.getString(StringIds.google_play) };
			DialogParams defaultActionParams = new DialogParams(context);
			// Row 1 is preselected when store pages are the default; a tap applies and saves at
			// once through GooglePlayDefaultListener, so only a cancel button is added.
			int whichSelected = openGooglePlayByDefault ? 1 : 0;
			defaultActionParams.setTitle(StringIds.default_action).setMessage(StringIds.default_action_message)
					.setSingleChoiceItems(actionOptions, whichSelected,
							new GooglePlayDefaultListener(this)).setNegativeButton(
							StringIds.cancel,
							new CancelPlayDialogListener(this)).show();
			return true;
		}
		return false;
	}

}
