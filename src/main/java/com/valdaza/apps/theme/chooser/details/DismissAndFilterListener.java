package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class DismissAndFilterListener implements DialogInterface.OnClickListener {

    final ThemeChooser chooser;

    DismissAndFilterListener(ThemeChooser chooser) {
        this.chooser = chooser;
    }

    /**
     * Closes the dialog and then filters the loaded themes by the chooser's current state.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        chooser.applyFilters();
    }

}
