/*
 * Stores the tapped row position as chooser.sortIndex and leaves the dialog open; the sort button
 * listeners later use it to index sortKeys.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class ItemSelectListener implements DialogInterface.OnClickListener {

    final ThemeChooser chooser;

    ItemSelectListener(ThemeChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        chooser.sortIndex = which;
    }

}
