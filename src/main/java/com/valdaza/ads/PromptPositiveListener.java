/*
 * Listener for an ad prompt's positive button: it dismisses the dialog, then opens the stored
 * target URL with an ACTION_VIEW intent through the AdManager's activity.
 */
package com.valdaza.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The prompt's positive button opens its target URL.
 */
final class PromptPositiveListener implements DialogInterface.OnClickListener {
    final AdManager manager;
    private final int promptId;
    private final String targetUrl;

    PromptPositiveListener(AdManager manager, int promptId, String targetUrl) {
        this.manager = manager;
        this.promptId = promptId;
        this.targetUrl = targetUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Uri.parse does not check the text. If no installed app handles the intent, startActivity
        // throws ActivityNotFoundException.
        manager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
    }
}
