/*
 * Holds one popup entry's action id, title and icon. ActionPopup.addItem reads them to build the
 * entry's row and its click listener, and it hides the icon or title part of the row when that
 * value is null. The id stays -1 until setActionId is called.
 */
package com.valdaza.popup;

import android.graphics.drawable.Drawable;

public final class ActionItem {
    private int actionId = -1;
    private String title = null;
    private int[] bounds = null;
    private int width = -1;
    private int height = -1;
    private int gravity = -1;
    private Drawable icon = null;
    private boolean checked;
    private boolean enabled = true;

    private ActionItem() {
        actionId = -1;
    }

    public ActionItem(byte ignored) {
        this();
    }

    /**
     * Get action title
     * 
     * @return action title
     */
    public final String getTitle() {
        return title;
    }

    public final void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Get action icon
     * 
     * @return {@link Drawable} action icon
     */
    public final Drawable getIcon() {
        return icon;
    }

    /**
     * Get action id
     * 
     * @return action id
     */
    public final int getActionId() {
        return actionId;
    }

    /**
     * ItemClickListener leaves the popup open after a tap when this returns true.
     */
    public final boolean isChecked() {
        return checked;
    }
}
