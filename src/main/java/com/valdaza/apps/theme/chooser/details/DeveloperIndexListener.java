/*
 * Records the tapped row of the developer dialog in chooser.developerIndex, where the filter
 * button's listener reads it later.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class DeveloperIndexListener implements DialogInterface.OnClickListener {

	final ThemeChooser chooser;

	DeveloperIndexListener(ThemeChooser chooser) {
		this.chooser = chooser;
	}

	public final void onClick(DialogInterface dialog, int which) {
		chooser.developerIndex = which;
	}
}
