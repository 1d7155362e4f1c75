package com.valdaza.apps.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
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
 * Switches a container between a list or grid display and a loading/message panel. Visibility
 * values follow android.view.View: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
 */
public class ContentView {
	public Context context;
	/**
	 * Created when the class is first loaded, so it binds to the looper of that thread.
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
	 * Every child view is looked up in the container. The container's layout must supply all of
	 * these ids.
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
		// The display mode starts as list until setDisplayMode is called.
		displayMode = DisplayMode.ListView;
	}

	/**
	 * Changes visibility only when it differs, to avoid redundant updates.
	 */
	private void hideStatus() {
		if (statusView.getVisibility() != 8)
			statusView.setVisibility(8);
	}

	/**
	 * Visibility is checked first so repeated calls do not replay the entrance animation.
	 */
	private void showLoading(boolean visible) {
		if (visible) {
			if (progressBar.getVisibility() != 0)
				progressBar.setVisibility(0);
			if (loadingLayout.getVisibility() != 0) {
				loadingLayout.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeIn));
				loadingLayout.setVisibility(0);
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
			if (listView.getVisibility() != 0) {
				listView.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeIn));
				listView.setVisibility(0);
			}
		} else if (listView.getVisibility() != 8) {
			listView.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeOut));
			listView.setVisibility(8);
		}
	}

	private void setGridVisible(boolean visible) {
		if (visible) {
			if (gridView.getVisibility() != 0) {
				gridView.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeIn));
				gridView.setVisibility(0);
			}
		} else if (gridView.getVisibility() != 8) {
			gridView.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeOut));
			gridView.setVisibility(8);
		}
	}

	/**
	 * Shows the loading panel with its spinner and the given string resource.
	 */
	public final void showMessage(int messageId) {
		String message = context.getString(messageId);
		messageText.setText(message);
		showLoading(true);
	}

	/**
	 * Switches views instantly with no animation, unlike setListVisible and setGridVisible.
	 */
	public final void setDisplayMode(DisplayMode displayTable) {
		displayMode = displayTable;
		switch (this.displayMode) {
		case ListView:
			listView.setVisibility(0);
			gridView.setVisibility(8);
			break;
		case GridView:
			gridView.setVisibility(0);
			listView.setVisibility(8);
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
			if (progressBar.getVisibility() != 8) {
				progressBar.setVisibility(8);
			}

			if (loadingLayout.getVisibility() != 0) {
				loadingLayout.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeIn));
                loadingLayout.setVisibility(0);
			}

		} else {
			showLoading(false);
			if (displayMode == DisplayMode.ListView) {
				setListVisible(true);
			} else if (displayMode == DisplayMode.GridView) {
				setGridVisible(true);
			}
		}
	}

	/**
	 * Also hides the status text, even when the loading panel is already gone.
	 */
	public final void hideLoading() {
		hideStatus();
		boolean vis;
		if (loadingLayout.getVisibility() == 0)
			vis = true;
		else
			vis = false;
		if (vis) {
			loadingLayout.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.fadeOut));
			loadingLayout.setVisibility(8);
		}
	}

	/**
	 * Hides only the view that belongs to the current display mode.
	 */
	public final void hideDisplay() {
		if (displayMode == DisplayMode.ListView) {
			setListVisible(false);
		} else if (displayMode == DisplayMode.GridView)
			setGridVisible(false);
	}
}
