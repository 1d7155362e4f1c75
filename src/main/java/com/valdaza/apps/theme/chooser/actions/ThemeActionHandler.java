/*
 * Runs the action picked from a theme's popup menu. The chosen id is matched against ResourceIds
 * constants and leads to an uninstall request, a ThemeActions helper, or a favorite toggle on the
 * shared ThemeChooser. An id that matches none of them does nothing.
 */
package com.valdaza.apps.theme.chooser.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valdaza.apps.ResourceIds;
import com.valdaza.apps.theme.chooser.details.ThemeChooser;
import com.valdaza.apps.theme.chooser.model.ThemeInfo;
import com.valdaza.popup.ItemSelectListener;

final class ThemeActionHandler implements ItemSelectListener {

    private final ThemeInfo theme;
    private final Context context;

    ThemeActionHandler(ThemeInfo theme, Context context) {
        this.theme = theme;
        this.context = context;
    }

    @Override
    public final void onItemSelected(int actionId) {
        // uninstall
        if (actionId == ResourceIds.UNINSTALL) {
            // The package-scheme URI names the theme's package, so ACTION_DELETE asks the system
            // to remove that app.
            Intent uninstall = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package",
                    theme.getPackageName(), null));
            context.startActivity(uninstall);
            // market
        } else if (actionId == ResourceIds.MARKET) {
            ThemeActions.openMarketPage(context, theme);
            // details
        } else if (actionId == ResourceIds.DETAILS) {
            ThemeActions.openThemeDetails(context, theme);
            // developer site
        } else if (actionId == ResourceIds.DEVELOPER_SITE) {
            ThemeActions.openDeveloperSite(context, theme);
            // email developer
        } else if (actionId == ResourceIds.EMAIL_DEVELOPER) {
            ThemeActions.emailDeveloper(context, theme);
            // add/remove favorite
        } else if (actionId == ResourceIds.FAVORITE_TOGGLE) {
            // When getInstance returns null the toggle is skipped; otherwise the theme's current
            // favorite flag picks between remove and add.
            ThemeChooser chooser = ThemeChooser.getInstance();
            if (chooser != null) {
                if (theme.isFavorite()) {
                    chooser.removeFavorite(theme);
                } else {
                    chooser.addFavorite(theme);
                }
            }
        }
    }

}
