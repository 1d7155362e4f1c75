/*
 * Opens ScreenshotViewer with the full array of screenshot urls plus the index of the tapped
 * thumbnail, so the viewer can start at that image and move through the rest.
 */
package com.valdaza.apps.theme.chooser.details;

import android.content.Intent;
import android.view.View;

import com.valdaza.apps.screenshots.ScreenshotViewer;

final class ScreenshotClickListener implements View.OnClickListener {
	final ThemeDetailsView details;
	
	private final String[] urls;
	private final int position;
	
	ScreenshotClickListener(ThemeDetailsView details, String[] urls, int position) {
		this.details = details;
		this.urls = urls;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {		
		final Intent intent = 
				new Intent(details.context, ScreenshotViewer.class);
		intent.putExtra("screenshot_urls", urls);
		// The position is the index assigned in loadScreenshots, counting from 0.
		intent.putExtra("screenshot_position", position);
		details.context.startActivity(intent);
	}
}
