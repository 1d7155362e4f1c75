/*
 * Static helpers for the theme screens. showThemeMenu builds a popup whose items depend on what is
 * installed and what the theme provides, and hands each pick to ThemeActionHandler, which calls
 * back into the open, email and details methods here. Package lookups go through getPackageInfo,
 * which turns a missing package into null. Most launch methods report a missing handler activity
 * by returning false instead of throwing.
 */
package com.valdaza.apps.theme.chooser.actions;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.valdaza.apps.DrawableIds;
import com.valdaza.apps.ResourceIds;
import com.valdaza.apps.theme.chooser.activities.ThemeDetailsActivity;
import com.valdaza.apps.theme.chooser.details.ThemeChooser;
import com.valdaza.apps.theme.chooser.model.ThemeInfo;
import com.valdaza.popup.ActionItem;
import com.valdaza.popup.ActionPopup;

public final class ThemeActions {

    /**
     * Scales by densityDpi over the 160 dpi baseline; for example 10 dp on a 240 dpi screen gives
     * 10 * 1.5 = 15 pixels.
     */
    public static float dpToPixels(float dp, Context context) {
        Resources r = context.getResources();
        return dp * (r.getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Flags 0 requests no extra package details; a package that is not installed yields null,
     * which isPackageInstalled and showThemeMenu test for.
     */
    public static final PackageInfo getPackageInfo(Context c, String packageName) {
        try {
            return c.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Items are added in a fixed order: uninstall, market, favorite, details, developer site,
     * email; only details is added unconditionally.
     */
    public static void showThemeMenu(Context context, ThemeInfo theme, View anchor) {
        PackageManager pm = context.getPackageManager();
        Resources res = context.getResources();
        ActionPopup actionPopup = new ActionPopup(context);

        // uninstall item
        if (isPackageInstalled(context, theme.getPackageName())) {
            // Uninstall is offered only when the theme's own package is installed on the device.
            ActionItem uninstallItem = new ActionItem((byte) 0);
            uninstallItem.setIcon(res.getDrawable(DrawableIds.UNINSTALL_ICON));
            uninstallItem.setTitle(context.getString(ResourceIds.UNINSTALL));
            uninstallItem.setActionId(ResourceIds.UNINSTALL);
            actionPopup.addItem(uninstallItem);
        }

        // market item
        PackageInfo marketInfo = getPackageInfo(context,
                "com.android.vending");
        // The market entry needs the market app to be present, and it borrows that app's icon
        // through the package manager.
        if (marketInfo != null) {
            ActionItem marketItem = new ActionItem((byte) 0);
            marketItem.setIcon(marketInfo.applicationInfo.loadIcon(pm));
            marketItem.setTitle(context.getString(ResourceIds.MARKET));
            marketItem.setActionId(ResourceIds.MARKET);
            actionPopup.addItem(marketItem);
        }

        // favorite item
        ThemeChooser tmobileChooser = ThemeChooser.getInstance();
        // The favorite item appears only while a ThemeChooser instance exists, matching the null
        // check in ThemeActionHandler; its icon and title show what a tap will do, which is remove
        // when the theme is already a favorite.
        if (tmobileChooser != null) {
            ActionItem favoriteItem = new ActionItem((byte) 0);
            favoriteItem.setIcon(res.getDrawable(theme.isFavorite() ? DrawableIds.FAVORITE_ON_ICON
                    : DrawableIds.FAVORITE_OFF_ICON));
            favoriteItem.setTitle(context.getString(theme.isFavorite() ? ResourceIds.REMOVE_FAVORITE
                    : ResourceIds.ADD_FAVORITE));
            favoriteItem.setActionId(ResourceIds.FAVORITE_TOGGLE);
            actionPopup.addItem(favoriteItem);
        }

        // details item
        // if drawable is null load the default drawable
        Drawable d = theme.getIconDrawable();
        // A theme whose icon has not been set yet falls back to the bundled default icon.
        if (d == null) {
            d = res.getDrawable(DrawableIds.DEFAULT_ICON);
        }
        ActionItem infoItem = new ActionItem((byte) 0);
        infoItem.setIcon(d);
        infoItem.setTitle(context.getString(ResourceIds.DETAILS));
        infoItem.setActionId(ResourceIds.DETAILS);
        actionPopup.addItem(infoItem);

        // developer site item
        if (theme.getDeveloperUrl() != null) {
            // The developer site item needs both a URL and the stock browser package installed,
            // and it uses the browser's icon.
            PackageInfo browserInfo = getPackageInfo(context,
                    "com.android.browser");
            if (browserInfo != null) {
                ActionItem developerSiteItem = new ActionItem((byte) 0);
                developerSiteItem.setIcon(browserInfo.applicationInfo.loadIcon(pm));
                developerSiteItem.setTitle(context.getString(ResourceIds.DEVELOPER_SITE));
                developerSiteItem.setActionId(ResourceIds.DEVELOPER_SITE);
                actionPopup.addItem(developerSiteItem);
            }
        }

        // email developer item
        if (theme.getDeveloperEmail() != null) {
            ActionItem emailDeveloperItem = new ActionItem((byte) 0);
            emailDeveloperItem.setIcon(res.getDrawable(DrawableIds.EMAIL_ICON));
            emailDeveloperItem.setTitle(context.getString(ResourceIds.EMAIL_DEVELOPER));
            emailDeveloperItem.setActionId(ResourceIds.EMAIL_DEVELOPER);
            actionPopup.addItem(emailDeveloperItem);
        }

        // ThemeActionHandler receives the action id set on each item and runs it against this
        // theme.
        actionPopup.setItemListener(new ThemeActionHandler(theme, context));
        actionPopup.show(anchor);
    }

    public static boolean launchThemeChooser(Context c) {
        try {
            Intent launchThemeChooser = new Intent(Intent.ACTION_MAIN);
            // Targets one activity by explicit package and class name, so on a device without that
            // app the start ends in the caught ActivityNotFoundException and a false result.
            launchThemeChooser.setComponent(new ComponentName(
                    "com.tmobile.themechooser", "com.tmobile.themechooser.ThemeChooser"));
            c.startActivity(launchThemeChooser);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static final boolean isPackageInstalled(Context c, String packageName) {
        return getPackageInfo(c, packageName) != null;
    }

    public static boolean openMarketPage(Context c, ThemeInfo theme) {
        try {
            // Opens the theme's market URL with whatever app handles ACTION_VIEW for it, and
            // returns false when none does.
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(theme.getMarketUrl())));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** DETAILS **/

    public static void openThemeDetails(Context c, ThemeInfo theme) {
        // hand the theme icon over to the details screen
        ThemeDetailsActivity.themeIcon = theme.getIconDrawable();
        // The icon travels through the static ThemeDetailsActivity.themeIcon set just above,
        // because toMap writes no drawable, so that assignment has to happen before startActivity;
        // the map goes in the extra named theme.
        Intent intent = new Intent(c, ThemeDetailsActivity.class);
        intent.putExtra("theme", theme.toMap());
        c.startActivity(intent);
    }

    /**
     * Email the developer of a theme.
     *
     * @param c
     * @param theme
     *        theme being emailed about
     * @return <code>true</code> if ActivityNotFound exception is NOT thrown;
     *         otherwise return <code>false</code>
     */

    public static boolean emailDeveloper(Context c, ThemeInfo theme) {
        Intent emailDeveloperIntent = new Intent(android.content.Intent.ACTION_SEND);
        // set the type
        emailDeveloperIntent.setType("text/plain");
        // add recipients
        String[] recipients = {
                theme.getDeveloperEmail()
        };
        // EXTRA_EMAIL takes an array of addresses, hence the one-element array built above.
        emailDeveloperIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        // set the subject
        emailDeveloperIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, theme.getName());
        // send the email
        try {
            c.startActivity(Intent.createChooser(emailDeveloperIntent,
                    c.getString(ResourceIds.EMAIL_CHOOSER_TITLE)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean openDeveloperSite(Context c, ThemeInfo theme) {
        try {
            // The empty catch falls through to the false return below, the same outcome as the
            // other launch methods.
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(theme.getDeveloperUrl())));
            return true;
        } catch (ActivityNotFoundException e) {
        }
        return false;
    }
}
