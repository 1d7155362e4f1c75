package com.valdaza.apps.theme.chooser.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.valdaza.ads.AdManager;
import com.valdaza.apps.theme.chooser.details.ThemeChooser;
import com.valdaza.billing.BillingService;
import com.valdaza.list.tmobile.themes.R;

/**
 * Launcher screen of the theme chooser: the ThemeChooser list of the JSON feed, with an ad above
 * it until the "remove_ads_in_theme_chooser" item is bought.
 */
public class ThemeChooserLite extends SherlockActivity {
	/** The activity that billing works for; PurchaseObserver hands it to BillingObserver. */
	static ThemeChooserLite mHelper;
	/** False once the ad-removal item is bought. */
	static boolean showAds = true;

	SharedPreferences preferences;
	BillingService billingService;
	LinearLayout adController;
	private AdManager adManager;
	private ThemeChooser chooser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_chooser);
		mHelper = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		adController = (LinearLayout) findViewById(R.id.adContainer);
		billingService = new BillingService(new PurchaseObserver(this, new Handler()));
		billingService.checkBillingSupported();
		showAds = !preferences.getBoolean("ic_remove_ads_in_theme_chooser", false);
		if (showAds) {
			adManager = new AdManager(this, adController);
			adManager.fetchAdInfo();
		}
		chooser = new ThemeChooser(this);
		chooser.loadThemes();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		chooser.createMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return chooser.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		if (adManager != null)
			adManager.destroy();
		super.onDestroy();
	}
}
