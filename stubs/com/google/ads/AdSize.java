package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad sizes (not rebuilt here).
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
