/*
 * Builds a complete dialog from one DialogParams object inside the constructor: it inflates a
 * fixed layout, looks up every part, then fills each section (title, content, input row, three
 * buttons) from the params or hides it. Content is either a custom view or any mix of message,
 * status, progress bar, web view and an item list or grid backed by DialogAdapter. Every change to
 * a button's visibility reruns updateButtonBar, which keeps the bar and its dividers matched to
 * the number of visible buttons. After construction, its own public methods are getItems and the
 * two setTitle overrides.
 */
package com.valdaza.apps.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdaza.apps.AttrIds;
import com.valdaza.apps.DrawableIds;
import com.valdaza.apps.LayoutIds;
import com.valdaza.apps.ViewIds;

import java.util.Comparator;
import java.util.List;

public final class DialogView extends Dialog {

    /**
     * Not final, so callers can reassign it; it starts equal to plainTheme. The constructor itself
     * uses params.theme, not this field.
     */
    public static int defaultTheme = AttrIds.dialogTheme;

    public static final int topTheme = AttrIds.dialogThemeTop;
    public static final int dimTheme = AttrIds.dialogThemeDim;
    public static final int fallbackTheme = AttrIds.dialogThemeFallback;
    public static final int emptyTheme = AttrIds.dialogThemeEmpty;
    public static final int plainTheme = AttrIds.dialogTheme;

    /**
     * A single ItemComparator instance shared by every dialog.
     */
    public static final Comparator nameComparator = new ItemComparator();

    /**
     * Kept after construction because showProgress reads params.theme to pick the spinner
     * drawable.
     */
    DialogParams                  params;
    /**
     * Stays null when params.items is null; getItems then returns null.
     */
    DialogAdapter                 adapter;

    /**
     * When true, updateButtonBar hides all three dividers whatever the button count; it starts
     * false.
     */
    private boolean               hideButtons;

    private RelativeLayout        titleContainer;
    private TextView              titleView;
    private TextView              subtitleView;
    private ImageView             iconView;
    private ProgressBar           iconProgress;
    private CheckBox              checkBox;

    private RelativeLayout        customContainer;
    private View                  checkBoxRow;
    private ScrollView            messageScroll;
    private TextView              messageView;
    private LinearLayout          statusContainer;
    private ProgressBar           progressBar;
    private TextView              statusView;
    private RelativeLayout        progressContainer;
    private ProgressBar           percentProgress;
    private TextView              percentView;
    private TextView              progressMessageView;
    private TextView              progressCountView;
    private WebView               webView;
    private ListView              listView;
    private GridView              gridView;
    private EditText              inputField;
    private CheckBox              inputCheckBox;

    private View                  buttonDivider1;
    private LinearLayout          buttonBar;
    private Button                negativeButton;
    private Button                neutralButton;
    private Button                positiveButton;
    private View                  buttonDivider2;
    private View                  buttonDivider3;

    /**
     * One listener object serves both the list and the grid, whichever is shown.
     */
    private AdapterView.OnItemClickListener itemClickListener = new DialogItemClickListener(this);

    public DialogView(DialogParams params) {
        super(params.context, params.theme);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.params = params;

        // Every findViewById below depends on this layout being set first; before it they would
        // return null.
        setContentView(LayoutIds.dialog);

        titleContainer = (RelativeLayout) findViewById(ViewIds.titleLayout);
        titleView = (TextView) findViewById(ViewIds.titleText);
        subtitleView = (TextView) findViewById(ViewIds.subtitleText);
        iconView = (ImageView) findViewById(ViewIds.titleIcon);
        iconProgress = (ProgressBar) findViewById(ViewIds.titleProgress);
        checkBox = (CheckBox) findViewById(ViewIds.titleCheckBox);
        checkBoxRow = findViewById(ViewIds.checkBoxRow);
        customContainer = (RelativeLayout) findViewById(ViewIds.customLayout);
        messageScroll = (ScrollView) findViewById(ViewIds.messageScroll);
        messageView = (TextView) findViewById(ViewIds.messageText);
        statusContainer = (LinearLayout) findViewById(ViewIds.statusLayout);
        progressBar = (ProgressBar) findViewById(ViewIds.statusProgress);
        statusView = (TextView) findViewById(ViewIds.statusText);
        progressContainer = (RelativeLayout) findViewById(ViewIds.progressLayout);
        percentProgress = (ProgressBar) findViewById(ViewIds.progressBar);
        percentView = (TextView) findViewById(ViewIds.progressPercent);
        progressMessageView = (TextView) findViewById(ViewIds.progressMessage);
        progressCountView = (TextView) findViewById(ViewIds.progressCount);
        webView = (WebView) findViewById(ViewIds.webView);
        listView = (ListView) findViewById(ViewIds.listView);
        gridView = (GridView) findViewById(ViewIds.gridView);
        inputField = (EditText) findViewById(ViewIds.inputText);
        inputCheckBox = (CheckBox) findViewById(ViewIds.inputCheckBox);
        buttonDivider1 = findViewById(ViewIds.buttonDivider1);
        buttonBar = (LinearLayout) findViewById(ViewIds.buttonBar);
        negativeButton = (Button) findViewById(ViewIds.negativeButton);
        neutralButton = (Button) findViewById(ViewIds.neutralButton);
        positiveButton = (Button) findViewById(ViewIds.positiveButton);
        buttonDivider2 = findViewById(ViewIds.buttonDivider2);
        buttonDivider3 = findViewById(ViewIds.buttonDivider3);

        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        if (this.params.keyListener != null) {
            setOnKeyListener(this.params.keyListener);
        }
        if (this.params.cancelListener != null) {
            setOnCancelListener(this.params.cancelListener);
        }
        // setOnShowListener exists only from API 8 (Froyo), so on older devices the show listener
        // is ignored.
        if (this.params.showListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            setOnShowListener(this.params.showListener);
        }
        if (this.params.dismissListener != null) {
            setOnDismissListener(this.params.dismissListener);
        }

        if (this.params.titleTypeface != null) {
            applyTypeface(this.params.titleTypeface, titleView, subtitleView);
        }
        if (this.params.messageTypeface != null) {
            // The message typeface reaches every text-bearing view except the title text, the
            // subtitle and the title checkbox.
            applyTypeface(this.params.messageTypeface, messageView, statusView, percentView,
                    progressMessageView, progressCountView, inputField, inputCheckBox,
                    negativeButton, neutralButton, positiveButton);
        }
        if (this.params.backgroundDrawable != null) {
            setBackground(this.params.backgroundDrawable);
        }
        // Both backgrounds may be given: the drawable is applied first, and a resource id other
        // than -1 then replaces it.
        if (this.params.backgroundResId != -1) {
            setBackground(this.params.backgroundResId);
        }
        // A custom title view replaces the whole standard title; an icon or title builds the
        // standard one; with neither, the title area is emptied and hidden.
        if (this.params.customView != null) {
            setCustomTitle(this.params.customView);
        } else if (this.params.icon != null || this.params.title != null) {
            if (this.params.icon != null) {
                setIcon(this.params.icon);
            } else {
                iconView.setVisibility(View.GONE);
            }
            if (this.params.subtitle != null) {
                setSubtitle(this.params.subtitle);
            } else if (subtitleView.getVisibility() == View.VISIBLE) {
                subtitleView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                titleParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.titleIcon);
                titleParams.addRule(RelativeLayout.LEFT_OF, ViewIds.titleProgress);
                float density = getContext().getResources().getDisplayMetrics().densityDpi / 160f;
                titleParams.leftMargin = (int) (6 * density);
                titleView.setLayoutParams(titleParams);
            }
            // Runs even when only an icon was given.
            setTitle(this.params.title);
            setIconAnimatedVisibility(this.params.showIconProgress);
            // checkBoxChecked is tested for null and then unboxed: null hides the title checkbox,
            // otherwise its value is the initial checked state.
            if (this.params.checkBoxChecked != null) {
                setCheckBox(this.params.checkBoxChecked, this.params.checkBoxListener);
            } else {
                checkBox.setVisibility(View.GONE);
            }
        } else {
            titleContainer.removeAllViews();
            titleContainer.setVisibility(View.GONE);
        }
        // With a custom content view, the message, status, progress, web and list or grid parts
        // are neither filled nor hidden here, so they keep the visibility the layout gives them.
        if (this.params.contentView != null) {
            setCustomContent(this.params.contentView);
        } else {
            if (this.params.message != null) {
                setMessage(this.params.message);
            } else {
                setMessageVisibility(View.GONE);
            }
            // showStatus, not statusText, decides whether the status row appears; a null
            // statusText leaves the row empty.
            if (this.params.showStatus) {
                setStatus(this.params.statusText);
            } else {
                setStatusVisibility(View.GONE);
            }
            if (this.params.showProgress) {
                // An indeterminate value of true selects the spinner form. progressValue and
                // progressMax are then unused.
                if (Boolean.TRUE.equals(this.params.indeterminate)) {
                    showProgress(this.params.progressMessage);
                } else {
                    // A null or false indeterminate lands here, since Boolean.TRUE.equals(null) is
                    // false.
                    showProgress(this.params.progressMessage, this.params.progressValue,
                            this.params.progressMax);
                }
            } else {
                setProgressVisibility(View.GONE);
            }
            if (this.params.webContent != null) {
                // webClientEnabled installs a DialogWebViewClient; otherwise no client is set
                // here.
                setWebContent(this.params.webContent, this.params.webClientEnabled);
                // -1 marks no colour, so the int -1 (opaque white, 0xFFFFFFFF) cannot be requested
                // through this field.
                if (this.params.webBackgroundColor != -1) {
                    setWebBackgroundColor(this.params.webBackgroundColor);
                }
            } else {
                setWebVisibility(View.GONE);
            }
            if (this.params.items != null) {
                adapter = new DialogAdapter(this.params);
                // Fast scroll is set on both views, although only one of them is shown.
                gridView.setFastScrollEnabled(this.params.fastScroll);
                listView.setFastScrollEnabled(this.params.fastScroll);
                // view mode 2 shows the items in a grid
                if (this.params.viewMode != 2) {
                    // Any viewMode other than 2, including 0 or unexpected values, uses the list.
                    setGridVisibility(View.GONE);
                    setList(adapter, itemClickListener);
                } else {
                    setListVisibility(View.GONE);
                    setGrid(adapter, itemClickListener);
                }
            }
        }
        // The input field appears if either text or hint is set; the other may be null.
        if (this.params.inputText != null || this.params.inputHint != null) {
            setInputText(this.params.inputText, this.params.inputHint, this.params.inputWatcher);
        } else {
            inputField.setVisibility(View.GONE);
        }
        if (this.params.checkText != null) {
            setInputCheck(this.params.checkText, this.params.checkChecked, this.params.checkListener);
        } else {
            setInputVisibility(View.GONE);
        }
        // Enabled state is applied to all three buttons, including ones hidden just below.
        setButtonEnabled(BUTTON_NEGATIVE, this.params.negativeEnabled);
        setButtonEnabled(BUTTON_NEUTRAL, this.params.neutralEnabled);
        setButtonEnabled(BUTTON_POSITIVE, this.params.positiveEnabled);
        // Each button is shown with its text or hidden; every visibility change reruns
        // updateButtonBar, so the last of these three calls leaves the final divider state.
        if (this.params.negativeText != null) {
            setNegativeButton(this.params.negativeText, this.params.negativeListener);
        } else {
            setNegativeVisibility(View.GONE);
        }
        if (this.params.neutralText != null) {
            setNeutralButton(this.params.neutralText, this.params.neutralListener);
        } else {
            setNeutralVisibility(View.GONE);
        }
        if (this.params.positiveText != null) {
            setPositiveButton(this.params.positiveText, this.params.positiveListener);
        } else {
            setPositiveVisibility(View.GONE);
        }
    }

    private void setMessageVisibility(int visibility) {
        messageScroll.setVisibility(visibility);
    }

    private void setButtonEnabled(int which, boolean enabled) {
        // which is compared with Dialog's inherited BUTTON_NEGATIVE, BUTTON_NEUTRAL and
        // BUTTON_POSITIVE; any other value changes nothing.
        if (which == BUTTON_NEGATIVE) {
            negativeButton.setEnabled(enabled);
        } else if (which == BUTTON_NEUTRAL) {
            neutralButton.setEnabled(enabled);
        } else if (which == BUTTON_POSITIVE) {
            positiveButton.setEnabled(enabled);
        }
    }

    private static void applyTypeface(Typeface typeface, View... views) {
        // Button, EditText and CheckBox all extend TextView, so the first instanceof test applies
        // the typeface to every such view; a view that is not a TextView is skipped.
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            } else if (view instanceof Button) {
                ((Button) view).setTypeface(typeface);
            } else if (view instanceof EditText) {
                ((EditText) view).setTypeface(typeface);
            } else if (view instanceof CheckBox) {
                ((CheckBox) view).setTypeface(typeface);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void setBackground(Drawable background) {
        // The background goes on the window's root view, found from the content frame, so it
        // covers the whole dialog rather than one section.
        View root = findViewById(android.R.id.content).getRootView();
        // View.setBackground exists from API 16 (Jelly Bean); older releases use the deprecated
        // setBackgroundDrawable, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            root.setBackground(background);
        } else {
            root.setBackgroundDrawable(background);
        }
    }

    private void setBackground(int resId) {
        // Applies the resource through setBackgroundResource on the same root view as the drawable
        // overload.
        findViewById(android.R.id.content).getRootView().setBackgroundResource(resId);
    }

    private void setCustomTitle(View view) {
        // removeAllViews drops the standard icon, text, subtitle, spinner and checkbox, so a later
        // setTitle updates a view that is no longer shown.
        titleContainer.removeAllViews();
        titleContainer.addView(view);
    }

    private void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    private void setSubtitle(CharSequence text) {
        // Showing a subtitle pins the title to the top between icon and progress, leaving room
        // below, with the same 6 dp left margin as the no-subtitle case.
        subtitleView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.titleIcon);
        titleParams.addRule(RelativeLayout.LEFT_OF, ViewIds.titleProgress);
        float density = getContext().getResources().getDisplayMetrics().densityDpi / 160f;
        titleParams.leftMargin = (int) (6 * density);
        titleView.setLayoutParams(titleParams);
        subtitleView.setText(text);
        // text must be non-null, since its length is read; 45 or more characters selects the view
        // so a marquee can scroll.
        if (text.length() >= 45) {
            subtitleView.setSelected(true);
        }
    }

    private void setIconAnimatedVisibility(boolean showAnimation) {
        // true shows the title's ProgressBar; false removes it from the layout.
        iconProgress.setVisibility(showAnimation ? View.VISIBLE : View.GONE);
    }

    private void setCheckBox(boolean checked, final CompoundButton.OnCheckedChangeListener l) {
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(checked);
        // A null listener is passed straight through, which leaves the checkbox with no change
        // listener.
        checkBox.setOnCheckedChangeListener(l);
    }

    /**
     * The view is wrapped in a new full-width vertical LinearLayout before going into the emptied
     * container.
     */
    private void setCustomContent(View view) {
        customContainer.removeAllViews();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(view);
        customContainer.addView(layout);
    }

    private void setMessage(CharSequence text) {
        setMessageVisibility(View.VISIBLE);
        messageView.setText(text);
    }

    private void setStatus(CharSequence text) {
        setStatusVisibility(View.VISIBLE);
        statusView.setText(text);
    }

    private void setStatusVisibility(int visibility) {
        statusContainer.setVisibility(visibility);
    }

    private void showProgress(CharSequence message, int value, int max) {
        setProgressVisibility(View.VISIBLE);
        percentView.setVisibility(View.VISIBLE);
        progressCountView.setVisibility(View.VISIBLE);
        percentProgress.setIndeterminate(false);
        // The bar receives the raw max and value; only the labels use the computed percentage.
        percentProgress.setMax(max);
        percentProgress.setProgress(value);
        int numerator = value;
        int denominator = max;
        // The percentage is floored from a double division: 7 of 9 gives 77.7…, so 77%, shown next
        // to 7/9. With max 0, a value of 0 gives NaN and casts to 0%, while a positive value gives
        // Infinity and casts to 2147483647%.
        int percentage = (int) Math.floor(((double) numerator / (double) denominator) * 100d);
        progressCountView.setText(numerator + "/" + denominator);
        percentView.setText(percentage + "%");
        progressMessageView.setText(message);
        // message must be non-null; 35 or more characters selects the line for the marquee.
        if (message.length() >= 35) {
            progressMessageView.setSelected(true);
        }
    }

    private void showProgress(CharSequence message) {
        setProgressVisibility(View.VISIBLE);
        percentProgress.setIndeterminate(true);
        int drawable;
        // Dim and empty themes get the dim spinner drawable; every other theme, including a custom
        // one, gets the normal spinner.
        if (params.theme != dimTheme && params.theme != emptyTheme) {
            drawable = DrawableIds.indeterminateSpinner;
        } else {
            drawable = DrawableIds.indeterminateSpinnerDim;
        }
        percentProgress.setIndeterminateDrawable(getContext().getResources().getDrawable(drawable));
        // Percent and count are hidden because an indeterminate bar has no value; the numeric
        // showProgress turns them back on.
        percentView.setVisibility(View.GONE);
        progressCountView.setVisibility(View.GONE);
        progressMessageView.setText(message);
    }

    private void setProgressVisibility(int visibility) {
        progressContainer.setVisibility(visibility);
    }

    private void setWebVisibility(int visibility) {
        webView.setVisibility(visibility);
    }

    private void setInputVisibility(int visibility) {
        inputCheckBox.setVisibility(visibility);
    }

    private void setInputCheck(CharSequence text, boolean checked,
            final CompoundButton.OnCheckedChangeListener l) {
        setInputVisibility(View.VISIBLE);
        // The listener is set only when non-null, so a listener installed earlier is not removed.
        inputCheckBox.setText(text);
        inputCheckBox.setChecked(checked);
        if (l != null) {
            inputCheckBox.setOnCheckedChangeListener(l);
        }
        setInputVisibility(View.VISIBLE);
    }

    private void setInputText(CharSequence text, CharSequence hint, TextWatcher watcher) {
        inputField.setVisibility(View.VISIBLE);
        inputField.setText(text);
        inputField.setHint(hint);
        if (watcher != null) {
            // addTextChangedListener adds rather than replaces, so each call stacks another
            // watcher.
            inputField.addTextChangedListener(watcher);
        }
    }

    private void setWebContent(String content, boolean overrideClient) {
        setWebVisibility(View.VISIBLE);
        if (overrideClient) {
            webView.setWebViewClient(new DialogWebViewClient(this));
        }
        // A string starting with http (which includes https) or ending with html, such as
        // report.html, is loaded as a URL; anything else, such as plain Hello, goes to loadData as
        // HTML with no encoding name.
        if (content.startsWith("http") || content.endsWith("html")) {
            webView.loadUrl(content);
        } else {
            webView.loadData(content, "text/html", null);
        }
    }

    private void setWebBackgroundColor(int color) {
        webView.setBackgroundColor(color);
    }

    private void setListVisibility(int visibilty) {
        listView.setVisibility(visibilty);
    }

    private void setList(ListAdapter adapter, final AdapterView.OnItemClickListener itemClickListener) {
        setListVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    private void setGridVisibility(int visibility) {
        gridView.setVisibility(visibility);
    }

    private void setGrid(ListAdapter adapter, final AdapterView.OnItemClickListener itemClickListener) {
        setGridVisibility(View.VISIBLE);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
    }

    private void setNegativeButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
        setNegativeVisibility(View.VISIBLE);
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new NegativeButtonClickListener(this, onClickListener));
    }

    private void setNegativeVisibility(int visibility) {
        negativeButton.setVisibility(visibility);
        updateButtonBar();
    }

    private void setNeutralButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
        setNeutralVisibility(View.VISIBLE);
        neutralButton.setText(text);
        neutralButton.setOnClickListener(new NeutralButtonClickListener(this, onClickListener));
    }

    private void setNeutralVisibility(int visibility) {
        neutralButton.setVisibility(visibility);
        updateButtonBar();
    }

    private void setPositiveButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
        setPositiveVisibility(View.VISIBLE);
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new PositiveButtonClickListener(this, onClickListener));
    }

    private void setPositiveVisibility(int visibility) {
        positiveButton.setVisibility(visibility);
        updateButtonBar();
    }

    private void updateButtonBar() {
        // Only the number of visible buttons counts, not which ones: n visible buttons show the
        // first n dividers, so visible negative and positive buttons show dividers 1 and 2.
        Button[] buttons = new Button[] {
                negativeButton, neutralButton, positiveButton
        };
        int numButtons = 0;
        for (Button button : buttons) {
            if (button.getVisibility() == View.VISIBLE) {
                numButtons++;
            }
        }
        boolean barVisible = buttonBar.getVisibility() == View.VISIBLE;
        // The bar is only ever made visible here; with zero buttons it keeps its current
        // visibility.
        if (numButtons > 0 && !barVisible) {
            buttonBar.setVisibility(View.VISIBLE);
        }
        if (hideButtons) {
            buttonDivider1.setVisibility(View.GONE);
            buttonDivider2.setVisibility(View.GONE);
            buttonDivider3.setVisibility(View.GONE);
        } else {
            switch (numButtons) {
                case 0:
                    buttonDivider1.setVisibility(View.GONE);
                    buttonDivider2.setVisibility(View.GONE);
                    buttonDivider3.setVisibility(View.GONE);
                    break;
                case 1:
                    buttonDivider1.setVisibility(View.VISIBLE);
                    buttonDivider2.setVisibility(View.GONE);
                    buttonDivider3.setVisibility(View.GONE);
                    break;
                case 2:
                    buttonDivider1.setVisibility(View.VISIBLE);
                    buttonDivider2.setVisibility(View.VISIBLE);
                    buttonDivider3.setVisibility(View.GONE);
                    break;
                case 3:
                    buttonDivider1.setVisibility(View.VISIBLE);
                    buttonDivider2.setVisibility(View.VISIBLE);
                    buttonDivider3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public final List getItems() {
        // Null when the dialog was built without items.
        return adapter == null ? null : adapter.getItems();
    }

    @Override
    public final void setTitle(int resId) {
        // Resolves the string resource and reuses the CharSequence overload, so the marquee rule
        // applies to both.
        setTitle(getContext().getString(resId));
    }

    /**
     * A null title leaves the title empty. Titles of 25 or more characters get the marquee.
     */
    @Override
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
        if (title != null && title.length() >= 25) {
            titleView.setSelected(true);
        }
    }

}
