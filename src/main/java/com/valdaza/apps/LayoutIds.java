/*
 * Layout ids from the themes app's R class, republished as public constants of com.valdaza.apps.
 */
package com.valdaza.apps;

import com.valdaza.list.tmobile.themes.R;

public final class LayoutIds {
	public static final int dialog = R.layout.dialog;
	public static final int actionPopup = R.layout.action_popup;
	public static final int actionItem = R.layout.action_item;
	public static final int search_view = R.layout.search_view;
}
