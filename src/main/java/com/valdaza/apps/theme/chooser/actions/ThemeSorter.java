/*
 * Sorts the chooser's theme list and keeps the chosen sort in SharedPreferences under
 * theme_chooser_sort_type. Compound sorts run several stable Collections.sort passes, from the
 * least to the most significant key, so ties on the final key keep the order set by the earlier
 * passes.
 */
package com.valdaza.apps.theme.chooser.actions;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.valdaza.apps.theme.chooser.model.ThemeInfo;

public final class ThemeSorter {

    public static final SortType DEFAULT_SORT = SortType.PRICE_ASCENDING;

    /**
     * Matches the stored text against each enum constant's name; an absent key, or text that
     * matches no constant, gives DEFAULT_SORT.
     */
    public static SortType loadSortType(SharedPreferences prefs) {
        String sortTypeStr = prefs.getString("theme_chooser_sort_type",
                DEFAULT_SORT.toString());
        for (SortType t : SortType.values()) {
            if (sortTypeStr.equals(t.toString())) {
                return t;
            }
        }
        return DEFAULT_SORT;
    }

    public static void saveSortType(SharedPreferences prefs, SortType sortType) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("theme_chooser_sort_type", sortType.toString());
        // commit writes the change before returning.
        edit.commit();
    }

    // the sorts are stable, so the comparator applied last decides the primary order
    public static void sortList(List<ThemeInfo> themes, SortType sortType) {
        // Comparator order is declared in the first case and reassigned in the others; that
        // compiles because the whole switch body is one scope.
        switch (sortType) {
        case NAME_ASCENDING:
            // Single-key sorts keep the incoming order among equal names or equal developers.
            Comparator order = new NameComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            break;
        case NAME_DESCENDING:
            order = new NameComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
            break;
        case DEVELOPER_ASCENDING:
            order = new DeveloperComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            break;
        case DEVELOPER_DESCENDING:
            order = new DeveloperComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
            break;
        // Worked example: themes A and B at the same price with 100 and 500 downloads, and C at a
        // higher price, end as B, A, C; the name pass runs first, the download pass puts B before
        // A, and the price pass moves C last without reordering the tied pair.
        case PRICE_ASCENDING:
            // by name ascending
            order = new NameComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            // then by downloads descending
            order = new CountComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
            // then by price ascending
            order = new PriceComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            break;
        // Only the final pass is reversed; the tie-breakers keep ascending name and descending
        // downloads.
        case PRICE_DESCENDING:
            // by name ascending
            order = new NameComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            // then by downloads descending
            order = new CountComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
            // then by price descending
            order = new PriceComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
            break;
        // Rating sorts use the same tie-breakers as price: more downloads first, then name.
        case RATING_ASCENDING:
            // by name ascending
            order = new NameComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            // then by downloads descending
            order = new CountComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
            // then by rating ascending
            order = new RatingComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            break;
        case RATING_DESCENDING:
            // by name ascending
            order = new NameComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            // then by downloads descending
            order = new CountComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
            // then by rating descending
            order = new RatingComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
            break;
        // Download sorts need only the name as a tie-breaker, so two passes are enough.
        case DOWNLOADS_ASCENDING:
            // by name ascending
            order = new NameComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            // then by downloads ascending
            order = new CountComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            break;
        case DOWNLOADS_DESCENDING:
            // by name ascending
            order = new NameComparator(SortOrder.ASCENDING);
            Collections.sort(themes, order);
            // then by downloads descending
            order = new CountComparator(SortOrder.DESCENDING);
            Collections.sort(themes, order);
        }
    }
}
