package com.valdaza.apps.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a click on one of the dialog's buttons to its listener, with that button's BUTTON_
 * constant. The listener dismisses the dialog itself.
 */
class ButtonClickListener implements View.OnClickListener {
	private final DialogView dialogView;
	private final DialogInterface.OnClickListener listener;
	private final int which;

	ButtonClickListener(DialogView dialogView, DialogInterface.OnClickListener listener, int which) {
		this.dialogView = dialogView;
		this.listener = listener;
		this.which = which;
	}

	@Override
	public final void onClick(View view) {
		if (listener != null)
			listener.onClick(dialogView, which);
	}
}
