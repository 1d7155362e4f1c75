package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.List;

/**
 * Replaces chooser.selectedThemes with the items checked in the dialog, then reloads. Every item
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
        chooser.selectedThemes.clear();
        for (String item : (List<String>) items) {
            if ((Boolean) checkedStates.get(item)) {
                chooser.selectedThemes.add(item);
            }
        }
        chooser.loadThemes();
    }

}
