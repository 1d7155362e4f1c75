/*
 * Keeps a screenshot thumbnail hidden from the moment its load starts and shows it only once the
 * bitmap arrives. Failed or cancelled loads leave it hidden, so no empty slot stays in the strip,
 * and both cases are logged with the url given at construction.
 */
package com.valdaza.apps.theme.chooser.details;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadListener implements ImageLoadingListener {
	final ThemeDetailsView details;
	
	private final ImageView imageView;
	private final String url;
	
	ImageLoadListener(ThemeDetailsView details, ImageView imageView, String url) {
		this.details = details;
		this.imageView = imageView;
		this.url = url;
	}
	
	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		imageView.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
		imageView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The logged url is the one passed to the constructor, not the imageUri reported by the
		// loader.
		imageView.setVisibility(View.GONE);
		Log.i("ThemeDetails", "Failed loading "
				+ url + " (" + failReason + ")");
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		imageView.setVisibility(View.GONE);
		Log.i("ThemeDetails", "Cancelled loading "
				+ url);
	}
}
