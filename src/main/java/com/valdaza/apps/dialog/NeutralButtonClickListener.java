package com.valdaza.apps.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a click on the neutral button to its listener, which dismisses the dialog itself.
 */
final class NeutralButtonClickListener implements View.OnClickListener {
	private final DialogView dialogView;
	private final DialogInterface.OnClickListener listener;

	NeutralButtonClickListener(DialogView dialogView, DialogInterface.OnClickListener listener) {
		this.dialogView = dialogView;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		if (listener != null)
			listener.onClick(dialogView, DialogInterface.BUTTON_NEUTRAL);
	}
}
