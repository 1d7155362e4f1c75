package com.valdaza.apps.theme.chooser.details;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ThemeChooser chooser;

    CheckedChangeListener(ThemeChooser chooser) {
        this.chooser = chooser;
    }

    /**
     * When sortDescending is false, the sort buttons still set sortType but leave the list order
     * unchanged.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        chooser.sortDescending = isChecked;
    }

}
