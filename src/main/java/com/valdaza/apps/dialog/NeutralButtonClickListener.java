/*
 * Binds ButtonClickListener to DialogInterface.BUTTON_NEUTRAL, so the listener receives that
 * constant as which.
 */
package com.valdaza.apps.dialog;

import android.content.DialogInterface;

final class NeutralButtonClickListener extends ButtonClickListener {
	NeutralButtonClickListener(DialogView dialogView, DialogInterface.OnClickListener listener) {
		super(dialogView, listener, DialogInterface.BUTTON_NEUTRAL);
	}
}
