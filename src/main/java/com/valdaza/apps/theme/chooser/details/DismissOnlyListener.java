/*
 * Dismisses the dialog whatever button was pressed, leaving the chooser's filters, sort and list
 * as they are.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class DismissOnlyListener implements DialogInterface.OnClickListener {

    final ThemeChooser chooser;

    DismissOnlyListener(ThemeChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
