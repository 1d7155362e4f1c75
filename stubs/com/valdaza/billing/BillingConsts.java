package com.valdaza.billing;

/**
 * Part of the stand-in for the in-app billing service (not rebuilt here).
 */
public final class BillingConsts {
	public static final boolean DEBUG = false;
}
