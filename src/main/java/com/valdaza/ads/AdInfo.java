package com.valdaza.ads;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad, as the ad file describes it. An absent key reads as off, empty or -1.
 */
public final class AdInfo {
    private final JSONObject json;
    /** The downloaded image, or null when there is none. */
    Bitmap image;

    AdInfo(JSONObject json) {
        this.json = json;
    }

    public final boolean isEnabled() {
        return json.optBoolean("enabled");
    }

    public final boolean hasSdkFilter() {
        return json.has("sdk_filter");
    }

    /**
     * The SDK levels that get an AdMob ad, or null without a filter.
     */
    public final int[] getSdkVersions() {
        JSONArray levels = json.optJSONArray("sdk_filter");
        if (levels == null)
            return null;
        int[] versions = new int[levels.length()];
        for (int i = 0; i < versions.length; i++)
            versions[i] = levels.optInt(i);
        return versions;
    }

    public final String getAdMobId() {
        return json.optString("admob_id");
    }

    public final boolean hasImage() {
        return json.has("image_url");
    }

    public final String getImageUrl() {
        return json.optString("image_url");
    }

    public final String getClickUrl() {
        return json.optString("click_url");
    }

    public final boolean isPopupEnabled() {
        return json.optBoolean("popup_enabled");
    }

    public final int getPopupId() {
        return json.optInt("popup_id", -1);
    }

    /**
     * The prompt is the popup: both read popup_id.
     */
    public final int getPromptId() {
        return getPopupId();
    }

    public final int getMinStarts() {
        return json.optInt("popup_min_starts");
    }

    public final String getTitle() {
        return json.optString("popup_title");
    }

    public final String getMessage() {
        return json.optString("popup_message");
    }

    public final String getPositiveText() {
        return json.optString("popup_positive");
    }

    public final String getNegativeText() {
        return json.optString("popup_negative");
    }

    public final String getTargetUrl() {
        return json.optString("popup_target_url");
    }
}
