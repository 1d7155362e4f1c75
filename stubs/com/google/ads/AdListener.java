package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad listener (not rebuilt here).
 */
public interface AdListener {
	void onFailedToReceiveAd(AdView ad);
}
