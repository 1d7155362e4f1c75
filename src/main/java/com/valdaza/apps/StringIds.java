/*
 * Republishes 34 string resource ids from the themes app's R class as public constants of
 * com.valdaza.apps. Each field has the same name as its resource, so a renamed or removed string
 * breaks the build at its line here. Because the values come from R, they stay in step with the
 * resources on every build, unlike the literal numbers in AnimIds.
 */
package com.valdaza.apps;

import com.valdaza.list.tmobile.themes.R;

/**
 * String ids that the theme chooser names.
 */
public final class StringIds {
	/**
	 * Fields are in alphabetical order of their resource names. Adding new ones in the same order
	 * keeps a one-to-one check against strings.xml simple.
	 */
	public static final int all = R.string.all;
	public static final int all_developers = R.string.all_developers;
	public static final int apply_ascending = R.string.apply_ascending;
	public static final int apply_descending = R.string.apply_descending;
	public static final int cancel = R.string.cancel;
	public static final int default_action = R.string.default_action;
	public static final int default_action_message = R.string.default_action_message;
	public static final int descending = R.string.descending;
	public static final int developers = R.string.developers;
	public static final int dismiss = R.string.dismiss;
	public static final int dont_show_again = R.string.dont_show_again;
	public static final int downloads = R.string.downloads;
	public static final int exit = R.string.exit;
	public static final int favorites = R.string.favorites;
	public static final int filter = R.string.filter;
	public static final int free = R.string.free;
	public static final int google_play = R.string.google_play;
	public static final int loading = R.string.loading;
	public static final int no_favorites = R.string.no_favorites;
	public static final int no_themes = R.string.no_themes;
	public static final int paid = R.string.paid;
	public static final int price_filter = R.string.price_filter;
	public static final int rom = R.string.rom;
	public static final int search = R.string.search;
	/**
	 * sort heads the sort_* group. Each sort_* id is a separate resource; none of them is derived
	 * from another.
	 */
	public static final int sort = R.string.sort;
	public static final int sort_by = R.string.sort_by;
	public static final int sort_developer = R.string.sort_developer;
	public static final int sort_name = R.string.sort_name;
	public static final int sort_price = R.string.sort_price;
	public static final int sort_rating = R.string.sort_rating;
	public static final int theme_chooser = R.string.theme_chooser;
	/**
	 * The two theme_chooser_missing_* fields are separate ids. Changing one resource leaves the
	 * other as it was.
	 */
	public static final int theme_chooser_missing_message = R.string.theme_chooser_missing_message;
	public static final int theme_chooser_missing_title = R.string.theme_chooser_missing_title;
	public static final int theme_details = R.string.theme_details;
}
