/*
 * Closes the default-action dialog from its cancel button, leaving openGooglePlayByDefault and its
 * stored preference as they were.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class CancelPlayDialogListener implements DialogInterface.OnClickListener {

	final ThemeChooser chooser;

	CancelPlayDialogListener(ThemeChooser chooser) {
		this.chooser = chooser;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
