/*
 * Closes the dialog for any button, ignoring which; it changes no chooser state and does not
 * refresh the list.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    final ThemeChooser chooser;

    DialogDismissListener(ThemeChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
