package com.valdaza.ads;

import android.util.Log;

import com.valdaza.download.util.DownloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an ad file. Never returns null: a file that cannot be read or parsed gives a disabled ad.
 */
final class AdFetcher {
    private final String url;

    AdFetcher(String url) {
        this.url = url;
    }

    final AdInfo fetch() {
        String json = DownloadUtils.getContent(url);
        if (json != null) {
            try {
                return new AdInfo(new JSONObject(json));
            } catch (JSONException e) {
                Log.e("Ad", "Failed parsing " + url, e);
            }
        }
        return new AdInfo(new JSONObject());
    }
}
