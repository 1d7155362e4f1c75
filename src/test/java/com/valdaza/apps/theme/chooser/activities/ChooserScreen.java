/*
 * Test helper that starts the servers, launches ThemeChooserLite and waits until its ListView has
 * an adapter, then offers reads of the themes shown and steps that drive menus and dialogs.
 * select, dialog and press each run a Wait.until pass with an always-true condition before the
 * caller reads results.
 */
package com.valdaza.apps.theme.chooser.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;
import com.valdaza.apps.theme.chooser.model.ThemeInfo;
import com.valdaza.list.tmobile.themes.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Wait;

/**
 * Test helper: ThemeChooserLite started from its launcher, loaded from the servers' stand-in.
 */
final class ChooserScreen {
	final ThemeChooserLite activity;
	final ListView list;

	ChooserScreen() {
		Wait.startServers();
		activity = Robolectric.setupActivity(ThemeChooserLite.class);
		list = (ListView) activity.findViewById(R.id.listView);
		// Construction returns only once the list has an adapter, so callers can read names right
		// away.
		Wait.until(() -> list.getAdapter() != null);
	}

	List<String> names() {
		List<String> names = new ArrayList<String>();
		// An adapter with no items gives an empty list.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add(theme(i).getName());
		return names;
	}

	ThemeInfo theme(int position) {
		return (ThemeInfo) list.getAdapter().getItem(position);
	}

	/** The options menu as the platform builds it. */
	Menu menu() {
		// A new menu is built on each call, so a change such as a newly installed package shows up
		// in the next menu.
		Menu menu = new MenuBuilder(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	/** Selects a menu item; a dialog it opens is returned. */
	Dialog select(int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		return dialog();
	}

	static Dialog dialog() {
		Wait.until(() -> true);
		// If the selected item opened no dialog, this returns whichever dialog was shown last.
		return ShadowDialog.getLatestDialog();
	}

	static void tap(Dialog dialog, int item) {
		shadowOf((ListView) dialog.findViewById(R.id.listView)).performItemClick(item);
	}

	static void press(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		Wait.until(() -> true);
	}
}
