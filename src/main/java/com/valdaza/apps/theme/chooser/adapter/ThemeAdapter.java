/*
 * Binds ThemeInfo objects to theme_row views. Icons come from the shared image loader, which the
 * constructor configures. Each loaded bitmap is wrapped in a drawable and stored on its ThemeInfo,
 * so later rows for that theme show it without a new load.
 */
package com.valdaza.apps.theme.chooser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.valdaza.apps.theme.chooser.model.ThemeInfo;
import com.valdaza.list.tmobile.themes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the theme chooser: icon, name, developer, price and rating of each shown theme. A
 * loaded icon is kept on its theme for the details screen and the theme popup.
 */
public final class ThemeAdapter extends BaseAdapter {
	private final Context context;
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Starts empty, so getCount is 0 before setItems.
	 */
	private List items = new ArrayList();

	public ThemeAdapter(Context context) {
		this.context = context;
		// ImageLoader.getInstance() is one process-wide object, so this configuration also applies
		// to other code that uses it.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	public final List getItems() {
		return items;
	}

	public final void setItems(List items) {
		// The caller's list is kept, not copied. It must hold only ThemeInfo, because getTheme
		// casts each item.
		this.items = items;
		notifyDataSetChanged();
	}

	public final ThemeInfo getTheme(int position) {
		return (ThemeInfo) items.get(position);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused. Every view below is set on each call, so no value from the
		// previous theme stays behind.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.theme_row, parent, false);
		final ThemeInfo theme = getTheme(position);
		((TextView) row.findViewById(R.id.themeName)).setText(theme.getName());
		((TextView) row.findViewById(R.id.themeDeveloper)).setText(theme.getDeveloper());
		((TextView) row.findViewById(R.id.themePrice)).setText(theme.getPrice());
		((RatingBar) row.findViewById(R.id.themeRating)).setRating(theme.getRatingValue());
		ImageView icon = (ImageView) row.findViewById(R.id.themeIcon);
		// When an icon is already stored, cancelDisplayTask stops a pending load started for this
		// recycled ImageView, so it cannot overwrite the icon later.
		if (theme.getIconDrawable() != null) {
			imageLoader.cancelDisplayTask(icon);
			icon.setImageDrawable(theme.getIconDrawable());
		} else {
			// The default icon shows until the load finishes. displayImage then sets the bitmap on
			// the view, and the listener keeps a drawable of it.
			icon.setImageResource(R.drawable.default_icon);
			imageLoader.displayImage(theme.getIconUrl(), icon, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// The captured theme is the one this row showed when the load began. Its
					// stored drawable sends the next getView for it to the first branch.
					theme.setIconDrawable(new BitmapDrawable(context.getResources(), loadedImage));
				}
			});
		}
		return row;
	}
}
