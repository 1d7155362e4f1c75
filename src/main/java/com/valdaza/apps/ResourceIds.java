package com.valdaza.apps;

import com.valdaza.list.tmobile.themes.R;

/**
 * String ids of the theme popup; each also serves as the action id of its entry.
 */
public final class ResourceIds {
	public static final int UNINSTALL = R.string.uninstall;
	public static final int MARKET = R.string.market;
	public static final int FAVORITE_TOGGLE = R.string.favorite_toggle;
	public static final int ADD_FAVORITE = R.string.add_favorite;
	public static final int REMOVE_FAVORITE = R.string.remove_favorite;
	public static final int DETAILS = R.string.details;
	public static final int DEVELOPER_SITE = R.string.developer_site;
	public static final int EMAIL_DEVELOPER = R.string.email_developer;
	public static final int EMAIL_CHOOSER_TITLE = R.string.email_chooser_title;
}
