/*
 * Applies the developer filter when the dialog's filter button is pressed: it rebuilds
 * chooser.selectedDevelopers from developerIndex, then reruns applyFilters.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

import java.util.List;

final class DeveloperSelectListener implements DialogInterface.OnClickListener {

	final ThemeChooser chooser;
	private final List developerOptions;

	DeveloperSelectListener(ThemeChooser chooser, List developerOptions) {
		this.chooser = chooser;
		this.developerOptions = developerOptions;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		chooser.selectedDevelopers.clear();
		// Row 0 is the all-developers label, so every developer in themes is selected; otherwise
		// that row of developerOptions, e.g. index 2 is the second developer name.
		if (chooser.developerIndex == 0) {
			chooser.selectedDevelopers.addAll(chooser
					.getDeveloperList(chooser.themes));
		} else {
			chooser.selectedDevelopers.add((String) developerOptions
					.get(chooser.developerIndex));
		}
		chooser.applyFilters();
	}
}
