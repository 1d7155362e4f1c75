package com.valdaza.apps.theme.chooser.details;

import android.content.DialogInterface;

import com.valdaza.apps.theme.chooser.actions.SortOrder;
import com.valdaza.apps.theme.chooser.actions.ThemeSorter;

final class SortDescendingListener implements DialogInterface.OnClickListener {

    final ThemeChooser chooser;
    private final String[] sortKeys;

    SortDescendingListener(ThemeChooser chooser, String[] sortKeys) {
        this.chooser = chooser;
        this.sortKeys = sortKeys;
    }

    /**
     * selectedSortIndex must be a valid index into sortKeys. The new sortType is stored before
     * sorting, and the list is refreshed even when no sort ran.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        chooser.sortType = ThemeChooser.sortTypeFor(chooser, sortKeys[chooser.selectedSortIndex],
                SortOrder.DESCENDING);
        if (chooser.applySort) {
            ThemeSorter.sortList(chooser.themes, chooser.sortType);
        }
        ThemeChooser.refreshList(chooser);
    }

}
