/*
 * Keeps the current index in position and redraws through showScreenshot after creation and after
 * each tap. The shared image loader fetches each URL into the one ImageView.
 */
package com.valdaza.apps.screenshots;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valdaza.list.tmobile.themes.R;

/**
 * Shows one theme screenshot at a time, starting at screenshot_position of screenshot_urls;
 * Previous and Next move through the others.
 */
public class ScreenshotViewer extends Activity implements View.OnClickListener {
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private String[] urls;
	private int position;
	private ImageView screenshot;
	private TextView positionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenshot_viewer);
		// getStringArrayExtra gives null when the extra is missing. urls must be non-null and
		// non-empty, because showScreenshot indexes it right away.
		urls = getIntent().getStringArrayExtra("screenshot_urls");
		// The start index is not checked and must lie from 0 to urls.length - 1.
		position = getIntent().getIntExtra("screenshot_position", 0);
		screenshot = (ImageView) findViewById(R.id.screenshot);
		positionView = (TextView) findViewById(R.id.position);
		findViewById(R.id.previous).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		showScreenshot();
	}

	@Override
	public void onClick(View view) {
		// A tap past either end leaves position as it is. Example: with 3 URLs at position 2, Next
		// keeps 2.
		if (view.getId() == R.id.previous && position > 0)
			position--;
		else if (view.getId() == R.id.next && position < urls.length - 1)
			position++;
		// Redraws even when position did not move.
		showScreenshot();
	}

	private void showScreenshot() {
		// The label is 1-based: position 0 of 4 URLs shows "1 / 4".
		positionView.setText((position + 1) + " / " + urls.length);
		imageLoader.displayImage(urls[position], screenshot);
	}
}
