package com.valdaza.ads;

/**
 * Network fetch kept off the UI thread. adInfo, with its image, is assigned before LOAD_COMPLETE is
 * sent, so the handler sees the result.
 */
final class AdLoadThread extends Thread {

    final AdManager manager;

    AdLoadThread(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.packageName = manager.activity.getPackageName();
        // The config address is keyed by the app's package name.
        manager.adUrl = "https://adserver.example/ads/" + manager.packageName + ".js";
        AdFetcher fetcher = new AdFetcher(manager.adUrl);
        manager.adInfo = fetcher.fetch();
        // The image of an enabled ad is downloaded here too, so showAd on the UI thread only
        // scales it.
        if (manager.adInfo.isEnabled() && !manager.adInfo.getImageUrl().equals("")) {
            manager.adInfo.image = ImageUtils.loadBitmap(manager.adInfo.getImageUrl());
        }
        manager.handler.sendEmptyMessage(AdHandler.LOAD_COMPLETE);
    }
}
