/*
 * show idles the main looper, prints the activity's title and walks its decor view, then prints
 * the latest dialog only if it is still showing. print skips views that are not visible. For an
 * AdapterView with an adapter it prints a count and one line per row built by adapter.getView. It
 * recurses into other groups and prints each leaf's text. texts flattens a subtree into one line,
 * putting button labels in brackets and rating bars as a number.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valdaza.apps.theme.chooser.activities.ThemeChooserLite;
import com.valdaza.list.tmobile.themes.Help;
import com.valdaza.list.tmobile.themes.ListThemes;
import com.valdaza.list.tmobile.themes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the launcher activity that -Dlaunch names (ListThemes or
 * ThemeChooserLite) under Robolectric with the servers' stand-in, lets it load and prints what
 * its screen shows. On the first start of ListThemes, Help comes first and Continue is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		Wait.startServers();
		// Any other value of launch, or none, starts ListThemes.
		if ("ThemeChooserLite".equals(System.getProperty("launch"))) {
			ThemeChooserLite activity = Robolectric.setupActivity(ThemeChooserLite.class);
			final ListView list = (ListView) activity.findViewById(R.id.listView);
			Wait.until(() -> list.getAdapter() != null);
			show(activity);
		} else {
			Activity activity = Robolectric.setupActivity(ListThemes.class);
			Intent next = shadowOf(activity).getNextStartedActivity();
			// A started intent means ListThemes finished on a first start and sent Help. After
			// Continue, a new ListThemes is built from the intent Help starts.
			if (next != null) {
				Activity help = Robolectric.buildActivity(Help.class, next).setup().get();
				show(help);
				System.out.println("(pressing Continue)");
				help.findViewById(R.id.btnContinue).performClick();
				activity = Robolectric.buildActivity(ListThemes.class,
						shadowOf(help).getNextStartedActivity()).setup().get();
			}
			final ListThemes themes = (ListThemes) activity;
			// Stops on finishing as well, so a failed load still gets printed.
			Wait.until(() -> themes.getListAdapter() != null || themes.isFinishing());
			show(activity);
		}
	}

	private static void show(Activity activity) {
		// The condition holds at once, but until still idles the main looper once, which flushes
		// pending work before printing.
		Wait.until(() -> true);
		System.out.println("=== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
		print(activity.getWindow().getDecorView(), "");
		// The latest dialog may belong to an earlier activity, which is why it is printed only
		// while showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("--- dialog");
			print(dialog.getWindow().getDecorView(), "");
		}
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Rows come from the adapter rather than from laid-out children, so rows off screen are
		// printed as well.
		if (view instanceof AdapterView && ((AdapterView) view).getAdapter() != null) {
			Adapter adapter = ((AdapterView) view).getAdapter();
			System.out.println(indent + "list of " + adapter.getCount() + ":");
			for (int i = 0; i < adapter.getCount(); i++) {
				StringBuilder row = new StringBuilder();
				texts(adapter.getView(i, null, (ViewGroup) view), row);
				System.out.println(indent + "  -" + row);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
		} else {
			StringBuilder line = new StringBuilder();
			texts(view, line);
			// Each piece starts with a space and substring(1) drops the first one: a TextView "Hi"
			// and a Button "OK" give " Hi [OK]", printed as "Hi [OK]".
			if (line.length() > 0)
				System.out.println(indent + line.substring(1));
		}
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString();
			out.append(' ').append(view instanceof Button ? "[" + text + "]" : text);
		} else if (view instanceof RatingBar) {
			out.append(" rating ").append(((RatingBar) view).getRating());
		}
	}
}
