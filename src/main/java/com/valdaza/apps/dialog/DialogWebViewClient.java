package com.valdaza.apps.dialog;

import android.webkit.WebViewClient;

/**
 * Keeps the pages that a dialog's web content links to inside its own web view.
 */
final class DialogWebViewClient extends WebViewClient {
	final DialogView dialogView;

	DialogWebViewClient(DialogView dialogView) {
		this.dialogView = dialogView;
	}
}
