/*
 * Binds ButtonClickListener to DialogInterface.BUTTON_POSITIVE, so the listener receives that
 * constant as which.
 */
package com.valdaza.apps.dialog;

import android.content.DialogInterface;

final class PositiveButtonClickListener extends ButtonClickListener {
	PositiveButtonClickListener(DialogView dialogView, DialogInterface.OnClickListener listener) {
		super(dialogView, listener, DialogInterface.BUTTON_POSITIVE);
	}
}
