/*
 * Closes the ROM filter dialog from its cancel button; romFilter keeps its previous value and no
 * filtering is rerun.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class CancelRomDialogListener implements DialogInterface.OnClickListener {

	final ThemeChooser chooser;

	CancelRomDialogListener(ThemeChooser chooser) {
		this.chooser = chooser;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
