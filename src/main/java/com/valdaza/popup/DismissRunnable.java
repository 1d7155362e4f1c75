/*
 * Dismisses the click listener's popup; ItemClickListener posts it to the view so it runs after
 * the click returns.
 */
package com.valdaza.popup;

final class DismissRunnable
        implements
        Runnable {

    final ItemClickListener clickListener;

    DismissRunnable(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.actionPopup.dismiss();
    }
}
