/*
 * Empty type that ActionPopup holds and null-checks in its onDismiss.
 */
package com.valdaza.popup;

public interface DismissCallback {
}
