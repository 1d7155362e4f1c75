/*
 * BasePopup subclass whose static getArrowWidth also sizes ActionPopup's item icons.
 */
package com.valdaza.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.PopupWindow;

@SuppressWarnings("deprecation")
public final class TooltipPopup extends BasePopup implements
        PopupWindow.OnDismissListener {

    private OnTooltipDismiss dismissListener;
    private boolean dismissed;

    /**
     * Converts 42 density-independent units to pixels by scaling with densityDpi / 160; for
     * example, 320 dpi gives 42 × 2 = 84.
     */
    public static float getArrowWidth(Context context) {
        DisplayMetrics metrics = context.getResources()
                .getDisplayMetrics();
        float densityDpi = metrics.densityDpi;
        float width = 42.0F;
        return width * (densityDpi / 160F);
    }

    @Override
    public final void onDismiss() {
        if (!dismissed && dismissListener != null)
            ;
    }

    protected TooltipPopup() {
        super(null);
    }

}
