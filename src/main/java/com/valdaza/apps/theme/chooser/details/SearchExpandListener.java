/*
 * Binds the search menu item's expand and collapse to its text field: expanding focuses the field
 * and forces the soft keyboard open, collapsing clears the typed text.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.actionbarsherlock.view.MenuItem;

final class SearchExpandListener implements MenuItem.OnActionExpandListener {
	final ThemeChooser owner;
	private final EditText searchText;
	
	SearchExpandListener(ThemeChooser owner, EditText searchText) {
		this.owner = owner;
		this.searchText = searchText;
	}

	@Override
	public final boolean onMenuItemActionCollapse(final MenuItem item) {
		searchText.setText("");
		// Returning true lets the action view collapse; false would keep it expanded.
		return true;
	}

	@Override
	public final boolean onMenuItemActionExpand(final MenuItem item) {
		// Focus is requested before the keyboard toggle so typed input goes to the search field.
		searchText.requestFocus();
		((InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE))
		.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		return true;
	}
}
