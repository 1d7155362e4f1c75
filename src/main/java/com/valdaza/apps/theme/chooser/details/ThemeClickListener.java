/*
 * Opens a tapped theme either on its Google Play page or in the theme details screen, depending on
 * the chooser's openGooglePlayByDefault, which the default-action dialog sets.
 */
package com.valdaza.apps.theme.chooser.details;

import android.view.View;
import android.widget.AdapterView;

import com.valdaza.apps.theme.chooser.actions.ThemeActions;
import com.valdaza.apps.theme.chooser.model.ThemeInfo;

final class ThemeClickListener implements AdapterView.OnItemClickListener {

	final ThemeChooser chooser;

	ThemeClickListener(ThemeChooser chooser) {
		this.chooser = chooser;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// position is looked up in the adapter, so it refers to the filtered, shown list rather
		// than the full themes list.
		ThemeInfo item = chooser.adapter.getTheme(position);
		if (chooser.openGooglePlayByDefault) {
			ThemeActions.openMarketPage(chooser.context, item);
		} else {
			ThemeActions.openThemeDetails(chooser.context, item);
		}
	}
}
