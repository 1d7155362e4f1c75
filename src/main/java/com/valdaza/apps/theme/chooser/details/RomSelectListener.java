/*
 * Sets chooser.romFilter to the tapped ROM label and reruns applyFilters, so a tap filters at once
 * without a confirm button.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

import java.util.List;

final class RomSelectListener implements DialogInterface.OnClickListener {

	final ThemeChooser chooser;
	private final List romOptions;

	RomSelectListener(ThemeChooser chooser, List romOptions) {
		this.chooser = chooser;
		this.romOptions = romOptions;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		chooser.romFilter = (String) romOptions.get(which);
		chooser.applyFilters();
	}
}
