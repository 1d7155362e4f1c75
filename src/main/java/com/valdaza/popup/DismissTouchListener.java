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

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        boolean nResult = false;
        // Touch outside the popup window closes it
        if (motionevent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            basePopup.popupWindow.dismiss();
            nResult = true;
        }
        // Only outside touches are consumed. Every other touch returns false and is handled
        // normally.
        return nResult;
    }
}
