/*
 * Drawable ids read from the themes app's R class and exposed as public constants of
 * com.valdaza.apps, so code in that package needs no import of R.
 */
package com.valdaza.apps;

import com.valdaza.list.tmobile.themes.R;

public final class DrawableIds {
	public static final int indeterminateSpinner = R.drawable.indeterminate_spinner;
	public static final int indeterminateSpinnerDim = R.drawable.indeterminate_spinner_dim;
	public static final int ic_search = R.drawable.ic_search;
	public static final int UNINSTALL_ICON = R.drawable.uninstall;
	public static final int FAVORITE_ON_ICON = R.drawable.favorite_on;
	public static final int FAVORITE_OFF_ICON = R.drawable.favorite_off;
	/**
	 * This is the same drawable that ThemeAdapter shows while a theme's icon is still loading.
	 */
	public static final int DEFAULT_ICON = R.drawable.default_icon;
	public static final int EMAIL_ICON = R.drawable.email;
}
