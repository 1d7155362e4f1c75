/*
 * Keeps ad display and stored purchase flags in step with in-app billing callbacks, writing
 * results to the activity's shared preferences. When billing is reported supported, a transaction
 * restore is requested until a preference flag records a successful restore, and
 * onRestoreTransactionsResponse sets that flag. State changes for the ad-removal item store a
 * boolean, update the static showAds flag and hide the ad view on purchase. Purchase-request
 * responses only produce debug logs.
 */
package com.valdaza.apps.theme.chooser.activities;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.valdaza.billing.BillingConsts;
import com.valdaza.billing.BillingObserver;
import com.valdaza.billing.PurchaseRequest;
import com.valdaza.billing.PurchaseState;
import com.valdaza.billing.ResponseCode;

/** PurchaseObserver receives the in-app billing callbacks
 *  so that we can update the UI. */
final class PurchaseObserver extends BillingObserver {

	final ThemeChooserLite lite;

	public PurchaseObserver(ThemeChooserLite lite, Handler handler) {
		// The helper passed up is the static ThemeChooserLite.mHelper, not a field of the lite
		// instance given here.
		super(ThemeChooserLite.mHelper, handler);
		this.lite = lite;
	}

	/** Called when the supported state changes */
	@Override
	public final void onBillingSupported(boolean supported) {
		if (BillingConsts.DEBUG)
			Log.i("ThemeChooserLite", "supported: " + supported);
		if (supported) {
			// The flag is written only after a RESULT_OK restore response, so a failed restore is
			// requested again the next time support is reported.
			if (!lite.preferences.getBoolean("ic_restored+_the_transactions", false)) {
				lite.billingService.restoreTransactions();
			}
		} else {
			// showAds is static, so turning ads on here affects every ThemeChooserLite instance.
			ThemeChooserLite.showAds = true;
		}
	}

	/** Called when the state of a purchased item changes */
	@Override
	public final void onPurchaseStateChange(PurchaseState purchaseState, String itemId) {
		if (BillingConsts.DEBUG)
			Log.i("ThemeChooserLite", "onPurchaseStateChange() itemId: " + itemId
					+ " " + purchaseState);

		// Any other state leaves preferences and showAds unchanged.
		if (purchaseState == PurchaseState.PURCHASED
				|| purchaseState == PurchaseState.REFUNDED) {
			SharedPreferences.Editor editor = lite.preferences.edit();
			// equals is called on itemId, so it must not be null; other item ids open an editor
			// but commit nothing new.
			if (itemId.equals("remove_ads_in_theme_chooser")) {
				final boolean purchased = purchaseState == PurchaseState.PURCHASED;
				// The key becomes "ic_remove_ads_in_theme_chooser": true for PURCHASED, false for
				// REFUNDED, so a refund turns ads back on through showAds.
				editor.putBoolean("ic_" + itemId, purchased);
				ThemeChooserLite.showAds = !purchased;
				if (purchased && lite.adController != null)
					lite.adController.setVisibility(View.GONE);
			}
			editor.commit();
		}
	}

	/** Called with the response to a purchase request */
	@Override
	public final void onRequestPurchaseResponse(PurchaseRequest request, ResponseCode resultCode) {
		if (BillingConsts.DEBUG)
			Log.d("ThemeChooserLite", request.productId + ": " + resultCode);

		if (resultCode == ResponseCode.RESULT_OK) {
			if (BillingConsts.DEBUG)
				Log.i("ThemeChooserLite", "purchase was successfully sent to server");
		} else if (resultCode == ResponseCode.RESULT_USER_CANCELED) {
			if (BillingConsts.DEBUG)
				Log.i("ThemeChooserLite", "user canceled purchase");
		} else {
			if (BillingConsts.DEBUG)
				Log.i("ThemeChooserLite", "purchase failed");
		}
	}

	/** Called with the response to a restore transactions request */
	@Override
	public final void onRestoreTransactionsResponse(ResponseCode resultCode) {
		if (resultCode == ResponseCode.RESULT_OK) {
			SharedPreferences.Editor editor = lite.preferences.edit();
			// This key must match the one read in onBillingSupported exactly, or restores would
			// repeat.
			editor.putBoolean("ic_restored+_the_transactions", true);
			editor.commit();
			if (BillingConsts.DEBUG) {
				Log.d("ThemeChooserLite", "completed RestoreTransactions request");
			}
		} else {
			if (BillingConsts.DEBUG) {
				Log.d("ThemeChooserLite", "RestoreTransactions error: " + resultCode);
			}
		}
	}
}
