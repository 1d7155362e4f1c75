/*
 * Republishes style ids from the themes app's generated R class as public constants of
 * com.valdaza.apps. Unlike the literal numbers in AnimIds, these read R, so they follow the
 * resources on each build.
 */
package com.valdaza.apps;

import com.valdaza.list.tmobile.themes.R;

/**
 * Style ids: dialog themes for Dialog(context, theme) and popup animation styles for
 * setAnimationStyle.
 */
public final class AttrIds {
	/**
	 * These five are the dialog themes. A renamed or removed style breaks the build at its line
	 * here.
	 */
	public static final int dialogTheme = R.style.DialogTheme;
	public static final int dialogThemeTop = R.style.DialogTheme_Top;
	public static final int dialogThemeDim = R.style.DialogTheme_Dim;
	public static final int dialogThemeFallback = R.style.DialogTheme_Fallback;
	public static final int dialogThemeEmpty = R.style.DialogTheme_Empty;
	/**
	 * The six popup animation styles follow, one per name in R.style.PopupAnimation_*.
	 */
	public static final int popUpLeft = R.style.PopupAnimation_UpLeft;
	public static final int popDownLeft = R.style.PopupAnimation_DownLeft;
	public static final int popUpRight = R.style.PopupAnimation_UpRight;
	public static final int popDownRight = R.style.PopupAnimation_DownRight;
	public static final int popUpCenter = R.style.PopupAnimation_UpCenter;
	public static final int popDownCenter = R.style.PopupAnimation_DownCenter;
}
