package com.valdaza.apps.views;

/**
 * Which of ContentView's two views shows the items.
 */
public enum DisplayMode {
	ListView,
	GridView
}
