/*
 * Closes the developer filter dialog from its cancel button, leaving selectedDevelopers and the
 * shown theme list unchanged.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class CancelDeveloperDialogListener implements DialogInterface.OnClickListener {

	final ThemeChooser chooser;

	CancelDeveloperDialogListener(ThemeChooser chooser) {
		this.chooser = chooser;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
