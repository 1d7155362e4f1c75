package com.valdaza.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdaza.list.tmobile.themes.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ActionPopup as ThemeActions builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionPopupTest {
	private Activity activity;
	private ActionPopup popup;
	private final List<Integer> selected = new ArrayList<Integer>();

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
		popup = new ActionPopup(activity);
		for (int title : new int[] { R.string.details, R.string.email_developer }) {
			ActionItem item = new ActionItem((byte) 0);
			item.setIcon(activity.getResources().getDrawable(R.drawable.email));
			item.setTitle(activity.getString(title));
			item.setActionId(title);
			popup.addItem(item);
		}
		popup.setItemListener(actionId -> selected.add(actionId));
		popup.show(activity.findViewById(android.R.id.content));
	}

	private ViewGroup entries() {
		return (ViewGroup) popup.popupWindow.getContentView().findViewById(R.id.itemContainer);
	}

	@Test
	public void showsItemsInOrderAndReportsATap() {
		assertTrue(popup.popupWindow.isShowing());
		assertEquals(2, entries().getChildCount());
		View second = entries().getChildAt(1);
		assertEquals("Email developer", ((TextView) second.findViewById(R.id.title)).getText().toString());
		assertNotNull(((ImageView) second.findViewById(R.id.icon)).getDrawable());
		second.performClick();
		assertEquals(List.of(R.string.email_developer), selected);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(popup.popupWindow.isShowing());
	}

	@Test
	public void touchOutsideCloses() {
		MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
		entries().getRootView().dispatchTouchEvent(outside);
		assertFalse(popup.popupWindow.isShowing());
		assertEquals(List.of(), selected);
	}
}
