package com.valdaza.apps.theme.chooser.details;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

    final ThemeChooser chooser;

    SearchTextWatcher(ThemeChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Filters on every edit using the whole current text. While loaded is false, edits
     * leave the list as it is.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (chooser.loaded) {
            chooser.search(s.toString());
        }
    }

}
