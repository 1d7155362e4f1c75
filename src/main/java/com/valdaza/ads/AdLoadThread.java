package com.valdaza.ads;

/**
 * Network fetch kept off the UI thread. adInfo is assigned before LOAD_COMPLETE is sent, so the
 * handler sees the result.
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
        manager.handler.sendEmptyMessage(AdHandler.LOAD_COMPLETE);
    }
}
