package com.valdaza.billing;

/**
 * Part of the stand-in for the in-app billing service (not rebuilt here).
 */
public enum PurchaseState {
	PURCHASED,
	CANCELED,
	REFUNDED
}
