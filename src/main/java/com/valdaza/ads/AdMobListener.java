package com.valdaza.ads;

import com.google.ads.AdView;

/**
 * When AdMob has no ad, the bundled one shows instead.
 */
final class AdMobListener implements com.google.ads.AdListener {
    final AdManager manager;

    AdMobListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailedToReceiveAd(AdView ad) {
        manager.showDefaultAd();
    }
}
