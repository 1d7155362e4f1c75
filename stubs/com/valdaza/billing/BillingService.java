package com.valdaza.billing;

/**
 * Stand-in for the in-app billing service (not rebuilt here): no store is reached. It answers
 * unpaid: billing is reported as supported, and a restore of transactions succeeds with nothing
 * bought, so no purchase state is ever reported.
 */
public class BillingService {
	private final BillingObserver observer;

	public BillingService(BillingObserver observer) {
		this.observer = observer;
	}

	public void checkBillingSupported() {
		observer.handler.post(new Runnable() {
			@Override
			public void run() {
				observer.onBillingSupported(true);
			}
		});
	}

	public void restoreTransactions() {
		observer.handler.post(new Runnable() {
			@Override
			public void run() {
				observer.onRestoreTransactionsResponse(ResponseCode.RESULT_OK);
			}
		});
	}
}
