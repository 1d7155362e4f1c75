/*
 * Sort direction; DeveloperComparator and DownloadsComparator treat anything but ASCENDING as
 * descending.
 */
package com.valdaza.apps.theme.chooser.actions;

public enum SortOrder {
    ASCENDING,
    DESCENDING
}
