/*
 * Delivers two messages from AdManager on the thread whose Looper it was created on: LOAD_COMPLETE
 * hands the fetched adInfo to showAd, and SHOW_PROMPT turns adInfo's prompt fields into a dialog.
 * Both read manager.adInfo, so it must be set before either message is sent.
 */
package com.valdaza.ads;

import android.os.Handler;
import android.os.Message;

final class AdHandler extends Handler {

    public static final int LOAD_COMPLETE = 0;
    public static final int SHOW_PROMPT   = 1;
    
    final AdManager manager;

    AdHandler(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case LOAD_COMPLETE:
                manager.showAd(manager.adInfo);
                break;
            case SHOW_PROMPT:
                // No dialog is shown on a finishing activity, and a failure while building or
                // showing it drops the prompt silently.
                if (!manager.activity.isFinishing()) {
                    String title = manager.adInfo.getTitle();
                    String msgText = manager.adInfo.getMessage();
                    String pos = manager.adInfo.getPositiveText();
                    String neg = manager.adInfo.getNegativeText();
                    String target = manager.adInfo.getTargetUrl();
                    int id = manager.adInfo.getPromptId();
                    try {
                        manager.showPromptDialog(title, msgText, pos, neg, target, id);
                    } catch (Exception e) {
                        return;
                    }
                }
            default:
                break;
        }
    }
}
