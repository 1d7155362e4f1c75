package com.valdaza.popup;

import android.view.MotionEvent;
import android.view.View;

final class DismissTouchListener
        implements
        View.OnTouchListener {

    final BasePopup basePopup;

    DismissTouchListener(BasePopup basepopup) {
        basePopup = basepopup;
    }

    /**
     * Action 4 is MotionEvent.ACTION_OUTSIDE.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        boolean nResult = false;
        // Touch outside the popup window closes it
        if (motionevent.getAction() == 4) {
            basePopup.popupWindow.dismiss();
            nResult = true;
        }
        // Only outside touches are consumed. Every other touch returns false and is handled
        // normally.
        return nResult;
    }
}
