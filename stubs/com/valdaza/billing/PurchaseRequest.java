package com.valdaza.billing;

/**
 * Part of the stand-in for the in-app billing service (not rebuilt here): a request to buy one
 * item.
 */
public class PurchaseRequest {
	public final String productId;

	public PurchaseRequest(String productId) {
		this.productId = productId;
	}
}
