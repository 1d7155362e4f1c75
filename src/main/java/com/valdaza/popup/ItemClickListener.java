/*
 * Handles a tap on one ActionPopup row. It passes the row's action id to the popup's itemListener
 * when one is set. Then, unless the item at the row's index is checked, it sets the popup's
 * dismissed flag and posts a DismissRunnable.
 */
package com.valdaza.popup;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    final ActionPopup actionPopup;
    private final int itemIndex;
    private final int actionId;

    ItemClickListener(ActionPopup actionPopup, int itemIndex, int actionId) {
        this.actionPopup = actionPopup;
        this.itemIndex = itemIndex;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        if (actionPopup.itemListener != null) {
            ItemSelectListener listener = actionPopup.itemListener;
            listener.onItemSelected(actionId);
        }
        if (!actionPopup.getItem(itemIndex).isChecked()) {
            actionPopup.dismissed = true;
            view.post(new DismissRunnable(this));
        }
    }
}
