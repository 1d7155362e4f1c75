/*
 * Turns a tap on an image ad into an ACTION_VIEW intent for the stored click URL, started through
 * the owning AdManager's activity.
 */
package com.valdaza.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on an image ad opens its click URL.
 */
final class AdClickListener implements View.OnClickListener {
    final AdManager manager;
    private final String targetUrl;

    AdClickListener(AdManager manager, String targetUrl) {
        this.manager = manager;
        this.targetUrl = targetUrl;
    }

    @Override
    public final void onClick(View view) {
        manager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
    }
}
