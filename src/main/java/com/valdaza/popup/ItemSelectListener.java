/*
 * Receives the action id of the tapped ActionPopup row.
 */
package com.valdaza.popup;

public interface ItemSelectListener {

    void onItemSelected(int actionId);
}
