/*
 * Downloads the theme manifest through DownloadUtils.getContent, parses its themes array and
 * builds one ThemeInfo per entry. Required keys are read with getString and getJSONArray, which
 * throw when a key is absent and end the loop at that entry; themes built before it stay in the
 * list. Any exception is logged and the list is still returned, so callers get an empty or partial
 * list rather than an error.
 */
package com.valdaza.apps.theme.chooser.actions;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valdaza.apps.theme.chooser.model.ThemeInfo;
import com.valdaza.download.util.DownloadUtils;

public final class ThemeDownloader {

    /**
     * The list is a raw List of ThemeInfo, created before any parsing so that it exists to be
     * returned on every failure path.
     */
    public static final List fetchThemes() {
        List themes = new ArrayList();
        String json = DownloadUtils.getContent("https://themes.example/romtoolbox/tmobile_themes/tmobile-themes.js");
        try {
            JSONObject manifest = new JSONObject(json);
            JSONArray themesJson = manifest.getJSONArray("themes");
            for (int i = 0; i < themesJson.length(); i++) {
                JSONObject o = themesJson.getJSONObject(i);
                String packageName = o.getString("package_name");
                String name = o.getString("name");
                String price = o.getString("price");
                String icon = o.getString("icon");
                String developer = o.getString("developer");
                String marketUrl = o.getString("market_url");
                // developer_url and developer_email may be missing; their null default lets
                // showThemeMenu leave out the site and email items.
                String developerUrl = o.optString("developer_url", null);
                String downloads = o.getString("downloads");
                // An absent downloads_min gives -1, so ThemeInfo derives the count from the
                // downloads text.
                int downloadCount = o.optInt("downloads_min", -1);
                String developerEmail = o.optString("developer_email", null);
                String rating = o.getString("rating");
                String description = o.getString("description");
                // Screenshot entries are copied into a String array in manifest order; a
                // screenshots value that is not an array throws and stops the loop.
                JSONArray screenshotsJson = o.getJSONArray("screenshots");
                String[] screenshots = new String[screenshotsJson.length()];
                for (int j = 0; j < screenshots.length; j++) {
                    screenshots[j] = screenshotsJson.getString(j);
                }
                ThemeInfo theme = new ThemeInfo(packageName, name, price, icon, developer,
                        marketUrl, developerUrl, developerEmail, rating, downloads, downloadCount,
                        description, screenshots);
                themes.add(theme);
            }
        } catch (JSONException e) {
            Log.e("ManifestReader",
                    "Failed parsing https://themes.example/romtoolbox/tmobile_themes/tmobile-themes.js", e);
        } catch (Exception e) {
            // This second catch covers runtime failures, so they are logged the same way as JSON
            // errors and the partial list is still returned.
            Log.e("ManifestReader",
                    "Failed parsing https://themes.example/romtoolbox/tmobile_themes/tmobile-themes.js", e);
        }

        return themes;
    }
}
