/*
 * Orders ThemeInfo objects by developer name, ignoring letter case because both names pass through
 * toLowerCase; DESCENDING swaps which theme is compared against the other.
 */
package com.valdaza.apps.theme.chooser.actions;

import java.util.Comparator;

import com.valdaza.apps.theme.chooser.model.ThemeInfo;

public final class DeveloperComparator implements Comparator {

    private SortOrder order;

    public DeveloperComparator(SortOrder order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        ThemeInfo t1 = (ThemeInfo) obj1;
        ThemeInfo t2 = (ThemeInfo) obj2;
        // For example, "beta" against "Alpha" compares "beta" with "alpha" and gives a positive
        // result in ascending order, so "Alpha" sorts first.
        return (order == SortOrder.ASCENDING) ? t1.getDeveloper().toLowerCase()
                .compareTo(t2.getDeveloper().toLowerCase()) : t2.getDeveloper().toLowerCase()
                .compareTo(t1.getDeveloper().toLowerCase());
    }
}
