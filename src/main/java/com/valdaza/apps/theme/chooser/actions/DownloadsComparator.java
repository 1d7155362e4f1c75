/*
 * Compares download text strings, not ThemeInfo objects, by the number at their start, so "1,000 -
 * 5,000" counts as 1000.
 */
package com.valdaza.apps.theme.chooser.actions;

import java.util.Comparator;

public final class DownloadsComparator implements Comparator {
    private SortOrder order;

    public DownloadsComparator(SortOrder order) {
        this.order = order;
    }

    /**
     * Only the first whitespace-separated token is read, with its commas removed; if either side
     * fails to parse, as "10,000+" does after becoming "10000+", the pair counts as equal.
     */
    private int compareDownloads(String d1, String d2) {
        String d1Str = d1.split("\\s+")[0].replaceAll(",", "");
        String d2Str = d2.split("\\s+")[0].replaceAll(",", "");
        int i1, i2;
        try {
            i1 = Integer.parseInt(d1Str);
            i2 = Integer.parseInt(d2Str);

            if (i1 < i2) {
                return (order == SortOrder.ASCENDING) ? -1 : 1;
            } else if (i1 > i2) {
                return (order == SortOrder.ASCENDING) ? 1 : -1;
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return compareDownloads((String) o1, (String) o2);
    }

}
