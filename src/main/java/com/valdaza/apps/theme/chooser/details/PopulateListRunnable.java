/*
 * Replaces the chooser's loading message with the filled theme list, attaching the adapter and
 * click handlers, then sets loaded so the filter menu cases stop returning early.
 */
package com.valdaza.apps.theme.chooser.details;

import com.valdaza.apps.StringIds;
import com.valdaza.apps.views.DisplayMode;

import java.util.ArrayList;
import java.util.List;

final class PopulateListRunnable implements Runnable {

	final ThemeChooser chooser;

	PopulateListRunnable(ThemeChooser chooser) {
		this.chooser = chooser;
	}

	public final void run() {
		chooser.hideLoading();
		chooser.setDisplayMode(DisplayMode.ListView);
		chooser.setStatusMessage(chooser.themes.isEmpty(), StringIds.no_themes);
		// items is a separate list from themes, so clearing it during filtering cannot empty the
		// full theme list.
		List items = new ArrayList();
		items.addAll(chooser.themes);
		chooser.adapter.setItems(items);
		chooser.listView.setAdapter(chooser.adapter);
		chooser.listView.setFastScrollEnabled(true);
		chooser.listView.setOnItemClickListener(chooser.itemClickListener);
		chooser.listView.setOnItemLongClickListener(chooser.itemLongClickListener);
		chooser.loaded = true;
	}
}
