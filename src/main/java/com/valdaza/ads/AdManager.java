/*
 * Fetches an ad description on a background thread and shows it in a caller-supplied LinearLayout,
 * as an AdMob banner or a scaled image, possibly followed by a one-off prompt dialog. fetchAdInfo
 * starts AdLoadThread, which fills adInfo and posts LOAD_COMPLETE; AdHandler then calls showAd on
 * the thread that built this object, and showAd may post SHOW_PROMPT, which leads to
 * showPromptDialog. The package-private fields are the state shared with those two classes.
 * Construct on a thread with a Looper and call destroy when the host activity ends.
 */
package com.valdaza.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.valdaza.list.tmobile.themes.R;

import java.util.HashSet;
import java.util.Set;

public final class AdManager {

    String    adUrl;
    String    packageName;
    /**
     * Written by the load thread before LOAD_COMPLETE and by showAd before SHOW_PROMPT; AdHandler
     * reads it for both messages.
     */
    AdInfo    adInfo;
    /**
     * -1 means no fallback drawable; the constructor and showDefaultAd set it to the bundled ad
     * drawable, so showAd's fallback branches use that drawable unless something resets it to -1.
     */
    int       defaultAdId = -1;
    Activity  activity;
    /**
     * Created in the field initializer, so it binds to the Looper of the thread running the
     * constructor; new Handler() throws there if that thread has none.
     */
    Handler   handler     = new AdHandler(this);

    private LinearLayout  container;
    private AdView        adView;
    private SharedPreferences prefs;

    public AdManager(Activity activity, LinearLayout container) {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.activity = activity;
        this.container = container;
        defaultAdId = R.drawable.ad;
        SharedPreferences.Editor edit = prefs.edit();
        // Counts constructions in shared preferences: the first run reads 0 and stores 1, the
        // third stores 3. commit writes synchronously, so showAd's popup check sees the new count.
        int numStarts = prefs.getInt("num_of_times_started", 0);
        edit.putInt("num_of_times_started", ++numStarts);
        edit.commit();
    }

    private void addAdView(ImageView iv, final String targetUrl) {
        Log.i("Ad", "setDefaultAd");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // addView appends, so each ad shown adds another child to the container rather than
        // replacing the previous one.
        container.addView(iv, params);
        setAdVisibility(LinearLayout.VISIBLE);
        iv.setOnClickListener(new AdClickListener(this, targetUrl));
    }

    public final void showDefaultAd() {
        defaultAdId = R.drawable.ad;
        showImageAd(R.drawable.ad, "market://details?id=com.example.promoapp");
    }

    public final void setAdVisibility(int visibility) {
        if (container.getVisibility() != visibility) {
            container.setVisibility(visibility);
        }
    }

    public final void showImageAd(int bitmapId, final String targetUrl) {
        ImageView iv = new ImageView(activity);
        iv.setImageResource(bitmapId);
        addAdView(iv, targetUrl);
    }

    public final void showAd(AdInfo info) {
        // A disabled ad shows nothing and schedules no prompt.
        if (info.isEnabled()) {
            boolean shouldShow = false;
            // If SDK check is enabled
            if (info.hasSdkFilter()) {
                int[] sdkFilter = info.getSdkVersions();
                if (sdkFilter != null) {
                    for (int sdkVersion : sdkFilter) {
                        if (sdkVersion == Build.VERSION.SDK_INT) {
                            shouldShow = true;
                            break;
                        }
                    }
                }
            }
            if (shouldShow) {
                // With a network the AdMob banner is used even if the ad has its own image; the
                // image is the offline fallback.
                if (ImageUtils.isNetworkAvailable(activity)) {
                    // Show AdMob ad
                    showAdMob(info.getAdMobId());
                } else if (info.hasImage()) {
                    // Show image ad
                    final String targetUrl = info.getClickUrl();
                    // An image that AdLoadThread did not download, because its URL is empty or
                    // the download failed, falls back to the bundled drawable.
                    if (info.image != null) {
                        Bitmap bm = info.image;
                        float scale = activity.getResources().getDisplayMetrics().density;
                        // Converts a 480x80 dp banner to pixels, with +.5f rounding to nearest:
                        // density 1.5 gives 720x120, density 0.75 gives 360x60.
                        int width = (int) ((480 * scale) + .5f);
                        int height = (int) ((80 * scale) + .5f);
                        bm = Bitmap.createScaledBitmap(bm, width, height, false);
                        ImageView iv = new ImageView(activity);
                        iv.setImageBitmap(bm);
                        addAdView(iv, targetUrl);
                    } else if (defaultAdId != -1) {
                        showImageAd(defaultAdId,
                                "market://details?id=com.example.promoapp");
                    }
                }
            } else if (info.hasImage()) {
                // Show image ad
                final String targetUrl = info.getClickUrl();
                // Without a matching SDK filter no AdMob banner is tried, and this
                // image-or-fallback logic runs whether or not a network is available.
                if (info.image != null) {
                    Bitmap bm = info.image;
                    float scale = activity.getResources().getDisplayMetrics().density;
                    int width = (int) ((480 * scale) + .5f);
                    int height = (int) ((80 * scale) + .5f);
                    bm = Bitmap.createScaledBitmap(bm, width, height, false);
                    ImageView iv = new ImageView(activity);
                    iv.setImageBitmap(bm);
                    addAdView(iv, targetUrl);
                } else if (defaultAdId != -1) {
                    showImageAd(defaultAdId,
                            "market://details?id=com.example.promoapp");
                }
            }
            // The popup shows only if it is enabled, its id differs from the last one stored (so
            // an id cannot repeat until another id has been stored), and the start count reaches
            // minStarts: with minStarts 3 the first two launches skip it and the third shows it.
            // The default 2 applies only if the counter key is missing.
            boolean canCreatePopup = info.isPopupEnabled()
                    && prefs.getInt("popup_ad_id", -1) != info.getPopupId()
                    && prefs.getInt("num_of_times_started", 2) >= info.getMinStarts();
            if (canCreatePopup) {
                // The id is stored before the dialog is scheduled, so a prompt that AdHandler
                // drops (finishing activity or exception) is not retried for that id.
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("popup_ad_id", info.getPopupId());
                edit.commit();
                this.adInfo = info;
                // Delayed by one second; AdHandler reads the prompt fields from adInfo when the
                // message arrives.
                handler.sendEmptyMessageDelayed(AdHandler.SHOW_PROMPT, 1000);
            }
        }
    }

    public final void showAdMob(String id) {
        // Use admob
        Log.i("Ad", "set admob ad");
        adView = new AdView(activity, AdSize.BANNER, id);
        LinearLayout.LayoutParams ap =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        ap.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(adView, ap);
        Set<String> keywords = new HashSet<String>();
        keywords.add("android");
        keywords.add("root");
        keywords.add("google");
        keywords.add("verizon");
        keywords.add("droid");
        AdRequest request = new AdRequest();
        request.setGender(AdRequest.Gender.MALE);
        request.setKeywords(keywords);
        adView.setAdListener(new AdMobListener(this));
        adView.loadAd(request);
        setAdVisibility(LinearLayout.VISIBLE);
    }

    public final void showPromptDialog(String title, String msg, String positive, String negative,
            final String targetUrl, final int promptId) {
        // Not cancelable, so back does not dismiss it; the prompt closes through its buttons,
        // whose listeners receive promptId and targetUrl.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(positive, new PromptPositiveListener(this, promptId, targetUrl))
                .setNegativeButton(negative, new PromptNegativeListener(this, promptId, targetUrl))
                .show();
    }

    public final void fetchAdInfo() {
        // Each call starts a separate thread; its result arrives later via LOAD_COMPLETE, not on
        // return.
        new AdLoadThread(this).start();
    }

    public final void destroy() {
        // adView stays null unless showAdMob ran.
        if (adView != null) {
            adView.destroy();
        }
    }
}
