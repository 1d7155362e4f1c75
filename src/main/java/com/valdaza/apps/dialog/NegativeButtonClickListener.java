/*
 * Binds ButtonClickListener to DialogInterface.BUTTON_NEGATIVE, so the listener receives that
 * constant as which.
 */
package com.valdaza.apps.dialog;

import android.content.DialogInterface;

final class NegativeButtonClickListener extends ButtonClickListener {
	NegativeButtonClickListener(DialogView dialogView, DialogInterface.OnClickListener listener) {
		super(dialogView, listener, DialogInterface.BUTTON_NEGATIVE);
	}
}
