/*
 * Handles a row tapped in the default-action dialog: it closes the dialog, sets whether a tapped
 * theme opens its store page, and saves that choice.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class GooglePlayDefaultListener implements DialogInterface.OnClickListener {

	final ThemeChooser chooser;

	GooglePlayDefaultListener(ThemeChooser chooser) {
		this.chooser = chooser;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Row 0 is the theme details option and row 1 the Google Play page, the order built in
		// ThemeChooser's menu case 10.
		if (which == 0) {
			chooser.openGooglePlayByDefault = false;
		} else {
			chooser.openGooglePlayByDefault = true;
		}
		SharedPreferences.Editor edit = chooser.prefs.edit();
		edit.putBoolean("tc_open_google_play_as_default_action",
				chooser.openGooglePlayByDefault);
		edit.commit();
	}
}
