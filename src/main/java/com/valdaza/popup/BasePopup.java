/*
 * Wraps one PopupWindow for subclasses. The constructor creates it with DismissTouchListener as
 * its touch interceptor and fetches the WindowManager, and setContentView stores the view both in
 * the field and in the window. configureWindow has to run before each show to apply the
 * background, the wrap-content size and the touch and focus flags.
 */
package com.valdaza.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
    protected PopupWindow popupWindow;
    protected View contentView;
    protected Drawable background = null;
    protected WindowManager windowManager;
    protected Context context;

    @SuppressWarnings("deprecation")
    public BasePopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setTouchInterceptor(new DismissTouchListener(this));
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    protected final void configureWindow() {
        if (contentView == null)
            throw new IllegalStateException(
                    "setContentView was not called with a view to display.");
        // With no background set, an empty BitmapDrawable is installed so the window still has
        // one.
        if (background == null)
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        else
            popupWindow.setBackgroundDrawable(background);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
    }

    public final void setContentView(View contentView) {
        this.contentView = contentView;
        popupWindow.setContentView(contentView);
    }

    public final void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Empty by default; ActionPopup and TooltipPopup override it.
     */
    protected void onDismiss() {
    }
}
