package com.valdaza.billing;

import android.app.Activity;
import android.os.Handler;

/**
 * Part of the stand-in for the in-app billing service (not rebuilt here): takes the service's
 * answers, delivered through the given handler.
 */
public abstract class BillingObserver {
	final Activity activity;
	final Handler handler;

	public BillingObserver(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId);

	public abstract void onRequestPurchaseResponse(PurchaseRequest request, ResponseCode resultCode);

	public abstract void onRestoreTransactionsResponse(ResponseCode resultCode);
}
