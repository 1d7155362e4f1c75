package com.valdaza.apps.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row: a multiple choice flips that box and reports index and state; a single choice
 * checks the row and reports its index.
 */
final class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final DialogView dialogView;

	DialogItemClickListener(DialogView dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DialogParams params = dialogView.params;
		if (params.checkedItems != null) {
			params.checkedItems[position] = !params.checkedItems[position];
			if (params.multiChoiceListener != null)
				params.multiChoiceListener.onClick(dialogView, position, params.checkedItems[position]);
		} else {
			params.checkedItem = position;
			if (params.itemListener != null)
				params.itemListener.onClick(dialogView, position);
		}
		dialogView.adapter.notifyDataSetChanged();
	}
}
