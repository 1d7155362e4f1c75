/*
 * Orders developer names alphabetically ignoring case, so "abc" sorts before "Bcd"; both arguments
 * must be Strings.
 */
package com.valdaza.apps.theme.chooser.details;

import java.util.Comparator;

final class IgnoreCaseComparator implements Comparator {

	final ThemeChooser chooser;

	IgnoreCaseComparator(ThemeChooser chooser) {
		this.chooser = chooser;
	}

	public final int compare(Object t1, Object t2) {
		return ((String) t1).compareToIgnoreCase((String) t2);
	}
}
