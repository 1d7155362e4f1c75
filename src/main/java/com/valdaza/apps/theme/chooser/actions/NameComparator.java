/*
 * Orders ThemeInfo objects by name, ignoring case by lower-casing both names; descending swaps the
 * operands. For example, "beta" against "Alpha" is positive ascending and negative descending.
 */
package com.valdaza.apps.theme.chooser.actions;

import com.valdaza.apps.theme.chooser.model.ThemeInfo;

import java.util.Comparator;

public final class NameComparator implements Comparator {
	private SortOrder sortOrder;

	public NameComparator(SortOrder sortOrder) {
		super();
		this.sortOrder = sortOrder;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		ThemeInfo theme1 = (ThemeInfo) o1;
		ThemeInfo theme2 = (ThemeInfo) o2;
		int comp;
		if (sortOrder == SortOrder.ASCENDING) {
			comp = theme1.getName().toLowerCase().compareTo(theme2.getName().toLowerCase());
		} else {
			comp = theme2.getName().toLowerCase().compareTo(theme1.getName().toLowerCase());
		}
		return comp;
	}
}
