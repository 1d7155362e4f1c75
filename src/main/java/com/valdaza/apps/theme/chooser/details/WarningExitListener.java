/*
 * Saves showWarning under the same key as WarningDismissListener, then also leaves the screen by
 * finishing the owner's context when it is an Activity.
 */
package com.valdaza.apps.theme.chooser.details;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class WarningExitListener implements DialogInterface.OnClickListener {
	final ThemeChooser owner;
	
	WarningExitListener(ThemeChooser owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		final SharedPreferences.Editor editor = owner.prefs.edit();
		editor.putBoolean("tc_show_theme_chooser_warning", owner.showWarning);
		editor.commit();

		// For any other context only the dialog closes and the preference is saved.
		if (owner.context instanceof Activity) {
			((Activity) owner.context).finish();
		}
	}
}
