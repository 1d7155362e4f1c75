/*
 * Holds one theme as read from the manifest: mostly display strings, plus a favorite flag and an
 * icon drawable set after construction. The download count and the numeric rating are derived from
 * their text lazily and cached, with -1 marking a value not yet known. toMap and the HashMap
 * constructor convert to and from a map, which is used to pass a theme in an Intent extra. The map
 * carries neither the cached numbers nor the drawable, so a rebuilt theme derives its count and
 * rating again.
 */
package com.valdaza.apps.theme.chooser.model;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public final class ThemeInfo {
    private String packageName;
    private String name;
    private String price;
    private String iconUrl;
    private String developer;
    private String marketUrl;
    private String developerUrl;
    private String developerEmail;
    private String rating;
    private String downloads;
    /**
     * Stays -1 until set by the constructor or parsed from downloads by getDownloadCount.
     */
    private int downloadCount = -1;
    /**
     * Stays -1 until getRatingValue parses rating; nothing outside sets it.
     */
    private float ratingValue = -1;
    private String description;
    private String[] screenshots;
    /**
     * Defaults to false and changes only through setFavorite or the map constructor.
     */
    private boolean favorite;
    /**
     * Null until setIconDrawable or the map's icon_drawable entry supplies one; showThemeMenu
     * substitutes a default icon while it is null.
     */
    private Drawable iconDrawable;

    /**
     * Leaves every field at its default: null strings, favorite false and -1 for both cached
     * numbers.
     */
    public ThemeInfo() {
    }

    /**
     * Stores the given references as they are; a downloadCount of -1 lets getDownloadCount work
     * the number out from the downloads text later.
     */
    public ThemeInfo(String packageName, String name, String price, String iconUrl,
            String developer, String marketUrl, String developerUrl, String developerEmail,
            String rating, String downloads, int downloadCount, String description,
            String[] screenshots) {
        this.packageName = packageName;
        this.name = name;
        this.price = price;
        this.iconUrl = iconUrl;
        this.developer = developer;
        this.marketUrl = marketUrl;
        this.developerUrl = developerUrl;
        this.developerEmail = developerEmail;
        this.rating = rating;
        this.downloads = downloads;
        this.downloadCount = downloadCount;
        this.description = description;
        this.screenshots = screenshots;
    }

    /**
     * Reads the keys written by toMap, plus icon_drawable. Each field is read in its own try, so a
     * value of the wrong type leaves only that field unset. An absent String key leaves its field
     * null, and an absent or null favorite leaves it false.
     */
    @SuppressWarnings("unchecked")
    public ThemeInfo(HashMap info) {
        try {
            this.packageName = (String) info.get("package_name");
        } catch (ClassCastException e) {
        }
        try {
            this.name = (String) info.get("name");
        } catch (ClassCastException e) {
        }
        try {
            this.price = (String) info.get("price");
        } catch (ClassCastException e) {
        }
        try {
            this.iconUrl = (String) info.get("icon");
        } catch (ClassCastException e) {
        }
        try {
            this.developer = (String) info.get("developer");
        } catch (ClassCastException e) {
        }
        try {
            this.marketUrl = (String) info.get("market_url");
        } catch (ClassCastException e) {
        }
        try {
            this.developerUrl = (String) info.get("developer_url");
        } catch (ClassCastException e) {
        }
        try {
            this.developerEmail = (String) info.get("developer_email");
        } catch (ClassCastException e) {
        }
        try {
            this.rating = (String) info.get("rating");
        } catch (ClassCastException e) {
        }
        try {
            this.downloads = (String) info.get("downloads");
        } catch (ClassCastException e) {
        }
        try {
            this.description = (String) info.get("description");
        } catch (ClassCastException e) {
        }
        try {
            this.screenshots = (String[]) info.get("screenshots");
        } catch (ClassCastException e) {
        }
        try {
            this.favorite = Boolean.TRUE.equals((Boolean) info.get("favorite"));
        } catch (ClassCastException e) {
        }
        try {
            // toMap never writes icon_drawable, so this field is set only when the caller adds
            // that key to the map.
            this.iconDrawable = (Drawable) info.get("icon_drawable");
        } catch (ClassCastException e) {
        }
    }

    /**
     * Favorite is boxed to Boolean; a HashMap holding only strings, a string array and a Boolean
     * can go into an Intent as a Serializable extra, which is how openThemeDetails passes it.
     */
    public final HashMap toMap() {
        HashMap info = new HashMap();
        info.put("package_name", packageName);
        info.put("name", name);
        info.put("price", price);
        info.put("icon", iconUrl);
        info.put("developer", developer);
        info.put("market_url", marketUrl);
        info.put("developer_url", developerUrl);
        info.put("downloads", downloads);
        info.put("developer_email", developerEmail);
        info.put("rating", rating);
        info.put("description", description);
        info.put("screenshots", screenshots);
        info.put("favorite", favorite);
        return info;
    }

    /**
     * @param drawable the drawable to set
     */
    public final void setIconDrawable(Drawable drawable) {
        this.iconDrawable = drawable;
    }

    /**
     * @param favorite the favorite to set
     */
    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Parses the trimmed rating text once and caches it; for example " 4.2" gives 4.2. A null
     * rating or text that is not a number gives 4.5, which is cached too. Because -1 marks a
     * rating not yet parsed, a rating that parses to -1 is parsed again on each call.
     */
    public final float getRatingValue() {
        if (ratingValue == -1) {
            try {
                ratingValue = Float.parseFloat(rating.trim());
            } catch (Exception e) {
                ratingValue = 4.5F;
            }
        }
        return ratingValue;
    }

    /**
     * @return the packageName
     */
    public final String getPackageName() {
        return packageName;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the price
     */
    public final String getPrice() {
        return price;
    }

    /**
     * @return the iconUrl
     */
    public final String getIconUrl() {
        return iconUrl;
    }

    /**
     * @return the developer
     */
    public final String getDeveloper() {
        return developer;
    }

    /**
     * @return the marketUrl
     */
    public final String getMarketUrl() {
        return marketUrl;
    }

    /**
     * @return the developerUrl
     */
    public final String getDeveloperUrl() {
        return developerUrl;
    }

    /**
     * @return the developerEmail
     */
    public final String getDeveloperEmail() {
        return developerEmail;
    }

    /**
     * @return the rating
     */
    public final String getRating() {
        return rating;
    }

    /**
     * @return the downloads
     */
    public final String getDownloads() {
        return downloads;
    }

    /**
     * @return the description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * @return the screenshots
     */
    public final String[] getScreenshots() {
        return screenshots;
    }

    /**
     * @return the favorite
     */
    public final boolean isFavorite() {
        return favorite;
    }

    /**
     * @return the drawable
     */
    public final Drawable getIconDrawable() {
        return iconDrawable;
    }

    /**
     * @return the downloadCount
     */
    public final int getDownloadCount() {
        // Only the first whitespace-separated token counts, with commas dropped, so "50,000 -
        // 100,000" gives 50000, which is then cached. Text that does not parse returns 0 without
        // caching, so the parse repeats on the next call; a null downloads with no count given
        // returns -1.
        if (downloadCount == -1 && downloads != null) {
            String countStr = downloads.split("\\s+")[0].replaceAll(",", "");
            try {
                this.downloadCount = Integer.parseInt(countStr);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return downloadCount;
    }

}
