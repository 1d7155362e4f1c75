/*
 * Closes the warning dialog and saves the owner's current showWarning under
 * "tc_show_theme_chooser_warning", so the checkbox choice is stored only when this button is
 * pressed.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class WarningDismissListener implements DialogInterface.OnClickListener {
	final ThemeChooser owner;
	
	WarningDismissListener(ThemeChooser owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		final SharedPreferences.Editor editor = owner.prefs.edit();
		editor.putBoolean("tc_show_theme_chooser_warning", owner.showWarning);
		editor.commit();
	}
}
