package com.valdaza.apps.theme.chooser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.valdaza.apps.theme.chooser.details.ThemeChooser;
import com.valdaza.list.tmobile.themes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class ThemeChooserLiteTest {
	@Before
	public void setUp() {
		Wait.startServers();
	}

	@Test
	public void startLoadsTheFeed() {
		final ThemeChooserLite activity = Robolectric.setupActivity(ThemeChooserLite.class);
		final ListView list = (ListView) activity.findViewById(R.id.listView);
		Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertTrue(ThemeChooser.getInstance() != null);
	}
}
