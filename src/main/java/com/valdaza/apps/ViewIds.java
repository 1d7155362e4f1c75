/*
 * Republishes 41 view ids from the themes app's R class as public constants of com.valdaza.apps.
 * Field names match the R.id names one to one, so renaming an id in a layout breaks the build at
 * its line here instead of failing at run time. The fields are in alphabetical order, which makes
 * a missing or extra id easy to spot against the layouts.
 */
package com.valdaza.apps;

import com.valdaza.list.tmobile.themes.R;

public final class ViewIds {
	/**
	 * The three buttonDivider ids are distinct. Code that hides a button and its divider must pick
	 * the matching numbered id.
	 */
	public static final int buttonBar = R.id.buttonBar;
	public static final int buttonDivider1 = R.id.buttonDivider1;
	public static final int buttonDivider2 = R.id.buttonDivider2;
	public static final int buttonDivider3 = R.id.buttonDivider3;
	public static final int checkBoxRow = R.id.checkBoxRow;
	public static final int customLayout = R.id.customLayout;
	public static final int downArrow = R.id.downArrow;
	public static final int gridView = R.id.gridView;
	public static final int icon = R.id.icon;
	public static final int inputCheckBox = R.id.inputCheckBox;
	public static final int inputText = R.id.inputText;
	public static final int itemContainer = R.id.itemContainer;
	public static final int listView = R.id.listView;
	public static final int loadingLayout = R.id.loadingLayout;
	public static final int messageScroll = R.id.messageScroll;
	public static final int messageText = R.id.messageText;
	/**
	 * negativeButton, neutralButton and positiveButton are three separate ids, in the same order
	 * as the three ButtonClickListener subclasses in the dialog package.
	 */
	public static final int negativeButton = R.id.negativeButton;
	public static final int neutralButton = R.id.neutralButton;
	public static final int positiveButton = R.id.positiveButton;
	public static final int progressBar = R.id.progressBar;
	public static final int progressCount = R.id.progressCount;
	public static final int progressLayout = R.id.progressLayout;
	public static final int progressMessage = R.id.progressMessage;
	public static final int progressPercent = R.id.progressPercent;
	public static final int screenshotsLayout = R.id.screenshotsLayout;
	public static final int screenshotsScroll = R.id.screenshotsScroll;
	public static final int statusLayout = R.id.statusLayout;
	public static final int statusProgress = R.id.statusProgress;
	public static final int statusText = R.id.statusText;
	public static final int subtitleText = R.id.subtitleText;
	public static final int themeDownloads = R.id.themeDownloads;
	/**
	 * This is R.id.themeRating, the same id ThemeAdapter uses to find each row's RatingBar, so
	 * both refer to one view id.
	 */
	public static final int themeRating = R.id.themeRating;
	public static final int themeTitle = R.id.themeTitle;
	public static final int title = R.id.title;
	public static final int titleCheckBox = R.id.titleCheckBox;
	public static final int titleIcon = R.id.titleIcon;
	public static final int titleLayout = R.id.titleLayout;
	public static final int titleProgress = R.id.titleProgress;
	public static final int titleText = R.id.titleText;
	public static final int upArrow = R.id.upArrow;
	/**
	 * Any view looked up by one of these ids must exist in the layout that is inflated, or
	 * findViewById returns null.
	 */
	public static final int webView = R.id.webView;
}
