package com.valdaza.apps.dialog;

import java.util.Comparator;

/**
 * Orders dialog items by their text, ignoring case.
 */
final class ItemComparator implements Comparator {
	@Override
	public final int compare(Object item1, Object item2) {
		return item1.toString().compareToIgnoreCase(item2.toString());
	}
}
