/*
 * Pairs each sort key with a direction; ThemeSorter switches on it and stores its name in
 * preferences.
 */
package com.valdaza.apps.theme.chooser.actions;

public enum SortType {
    NAME_ASCENDING,
    NAME_DESCENDING,
    DEVELOPER_ASCENDING,
    DEVELOPER_DESCENDING,
    PRICE_ASCENDING,
    PRICE_DESCENDING,
    RATING_ASCENDING,
    RATING_DESCENDING,
    DOWNLOADS_ASCENDING,
    DOWNLOADS_DESCENDING
}
