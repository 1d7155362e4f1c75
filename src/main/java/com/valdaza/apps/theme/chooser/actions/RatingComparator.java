/*
 * Orders ThemeInfo objects by the rating's own compareTo. Any order other than ascending swaps the
 * operands, which reverses the sign of the result and keeps ties at zero.
 */
package com.valdaza.apps.theme.chooser.actions;

import com.valdaza.apps.theme.chooser.model.ThemeInfo;

import java.util.Comparator;

public final class RatingComparator implements Comparator {
	private SortOrder sortOrder;

	public RatingComparator(SortOrder sortOrder) {
		super();
		this.sortOrder = sortOrder;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		ThemeInfo theme1 = (ThemeInfo) o1;
		ThemeInfo theme2 = (ThemeInfo) o2;
		int res;
		if (sortOrder == SortOrder.ASCENDING) {
			res = theme1.getRating().compareTo(theme2.getRating());
		} else {
			res = theme2.getRating().compareTo(theme1.getRating());
		}
		return res;
	}
}
