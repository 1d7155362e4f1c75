/*
 * Touch interceptor that BasePopup installs on its window. For ACTION_OUTSIDE it closes the window
 * and consumes the event; for every other touch it returns false, so normal dispatch continues.
 */
package com.valdaza.popup;

import android.view.MotionEvent;
import android.view.View;

final class DismissTouchListener
        implements
        View.OnTouchListener {

    final BasePopup basePopup;

    DismissTouchListener(BasePopup basePopup) {
        this.basePopup = basePopup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean consumed = false;
        // Touch outside the popup window closes it
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            basePopup.popupWindow.dismiss();
            consumed = true;
        }
        return consumed;
    }
}
