/*
 * Looks up a list, a grid, a loading panel with spinner and message text, and a status text from
 * one container by fixed ids, and starts in list mode. The displayMode field is shared state:
 * setDisplayMode swaps the two views at once, while hideDisplay and setStatusMessage act only on
 * the view of the current mode. An error status hides that view and shows the panel with its text,
 * and a normal status fades the panel out and the view back in. Fades start only when a view's
 * visibility really changes, so repeated calls don't replay them.
 */
package com.valdaza.apps.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdaza.apps.AnimIds;
import com.valdaza.apps.ViewIds;

/**
 * Switches a container between a list or grid display and a loading/message panel.
 */
public class ContentView {
	public Context context;
	/**
	 * Created when the class loads, so it is bound to the Looper of the thread that loaded it and
	 * shared by every instance.
	 */
	public static final Handler handler = new Handler();
	public ListView listView;
	protected GridView gridView;
	protected ViewGroup container;
	protected Resources resources;
	protected TextView statusView;
	protected TextView messageText;
	protected ProgressBar progressBar;
	protected LinearLayout loadingLayout;
	protected DisplayMode displayMode;

	/**
	 * Every view looked up here must exist in the container, because the later methods use them
	 * without null checks.
	 */
	public ContentView(Context context, ViewGroup container) {
		this.context = context;
		this.container = container;
		resources = context.getResources();
		listView = (ListView) container.findViewById(ViewIds.listView);
		gridView = (GridView) container.findViewById(ViewIds.gridView);
		loadingLayout = (LinearLayout) container.findViewById(ViewIds.loadingLayout);
		progressBar = (ProgressBar) container.findViewById(ViewIds.progressBar);
		messageText = (TextView) container.findViewById(ViewIds.messageText);
		statusView = (TextView) container.findViewById(ViewIds.statusText);
		displayMode = DisplayMode.ListView;
	}

	private void hideStatus() {
		if (statusView.getVisibility() != View.GONE)
			statusView.setVisibility(View.GONE);
	}

	/**
	 * The spinner appears at once, but the panel fades in only if it was not already visible.
	 * Passing false delegates to hideLoading, which also hides the status text.
	 */
	private void showLoading(boolean visible) {
		if (visible) {
			if (progressBar.getVisibility() != View.VISIBLE)
				progressBar.setVisibility(View.VISIBLE);
			if (loadingLayout.getVisibility() != View.VISIBLE) {
				loadingLayout.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeIn));
				loadingLayout.setVisibility(View.VISIBLE);
			}
		} else
			hideLoading();
	}

	/**
	 * Plays an animation only on an actual change: fading in when showing, fading out when
	 * hiding.
	 */
	private void setListVisible(boolean visible) {
		if (visible) {
			if (listView.getVisibility() != View.VISIBLE) {
				listView.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeIn));
				listView.setVisibility(View.VISIBLE);
			}
		} else if (listView.getVisibility() != View.GONE) {
			listView.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeOut));
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Mirrors setListVisible for the grid view.
	 */
	private void setGridVisible(boolean visible) {
		if (visible) {
			if (gridView.getVisibility() != View.VISIBLE) {
				gridView.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeIn));
				gridView.setVisibility(View.VISIBLE);
			}
		} else if (gridView.getVisibility() != View.GONE) {
			gridView.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeOut));
			gridView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the panel with the spinner and the text, but does not hide the list or grid.
	 */
	public final void showMessage(int messageId) {
		String message = context.getString(messageId);
		messageText.setText(message);
		showLoading(true);
	}

	/**
	 * Switches instantly with no fade and leaves the loading panel alone. A mode other than these
	 * two cases leaves both views unchanged.
	 */
	public final void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		switch (this.displayMode) {
		case ListView:
			listView.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			break;
		case GridView:
			gridView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * With error set, the message is shown with the spinner and the current mode's view hidden.
	 * Otherwise the loading panel is hidden and the view for the current mode is shown.
	 */
	public final void setStatusMessage(boolean error, int messageId) {
		String status = context.getString(messageId);
		if (error) {
			messageText.setText(status);
			hideDisplay();
			hideStatus();
			// The spinner is hidden here, so in the error case only the message text shows.
			if (progressBar.getVisibility() != View.GONE) {
				progressBar.setVisibility(View.GONE);
			}

			if (loadingLayout.getVisibility() != View.VISIBLE) {
				loadingLayout.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeIn));
                loadingLayout.setVisibility(View.VISIBLE);
			}

		} else {
			// Fades out the panel and hides the status text before the current mode's view fades
			// back in.
			showLoading(false);
			if (displayMode == DisplayMode.ListView) {
				setListVisible(true);
			} else if (displayMode == DisplayMode.GridView) {
				setGridVisible(true);
			}
		}
	}

	/**
	 * Only a fully VISIBLE panel is faded out; an INVISIBLE one keeps its state.
	 */
	public final void hideLoading() {
		hideStatus();
		if (loadingLayout.getVisibility() == View.VISIBLE) {
			loadingLayout.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeOut));
			loadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides only the view of the current mode; the other view keeps its visibility.
	 */
	public final void hideDisplay() {
		if (displayMode == DisplayMode.ListView) {
			setListVisible(false);
		} else if (displayMode == DisplayMode.GridView)
			setGridVisible(false);
	}
}
