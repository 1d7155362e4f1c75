/*
 * Orders ThemeInfo objects by download count, ascending, or descending for any other sort order;
 * equal counts give 0. With counts 5 and 9, ascending gives -1 and descending gives 1.
 */
package com.valdaza.apps.theme.chooser.actions;

import com.valdaza.apps.theme.chooser.model.ThemeInfo;

import java.util.Comparator;

public final class CountComparator implements Comparator {
	private SortOrder sortOrder;

	public CountComparator(SortOrder sortOrder) {
		super();
		this.sortOrder = sortOrder;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		// The -1 default is the answer for a smaller first count when ascending and for a larger
		// first count otherwise.
		int res = -1;
		ThemeInfo theme1 = (ThemeInfo) o1;
		ThemeInfo theme2 = (ThemeInfo) o2;
		int count1 = theme1.getDownloadCount();
		int count2 = theme2.getDownloadCount();
		if (count1 < count2) {
			if (sortOrder != SortOrder.ASCENDING) {
				res = 1;
			}
		} else if (count1 > count2) {
			if (sortOrder == SortOrder.ASCENDING) {
				res = 1;
			}
		} else {
			res = 0;
		}
		return res;
	}
}
