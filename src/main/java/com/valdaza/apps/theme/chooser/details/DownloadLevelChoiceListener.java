/*
 * Tracks ticks in the downloads multi-choice dialog, storing isChecked under the tapped level's
 * label in the map shared with the filter button's listener.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.List;

final class DownloadLevelChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

	final ThemeChooser chooser;
	private final HashMap checkedStates;
	private final List levels;

	DownloadLevelChoiceListener(ThemeChooser chooser, HashMap checkedStates,
			List levels) {
		this.chooser = chooser;
		this.checkedStates = checkedStates;
		this.levels = levels;
	}

	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which indexes levels directly because the dialog rows were built from this same list.
		checkedStates.put((String) levels.get(which), isChecked);
	}
}
