/*
 * Builds DialogView through DialogParams' chained setters and checks which parts of its layout are
 * shown or gone, how single- and multi-choice rows track their checks, and which callbacks fire.
 * Each listener made by report appends "name which" to the shared reports list, so one equality
 * check at the end confirms both the order of clicks and the which value passed to each. Rows are
 * read through the list adapter's getView, so their checked state is what the adapter would draw
 * now, without a layout pass.
 */
package com.valdaza.apps.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ListView;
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
 * DialogView as ThemeChooser builds it through DialogParams.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogViewTest {
	private Activity activity;
	/**
	 * Filled in click order by the listeners from report and by the multi-choice lambda, and
	 * compared whole at the end of a test.
	 */
	private final List<String> reports = new ArrayList<String>();

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	private DialogInterface.OnClickListener report(final String name) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reports.add(name + " " + which);
			}
		};
	}

	private static int visibility(DialogView dialog, int id) {
		return dialog.findViewById(id).getVisibility();
	}

	/**
	 * A fresh row view from the adapter shows the current check even for rows the ListView has not
	 * laid out.
	 */
	private static CheckedTextView row(DialogView dialog, int position) {
		ListView list = (ListView) dialog.findViewById(R.id.listView);
		return (CheckedTextView) list.getAdapter().getView(position, null, list);
	}

	@Test
	public void singleChoiceWithCheckBoxAndTwoButtons() {
		// A one-element array lets the lambda write the box's new state where the test can read
		// it.
		final boolean[] descending = { true };
		DialogView dialog = new DialogParams(activity).setCancelable(true).setCanceledOnTouchOutside(true)
				.setTitle(R.string.sort_by)
				.setSingleChoiceItems(new String[] { "Name", "Price", "Rating" }, 1, report("item"))
				.setCheckBox(R.string.descending, true, (box, checked) -> descending[0] = checked)
				.setPositiveButton(R.string.apply_descending, report("positive"))
				.setNegativeButton(R.string.apply_ascending, report("negative")).show();
		assertTrue(dialog.isShowing());
		assertEquals("Sort by", ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
		assertEquals(List.of("Name", "Price", "Rating"), dialog.getItems());
		// Initial choice 1 marks "Price" alone as checked.
		assertTrue(row(dialog, 1).isChecked());
		assertFalse(row(dialog, 0).isChecked());
		// Parts with no content set here (message, grid, web view and text input) stay GONE.
		assertEquals(View.GONE, visibility(dialog, R.id.messageScroll));
		assertEquals(View.GONE, visibility(dialog, R.id.gridView));
		assertEquals(View.GONE, visibility(dialog, R.id.webView));
		assertEquals(View.GONE, visibility(dialog, R.id.inputText));

		// Clicking row 2 moves the single check from row 1 to row 2 and reports "item 2" through
		// the item listener.
		shadowOf((ListView) dialog.findViewById(R.id.listView)).performItemClick(2);
		assertTrue(row(dialog, 2).isChecked());
		assertFalse(row(dialog, 1).isChecked());

		CheckBox box = (CheckBox) dialog.findViewById(R.id.inputCheckBox);
		assertEquals("Descending", box.getText().toString());
		assertTrue(box.isChecked());
		// Clicking the checked box flips it to false, and the lambda receives that.
		box.performClick();
		assertFalse(descending[0]);

		// Positive and negative buttons with no neutral one: the bar is visible, the neutral
		// button is gone, dividers 1 and 2 show and divider 3 is hidden.
		assertEquals(View.VISIBLE, visibility(dialog, R.id.buttonBar));
		assertEquals(View.GONE, visibility(dialog, R.id.neutralButton));
		assertEquals(View.VISIBLE, visibility(dialog, R.id.buttonDivider1));
		assertEquals(View.VISIBLE, visibility(dialog, R.id.buttonDivider2));
		assertEquals(View.GONE, visibility(dialog, R.id.buttonDivider3));
		assertEquals("Descending", ((TextView) dialog.findViewById(R.id.positiveButton)).getText().toString());
		dialog.findViewById(R.id.negativeButton).performClick();
		dialog.findViewById(R.id.positiveButton).performClick();
		// The which values are the platform's BUTTON_NEGATIVE and BUTTON_POSITIVE constants,
		// reported after the earlier "item 2".
		assertEquals(List.of("item 2", "negative " + DialogInterface.BUTTON_NEGATIVE,
				"positive " + DialogInterface.BUTTON_POSITIVE), reports);
		// The dialog is still showing after both buttons were pressed, so these button clicks do
		// not dismiss it.
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
	}

	@Test
	public void multipleChoiceFlipsBoxesWithOneButton() {
		// DialogView writes each toggle back into this caller-owned array, as the array check
		// after the clicks shows.
		boolean[] checked = { true, false };
		DialogView dialog = new DialogParams(activity).setTitle(R.string.price_filter)
				.setMessage(R.string.default_action_message)
				.setMultiChoiceItems(new String[] { "Free", "Paid" }, checked,
						(d, which, isChecked) -> reports.add(which + " " + isChecked))
				.setNegativeButton(R.string.filter, report("negative")).setCancelable(false).show();
		assertEquals(View.VISIBLE, visibility(dialog, R.id.messageScroll));
		assertTrue(row(dialog, 0).isChecked());
		assertFalse(row(dialog, 1).isChecked());
		ListView list = (ListView) dialog.findViewById(R.id.listView);
		// Clicking rows 0 and 1 turns true,false into false,true, and the listener gets each row's
		// index and new state in click order.
		shadowOf(list).performItemClick(0);
		shadowOf(list).performItemClick(1);
		assertArrayEquals(new boolean[] { false, true }, checked);
		assertEquals(List.of("0 false", "1 true"), reports);
		// With only a negative button and no checkbox: the box and the positive button are gone,
		// divider 1 shows and divider 2 is hidden.
		assertEquals(View.GONE, visibility(dialog, R.id.inputCheckBox));
		assertEquals(View.GONE, visibility(dialog, R.id.positiveButton));
		assertEquals(View.VISIBLE, visibility(dialog, R.id.buttonDivider1));
		assertEquals(View.GONE, visibility(dialog, R.id.buttonDivider2));
		// setCancelable(false) still takes effect when it is called after show's other setters in
		// the chain.
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void noButtonsLeaveTheBarHidden() {
		DialogView dialog = new DialogParams(activity).setTitle(R.string.rom)
				.setSingleChoiceItems(new String[] { "All", "CM9" }, -1, report("item")).show();
		assertEquals(View.GONE, visibility(dialog, R.id.buttonBar));
		assertEquals(View.GONE, visibility(dialog, R.id.buttonDivider1));
		assertFalse(row(dialog, 0).isChecked());
		assertFalse(row(dialog, 1).isChecked());

		// The icon is set on the public field with no title given, and the title text is then
		// expected to be empty.
		DialogParams iconOnly = new DialogParams(activity).setMessage(R.string.default_action_message);
		iconOnly.icon = activity.getResources().getDrawable(R.drawable.filter);
		DialogView untitled = iconOnly.show();
		assertEquals("", ((TextView) untitled.findViewById(R.id.titleText)).getText().toString());
	}
}
