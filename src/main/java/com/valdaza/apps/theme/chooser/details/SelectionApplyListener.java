package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.List;

/**
 * Replaces chooser.selectedDownloads with the items checked in the dialog, then filters the list again. Every item
 * needs a Boolean entry in checkedStates.
 */
final class SelectionApplyListener implements DialogInterface.OnClickListener {

    final ThemeChooser chooser;
    private final List items;
    private final HashMap checkedStates;
    SelectionApplyListener(ThemeChooser chooser, List items, HashMap checkedStates) {
        this.chooser = chooser;
        this.items = items;
        this.checkedStates = checkedStates;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Clearing first makes the selection exactly the checked set, so unchecked items drop out.
        chooser.selectedDownloads.clear();
        for (String item : (List<String>) items) {
            if ((Boolean) checkedStates.get(item)) {
                chooser.selectedDownloads.add(item);
            }
        }
        chooser.applyFilters();
    }

}
