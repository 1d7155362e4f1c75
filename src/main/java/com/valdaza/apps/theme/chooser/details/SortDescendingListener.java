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
     * sortIndex must be a valid index into sortKeys. The new sortType is stored, also in the
     * preferences, before sorting, and the list is refreshed even when no sort ran.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        chooser.sortType = chooser.getSortType(sortKeys[chooser.sortIndex],
                SortOrder.DESCENDING);
        ThemeSorter.saveSortType(chooser.prefs, chooser.sortType);
        if (chooser.sortDescending) {
            ThemeSorter.sortList(chooser.themes, chooser.sortType);
        }
        chooser.applyFilters();
    }

}
