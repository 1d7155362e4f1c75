package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner (not rebuilt here): a plain empty view. No ad is served, so
 * every loadAd reports to the listener that no ad was received.
 */
public class AdView extends View {
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onFailedToReceiveAd(this);
	}

	public void destroy() {
		listener = null;
	}
}
