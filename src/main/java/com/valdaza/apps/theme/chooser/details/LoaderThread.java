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
		 * Mark the saved favorites.
		 */		
		owner.markFavorites(owner.themes);

		/*
		 * Select every developer
		 */
		owner.selectedDevelopers = owner.getDeveloperList(owner.themes);

		/*
		 * Select every download level
		 */
		owner.selectedDownloads = ThemeChooser.getDownloadLevels(owner.themes);

		/*
		 * Sort the newly imported themes
		 */
		ThemeSorter.sortList(owner.themes, owner.sortType);
		
		// Populating is posted to owner.handler so the UI update runs on that handler's thread,
		// not here.
		owner.handler.post(owner.populateTask);
	}
}
