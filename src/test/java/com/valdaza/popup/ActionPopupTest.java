/*
 * Robolectric tests for an ActionPopup built as setUp does it: two ActionItems, each with an icon,
 * a title and an action id equal to its title's string resource. A listener records the ids, and
 * the popup is shown on the content view. Tests inspect popupWindow's content view to check entry
 * order, arrow visibility and placement, and dismissal after a tap or an outside touch.
 */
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
	/**
	 * Action ids handed to the listener, in the order of taps.
	 */
	private final List<Integer> selected = new ArrayList<Integer>();

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
		popup = new ActionPopup(activity);
		for (int title : new int[] { R.string.details, R.string.email_developer }) {
			ActionItem item = new ActionItem((byte) 0);
			item.setIcon(activity.getResources().getDrawable(R.drawable.email));
			item.setTitle(activity.getString(title));
			// The id is the string resource itself, so taps are checked against R.string
			// constants.
			item.setActionId(title);
			popup.addItem(item);
		}
		popup.setItemListener(actionId -> selected.add(actionId));
		// The content view sits at the top of the screen, so the popup goes below it with the up
		// arrow showing.
		popup.show(activity.findViewById(android.R.id.content));
	}

	private ViewGroup entries() {
		// Children of itemContainer appear in the order of addItem.
		return (ViewGroup) popup.popupWindow.getContentView().findViewById(R.id.itemContainer);
	}

	@Test
	public void showsItemsInOrderAndReportsATap() {
		assertTrue(popup.popupWindow.isShowing());
		assertEquals(View.VISIBLE, arrow(R.id.upArrow));
		assertEquals(View.INVISIBLE, arrow(R.id.downArrow));
		assertEquals(2, entries().getChildCount());
		View second = entries().getChildAt(1);
		assertEquals("Email developer", ((TextView) second.findViewById(R.id.title)).getText().toString());
		assertNotNull(((ImageView) second.findViewById(R.id.icon)).getDrawable());
		second.performClick();
		assertEquals(List.of(R.string.email_developer), selected);
		// Idling lets pending main-thread work run before the popup is checked as dismissed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(popup.popupWindow.isShowing());
	}

	private int arrow(int id) {
		return popup.popupWindow.getContentView().findViewById(id).getVisibility();
	}

	@Test
	public void anchorLowOnTheScreenGetsThePopupAboveItPointingDown() {
		// The first popup is closed, then the anchor is placed 300 pixels down in a new layout.
		// The idle lays it out so getLocationOnScreen returns its real position.
		popup.popupWindow.dismiss();
		FrameLayout root = new FrameLayout(activity);
		LinearLayout parent = new LinearLayout(activity);
		View anchor = new View(activity);
		parent.addView(anchor, new LinearLayout.LayoutParams(100, 50));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
		params.topMargin = 300;
		root.addView(parent, params);
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();
		popup.show(anchor);
		int[] anchorOnScreen = new int[2];
		anchor.getLocationOnScreen(anchorOnScreen);
		View window = popup.popupWindow.getContentView().getRootView();
		// A window y above the anchor's top means the popup was placed over the anchor, so the
		// down arrow shows.
		assertTrue(((WindowManager.LayoutParams) window.getLayoutParams()).y < anchorOnScreen[1]);
		assertEquals(View.VISIBLE, arrow(R.id.downArrow));
		assertEquals(View.INVISIBLE, arrow(R.id.upArrow));
	}

	@Test
	public void touchOutsideCloses() {
		// An ACTION_OUTSIDE event sent to the popup's root closes it without reporting any item.
		MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
		entries().getRootView().dispatchTouchEvent(outside);
		assertFalse(popup.popupWindow.isShowing());
		assertEquals(List.of(), selected);
	}
}
