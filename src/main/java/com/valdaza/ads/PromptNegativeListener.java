/*
 * Listener for an ad prompt's negative button: its onClick dismisses the dialog it is called from
 * and starts no intent.
 */
package com.valdaza.ads;

import android.content.DialogInterface;

/**
 * The prompt's negative button only closes it.
 */
final class PromptNegativeListener implements DialogInterface.OnClickListener {
    final AdManager manager;
    private final int promptId;
    private final String targetUrl;

    PromptNegativeListener(AdManager manager, int promptId, String targetUrl) {
        this.manager = manager;
        this.promptId = promptId;
        this.targetUrl = targetUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
