/*
 * Empty type that TooltipPopup holds and null-checks in onDismiss.
 */
package com.valdaza.popup;

public interface OnTooltipDismiss {
}
