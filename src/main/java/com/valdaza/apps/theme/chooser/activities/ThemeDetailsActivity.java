package com.valdaza.apps.theme.chooser.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.valdaza.apps.theme.chooser.details.ThemeDetailsView;
import com.valdaza.apps.theme.chooser.model.ThemeInfo;
import com.valdaza.list.tmobile.themes.R;

import java.util.HashMap;

/**
 * Details of the theme in the "theme" extra (ThemeInfo's map): icon, title, rating, downloads
 * and screenshots.
 */
public class ThemeDetailsActivity extends Activity {
	/** The theme's icon, handed over before the screen starts, as the map leaves it out. */
	public static Drawable themeIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_details);
		ThemeInfo theme = new ThemeInfo((HashMap) getIntent().getSerializableExtra("theme"));
		((ImageView) findViewById(R.id.themeIcon)).setImageDrawable(themeIcon);
		ThemeDetailsView details = new ThemeDetailsView(this);
		details.setTitle(theme.getName());
		details.setRating(theme.getRatingValue());
		details.setDownloadCount(theme.getDownloads());
		details.loadScreenshots(theme.getScreenshots());
	}
}
