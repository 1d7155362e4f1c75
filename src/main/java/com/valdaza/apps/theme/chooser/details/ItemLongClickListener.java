package com.valdaza.apps.theme.chooser.details;

import android.view.View;
import android.widget.AdapterView;

import com.valdaza.apps.theme.chooser.actions.ThemeActions;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ThemeChooser chooser;

    ItemLongClickListener(ThemeChooser chooser) {
        this.chooser = chooser;
    }

    /**
     * Shows the action menu for the theme at the pressed position. Returning true consumes the
     * long press, so the item click does not follow it.
     */
    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        ThemeActions.showThemeMenu(chooser.context, chooser.adapter.getTheme(position), view);
        return true;
    }

}
