package com.valdaza.list.tmobile.themes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class ListThemesTest {
	@Before
	public void setUp() {
		Wait.startServers();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("first_load", true).commit();
	}

	@Test
	public void loadsOneRowPerTheme() {
		final ListThemes activity = Robolectric.setupActivity(ListThemes.class);
		Wait.until(() -> activity.getListAdapter() != null);
		ListView list = activity.getListView();
		assertEquals(4, list.getAdapter().getCount());
	}
}
