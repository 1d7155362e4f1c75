/*
 * Gathers the settings of one DialogView through chained setters that resolve string resource ids
 * with the stored context and return this. show() then builds a DialogView from these params and
 * shows it. DialogAdapter reads its rows and check state from a DialogParams, and
 * DialogItemClickListener writes checkedItem or checkedItems back into it on each tap.
 */
package com.valdaza.apps.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import java.util.Arrays;
import java.util.List;

/**
 * Everything a DialogView is built from. Each field starts at the value that hides its section.
 */
public final class DialogParams {
	final Context context;
	/**
	 * Read from DialogView.defaultTheme when this object is created; later changes to that value
	 * do not reach it.
	 */
	int theme = DialogView.defaultTheme;
	boolean cancelable = true;
	boolean canceledOnTouchOutside;
	DialogInterface.OnKeyListener keyListener;
	DialogInterface.OnCancelListener cancelListener;
	DialogInterface.OnShowListener showListener;
	DialogInterface.OnDismissListener dismissListener;
	Typeface titleTypeface;
	Typeface messageTypeface;
	Drawable backgroundDrawable;
	/**
	 * -1 stands for no background resource.
	 */
	int backgroundResId = -1;
	View customView;
	Drawable icon;
	CharSequence title;
	CharSequence subtitle;
	boolean showIconProgress;
	/**
	 * checkBoxChecked and checkBoxListener are separate from checkText, checkChecked and
	 * checkListener, which setCheckBox fills; no setter shown here sets these two.
	 */
	Boolean checkBoxChecked;
	CompoundButton.OnCheckedChangeListener checkBoxListener;
	View contentView;
	CharSequence message;
	boolean showStatus;
	CharSequence statusText;
	boolean showProgress;
	Boolean indeterminate;
	CharSequence progressMessage;
	int progressValue;
	int progressMax;
	String webContent;
	boolean webClientEnabled;
	/**
	 * As a packed ARGB int, -1 is 0xFFFFFFFF, opaque white.
	 */
	int webBackgroundColor = -1;
	/** The items of the list or grid; null shows neither. */
	List items;
	boolean fastScroll;
	int viewMode;
	/** Position checked in a single-choice list, -1 for none. */
	int checkedItem = -1;
	/** Checked states of a multiple-choice list; null for a single-choice one. */
	boolean[] checkedItems;
	DialogInterface.OnClickListener itemListener;
	DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
	CharSequence inputText;
	CharSequence inputHint;
	TextWatcher inputWatcher;
	CharSequence checkText;
	boolean checkChecked;
	CompoundButton.OnCheckedChangeListener checkListener;
	boolean negativeEnabled = true;
	boolean neutralEnabled = true;
	boolean positiveEnabled = true;
	CharSequence negativeText;
	DialogInterface.OnClickListener negativeListener;
	CharSequence neutralText;
	DialogInterface.OnClickListener neutralListener;
	CharSequence positiveText;
	DialogInterface.OnClickListener positiveListener;

	public DialogParams(Context context) {
		this.context = context;
	}

	public final DialogParams setTitle(int titleId) {
		// getString throws Resources.NotFoundException for an id that does not exist. The same
		// holds for each setter taking an id.
		title = context.getString(titleId);
		return this;
	}

	public final DialogParams setMessage(int messageId) {
		message = context.getString(messageId);
		return this;
	}

	public final DialogParams setCheckBox(int textId, boolean checked,
			CompoundButton.OnCheckedChangeListener listener) {
		checkText = context.getString(textId);
		checkChecked = checked;
		checkListener = listener;
		return this;
	}

	public final DialogParams setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		positiveText = context.getString(textId);
		positiveListener = listener;
		return this;
	}

	public final DialogParams setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
		negativeText = context.getString(textId);
		negativeListener = listener;
		return this;
	}

	/**
	 * Arrays.asList wraps the array without copying it. checked -1 leaves no row checked.
	 * checkedItems is left as it was, and it alone decides the mode, so a list that was made
	 * multiple-choice earlier stays multiple-choice.
	 */
	public final DialogParams setSingleChoiceItems(String[] items, int checked,
			DialogInterface.OnClickListener listener) {
		this.items = Arrays.asList(items);
		checkedItem = checked;
		itemListener = listener;
		return this;
	}

	/**
	 * The array is kept, not copied. DialogItemClickListener flips its entries, so the caller's
	 * array ends up holding the final states. It must be as long as items.
	 */
	public final DialogParams setMultiChoiceItems(String[] items, boolean[] checked,
			DialogInterface.OnMultiChoiceClickListener listener) {
		this.items = Arrays.asList(items);
		checkedItems = checked;
		multiChoiceListener = listener;
		return this;
	}

	public final DialogParams setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public final DialogParams setCanceledOnTouchOutside(boolean cancel) {
		canceledOnTouchOutside = cancel;
		return this;
	}

	/**
	 * Each call makes and shows a new DialogView, so calling show twice gives two dialogs built
	 * from these same params.
	 */
	public final DialogView show() {
		DialogView dialog = new DialogView(this);
		dialog.show();
		return dialog;
	}
}
