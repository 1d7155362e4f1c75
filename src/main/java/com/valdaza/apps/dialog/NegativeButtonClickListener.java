package com.valdaza.apps.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a click on the negative button to its listener, which dismisses the dialog itself.
 */
final class NegativeButtonClickListener implements View.OnClickListener {
	private final DialogView dialogView;
	private final DialogInterface.OnClickListener listener;

	NegativeButtonClickListener(DialogView dialogView, DialogInterface.OnClickListener listener) {
		this.dialogView = dialogView;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		if (listener != null)
			listener.onClick(dialogView, DialogInterface.BUTTON_NEGATIVE);
	}
}
