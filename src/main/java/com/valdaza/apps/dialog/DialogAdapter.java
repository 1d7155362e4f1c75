/*
 * Builds list rows from a DialogParams on each call instead of copying its data. Changes to items,
 * checkedItem or checkedItems therefore show once notifyDataSetChanged runs, as
 * DialogItemClickListener does after each tap.
 */
package com.valdaza.apps.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Rows of a DialogView's list: a radio mark for a single choice, a check box for a multiple one.
 */
final class DialogAdapter extends BaseAdapter {
	private final DialogParams params;

	DialogAdapter(DialogParams params) {
		this.params = params;
	}

	final List getItems() {
		return params.items;
	}

	@Override
	public final int getCount() {
		// items must be set before the list shows; a null list throws here.
		return params.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return params.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// checkedItems is null unless setMultiChoiceItems set it, so that field alone picks the
		// row layout and the check rule.
		boolean multiple = params.checkedItems != null;
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: LayoutInflater.from(params.context).inflate(multiple
						? android.R.layout.simple_list_item_multiple_choice
						: android.R.layout.simple_list_item_single_choice, parent, false));
		row.setText(String.valueOf(getItem(position)));
		// Example: with checkedItem 2, only row 2 shows checked, and with the default -1 no row
		// does. In multiple mode, checkedItems must be at least getCount() long.
		row.setChecked(multiple ? params.checkedItems[position] : params.checkedItem == position);
		return row;
	}
}
