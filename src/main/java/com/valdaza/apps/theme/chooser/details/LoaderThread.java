package com.valdaza.apps.theme.chooser.details;

import android.os.Looper;

import com.valdaza.apps.theme.chooser.actions.ThemeDownloader;
import com.valdaza.apps.theme.chooser.actions.ThemeSorter;

final class LoaderThread extends Thread {
	
	final ThemeChooser owner;
	
	LoaderThread(ThemeChooser owner) {
		this.owner = owner;
	}
	
	/**
	 * Looper.prepare lets code that needs a Looper run on this worker thread.
	 */
	public final void run() {
		Looper.prepare();

		/*
		 * Fetch the themes.
		 */
		owner.themes = ThemeDownloader.fetchThemes();

		/*
		 * Load the fetched themes.
		 */		
		owner.loadThemes(owner.themes);

		/*
		 * Build the list of visible themes
		 */
		owner.visibleThemes = owner.filterThemes(owner.themes);

		/*
		 * Populate themeIndex
		 */
		owner.themeIndex = ThemeChooser.buildIndex(owner.themes);

		/*
		 * Sort the newly imported themes
		 */
		ThemeSorter.sortList(owner.themes, owner.sortType);
		
		// The reload is posted to owner.handler so the UI update runs on that handler's thread,
		// not here.
		owner.handler.post(owner.reloadRunnable);
	}
}
