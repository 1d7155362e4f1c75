package com.valdaza.apps.theme.chooser.actions;

import com.valdaza.apps.theme.chooser.model.ThemeInfo;

import java.util.Comparator;

public final class PriceComparator implements Comparator {
	private SortOrder sortOrder;

	public PriceComparator(SortOrder sortOrder) {
		super();
		this.sortOrder = sortOrder;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		// Orders themes by their price strings.
		ThemeInfo theme1 = (ThemeInfo) o1;
		ThemeInfo theme2 = (ThemeInfo) o2;
		String price1 = theme1.getPrice();
		String price2 = theme2.getPrice();
		// Any casing of "free" is replaced by "$0.00", so free themes compare as zero.
		if (price1.equalsIgnoreCase("free")) {
			price1 = "$0.00";
		}
		if (price2.equalsIgnoreCase("free")) {
			price2 = "$0.00";
		}
		int res;
		// Prices are compared by their amount, the number after the currency sign. Descending
		// swaps the operands.
		double amount1 = Double.parseDouble(price1.replaceAll("[^0-9.]", ""));
		double amount2 = Double.parseDouble(price2.replaceAll("[^0-9.]", ""));
		if (sortOrder == SortOrder.ASCENDING) {
			res = Double.compare(amount1, amount2);
		} else {
			res = Double.compare(amount2, amount1);
		}
		return res;
	}
}
