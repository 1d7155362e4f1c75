/*
 * Fills a theme details screen from views found under the window's root view: title, rating,
 * download count and a horizontal strip of screenshot thumbnails. The constructor looks up each
 * view by its ViewIds id, initializes the ImageLoader singleton with its default configuration and
 * builds options that cache images in memory and on disk. loadScreenshots creates one fixed-size
 * ImageView per url, wiring a ScreenshotClickListener to open the viewer and an ImageLoadListener
 * that keeps the thumbnail hidden until its bitmap arrives.
 */
package com.valdaza.apps.theme.chooser.details;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valdaza.apps.ViewIds;
import com.valdaza.apps.theme.chooser.actions.ThemeActions;

public final class ThemeDetailsView {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private RatingBar ratingBar;
	private TextView titleView;
	private TextView downloadsView;
	private HorizontalScrollView screenshotsScroll;
	private LinearLayout screenshotsLayout;
	Context context;
	private ViewGroup root;
	
	public ThemeDetailsView(final Activity activity) {
		// getRootView on the content view returns the top of the window's hierarchy, so the
		// lookups search the whole window.
		this(
				activity, 
				(ViewGroup) activity.findViewById(android.R.id.content).getRootView()
			);
	}
	
	private ThemeDetailsView(final Context context, final ViewGroup root) {
		this.context = context;
		this.root = root;
		screenshotsScroll = (HorizontalScrollView) root.findViewById(ViewIds.screenshotsScroll);
		screenshotsLayout = (LinearLayout) root.findViewById(ViewIds.screenshotsLayout);
		titleView = (TextView) root.findViewById(ViewIds.themeTitle);
		downloadsView = (TextView) root.findViewById(ViewIds.themeDownloads);
		ratingBar = (RatingBar) root.findViewById(ViewIds.themeRating);
		// ImageLoader is a process-wide singleton, so this init runs on the shared instance each
		// time a details view is built.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.build();
	}
	
	public final void setRating(final float rating) {
		ratingBar.setRating(rating);
	}

	public final void setTitle(final String title) {
		titleView.setText(title);
	}

	public final void loadScreenshots(final String[] screenshots) {
		if (screenshots != null && screenshots.length != 0) {
			// Each thumbnail is 100 dp wide and 177 dp tall with 5 dp padding on left and right,
			// converted to pixels for the current screen.
			final int height = (int) ThemeActions.dpToPixels(177, context);
			final int width = (int) ThemeActions.dpToPixels(100, context);
			final int padding = (int) ThemeActions.dpToPixels(5, context);

			int i = 0;
			for (final String url : screenshots) {
				final ImageView screenshot = new ImageView(context);
				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
				screenshot.setPadding(padding,0,padding,0);
				screenshot.setLayoutParams(layoutParams);
				// New views are appended after any existing children; nothing is removed first, so
				// each call adds to what is already in the strip.
				screenshotsLayout.addView(screenshot);
				// i++ hands the current index to the listener and then advances it, so the first
				// url gets 0, the second 1.
				screenshot.setOnClickListener(new ScreenshotClickListener(this, screenshots, i++));
				imageLoader.displayImage(url, screenshot, displayOptions, new ImageLoadListener(this, screenshot, url));
			}
		} else {
			Log.i("ThemeDetails", "No screenshots for this theme");
			// A null or empty array hides the whole scroll strip rather than leaving it empty.
			screenshotsScroll.setVisibility(View.GONE);
		}
	}

	public final void setDownloadCount(String dlCount) {
		downloadsView.setText(dlCount + " downloads");
	}
}
