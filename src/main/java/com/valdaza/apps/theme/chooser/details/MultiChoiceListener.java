/*
 * Mirrors checkbox changes from a multi-choice dialog into chooser.showFree and chooser.showPaid.
 * It only stores the flags and does not refilter, so a refresh has to come from elsewhere, such as
 * DismissAndFilterListener.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final ThemeChooser chooser;

    MultiChoiceListener(ThemeChooser chooser) {
        this.chooser = chooser;
    }

    /**
     * Index 0 toggles free themes, and every other index toggles paid themes.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (which == 0) {
            chooser.showFree = isChecked;
        } else {
            chooser.showPaid = isChecked;
        }
    }

}
