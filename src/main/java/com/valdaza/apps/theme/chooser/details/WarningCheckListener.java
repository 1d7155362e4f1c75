/*
 * Stores the inverse of the checkbox in owner.showWarning, so checking means do not show again;
 * the dialog button listeners persist it.
 */
package com.valdaza.apps.theme.chooser.details;

import android.widget.CompoundButton;

final class WarningCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ThemeChooser owner;
	
	WarningCheckListener(ThemeChooser owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.showWarning = !isChecked;
	}
}
