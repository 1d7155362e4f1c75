/*
 * Shows a searchable, filterable list of downloadable themes that are fetched as XML in the
 * background, and opens each entry's link in a browser. onCreate applies the app theme saved in
 * preferences, then either builds the screen or sends the user to Help. loadLayout wires up the
 * views and starts GetDataTask, which fills both mylist (the rows shown) and searchList (every
 * parsed theme). Each filter and each search keystroke rebuilds mylist from searchList and rebinds
 * the list view. Each row is a map with the keys name, desc, developer, supports, paid, link and
 * donate_link.
 */
package com.valdaza.list.tmobile.themes;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One instance serves as its own listener for search text, row clicks, row long clicks, and the
 * title button's click and long click.
 */
public class ListThemes extends ListActivity implements TextWatcher,
		AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener,
		AdapterView.OnItemLongClickListener {
	/**
	 * Shown by loadLayout while GetDataTask runs, and dismissed in onPostExecute.
	 */
	public ProgressDialog progressDialog;

	/**
	 * mylist is what the list view currently shows. searchList keeps every parsed theme and is
	 * only read by the filters. Both lists hold the same map objects.
	 */
	public ArrayList<HashMap<String, String>> mylist, searchList;
	/**
	 * Wraps mylist, so clearing and refilling mylist and then setting this adapter again shows the
	 * new contents.
	 */
	public ListAdapter adapter;
	private EditText mSearchBar;
	/**
	 * The map key that the search bar matches against: "name", "desc" or "developer". Because it
	 * is static, the choice outlives this instance.
	 */
	public static String mSearchType = "name";
	public ListView lv;

	private static final boolean isDonateVersion = false;

	private SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate. A stored value other than the three known
		// ones leaves the manifest's default style.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		if (preferences.getString("theme", "light").equals("light"))
			setTheme(R.style.CustomTitleBarLight);
		else if (preferences.getString("theme", "light").equals("dark"))
			setTheme(R.style.CustomTitleBar);
		else if (preferences.getString("theme", "light").equals("transparent"))
			setTheme(R.style.CustomTitleBarTransparent);
		// Must be requested before any content view is set; loadLayout later fills the title slot
		// with setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		// The flag defaults to false, so until true has been stored, this activity closes and
		// opens Help instead.
		if (preferences.getBoolean("first_load", false)) {
			// defaultC is static, so each creation resets all six multi-filter boxes to checked
			// instead of keeping an earlier instance's choices.
			for (int i = 0; i < defaultC.length; i++)
				defaultC[i] = true;
			loadLayout();
		} else {
			finish();
			startActivity(new Intent(this, Help.class));
		}
	}
	/**
	 * Builds the screen, creates both lists and the shared adapter, attaches the listeners,
	 * optionally adds a banner, and then starts the fetch. The adapter is attached to the list
	 * only in onPostExecute.
	 */
	private void loadLayout() {
		setContentView(R.layout.listplaceholder);
		// Keeps the soft keyboard closed at start even though the search field could take focus.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Works only because FEATURE_CUSTOM_TITLE was requested in onCreate before the content
		// view was set.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.titlebar);

		((TextView) findViewById(R.id.myTitle))
				.setText("Theme Chooser Themes");
		((TextView) findViewById(R.id.myTitle)).setTypeface(Typeface
				.createFromAsset(this.getAssets(), "droid.ttf"));
		((LinearLayout) findViewById(R.id.TitleBarLayout))
				.setBackgroundColor(Color.parseColor("#c820201d"));
		((Button) findViewById(R.id.btnTitle)).setOnClickListener(this);
		((Button) findViewById(R.id.btnTitle)).setOnLongClickListener(this);

		mSearchBar = (EditText) findViewById(R.id.EtBrandName);
		mylist = new ArrayList<HashMap<String, String>>();
		searchList = new ArrayList<HashMap<String, String>>();
		// Maps the row keys to view ids, although MySimpleAdapter.getView fills these four views
		// itself.
		adapter = new MySimpleAdapter(this, mylist, R.layout.tmobile_themes,
				new String[] { "name", "desc", "developer", "supports" }, new int[] {
						R.id.name, R.id.desc, R.id.developer, R.id.supports });
		lv = getListView();
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(this);
		lv.setLongClickable(true);
		lv.setOnItemLongClickListener(this);

		mSearchBar.addTextChangedListener(this);

		// The banner is added only when isPackageInstalled reports that the named package is
		// absent.
		if (!isPackageInstalled("com.valdaza.liberty.toolboxpro")) {
			AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
			LinearLayout layout = (LinearLayout) findViewById(R.id.ads);
			layout.addView(adView);
			AdRequest request = new AdRequest();
			adView.loadAd(request);
		}
		// Stays on screen until GetDataTask.onPostExecute dismisses it.
		progressDialog = ProgressDialog.show(ListThemes.this, "Loading list...",
				"Getting theme data...");
		new GetDataTask().execute();
	}
	/**
	 * Checked state of the Multiple Filter options, indexed like the filters array in multiFilter:
	 * 0 Free, 1 Free+Donate, 2 Paid, 3 HDPI, 4 MDPI, 5 LDPI.
	 */
	private static boolean[] defaultC = new boolean[6];

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setContentView(R.layout.listplaceholder);
		lv = getListView();
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(this);
		lv.setAdapter(adapter);
		lv.setLongClickable(true);
		lv.setOnItemLongClickListener(this);
		mSearchBar = (EditText) findViewById(R.id.EtBrandName);
		mSearchBar.setVisibility(View.VISIBLE);
		mSearchBar.addTextChangedListener(this);
		if (!isPackageInstalled("com.valdaza.liberty.toolboxpro")) {
			AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
			LinearLayout layout = (LinearLayout) findViewById(R.id.ads);
			layout.addView(adView);
			AdRequest request = new AdRequest();
			adView.loadAd(request);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids 0 to 4 are the cases in onOptionsItemSelected. All items share order 0, so they
		// appear in the order they are added.
		menu.add(0, 0, 0, "Filter by...").setIcon(
				android.R.drawable.ic_menu_sort_by_size);
		menu.add(0, 2, 0, "Search by...").setIcon(
				android.R.drawable.ic_menu_search);
		menu.add(0, 1, 0, "Help").setIcon(
				android.R.drawable.ic_menu_info_details);
		menu.add(0, 4, 0, "Exit").setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);
		menu.add(0, 3, 0, "App Theme").setIcon(
				android.R.drawable.ic_menu_manage);
		return true;
	}

	/**
	 * A single-choice dialog in which the index of the tapped item selects the predicate used to
	 * rebuild mylist from searchList.
	 */
	private void mainFilter() {
		String[] items = { "All Themes", "Multiple Filter...", "Free Only",
				"Free & Donate", "Paid Only", "By Developer...", "HDPI Support", "MDPI Support", "LDPI Support" };
		new AlertDialog.Builder(this).setIcon(R.drawable.filter)
				.setCancelable(true).setTitle("Filter themes")
				.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Options 1 and 5 open a second dialog that clears and rebinds the list
						// itself, so the current rows stay until that dialog is answered.
						if (which != 5 && which != 1)
							mylist.clear();
						if (which == 0) {
							for (int i = 0; i < searchList.size(); i++) {
								mylist.add(searchList.get(i));
							}
						} else if (which == 1)
							multiFilter();
						else if (which == 2) {
							// The paid field is compared with "free", "donate" and "donate-only".
							// Free Only keeps "free", Free & Donate keeps "free" or "donate", and
							// Paid Only keeps "donate-only".
							for (int i = 0; i < searchList.size(); i++) {
								if (searchList.get(i).get("paid")
										.equals("free")) {
									mylist.add(searchList.get(i));
								}
							}
						}else if (which == 3) {
							for (int i = 0; i < searchList.size(); i++) {
								if (searchList.get(i).get("paid")
										.equals("free")
										|| searchList.get(i).get("paid")
												.equals("donate")) {
									mylist.add(searchList.get(i));
								}
							}
						} else if (which == 4) {
							for (int i = 0; i < searchList.size(); i++) {
								if (searchList.get(i).get("paid")
										.equals("donate-only")) {
									mylist.add(searchList.get(i));
								}
							}
						} else if (which == 5) {
							// Collects distinct developer names in one "|"-separated string.
							// Wrapping both sides in "|" matches whole names only; for example,
							// "|abc|xy|" contains "|xy|" but not "|x|".
							String developers = "";

							for (int i = 0; i < searchList.size(); i++) {
								if (!("|" + developers + "|").contains("|" + searchList.get(i).get(
										"developer").toString() + "|"))
									developers += (developers.equals("") ? ""
											: "|")
											+ searchList.get(i)
													.get("developer")
													.toString();
							}
							// Declared final so the nested listener can index it by the tapped
							// position.
							final String[] dev_list = developers.split("\\|");
							MyComparator icc = new MyComparator();
							// Sorts the names case-insensitively, so "abc" comes before "Xy".
							Arrays.sort(dev_list, icc);
							new AlertDialog.Builder(ListThemes.this).setIcon(R.drawable.filter)
									.setCancelable(true).setTitle("Developers")
									.setItems(dev_list, new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											// This handler clears and rebinds the list because the
											// outer handler skipped both steps for option 5.
											mylist.clear();
											for (int i = 0; i < searchList.size(); i++) {
												if ((searchList.get(i).get("developer").equals(
														dev_list[which]))) {
													mylist.add(searchList.get(i));
												}
											}
											lv.setAdapter(new MySimpleAdapter(
													ListThemes.this, mylist,
													R.layout.tmobile_themes,
													new String[] { "name",
															"desc", "developer", "supports" },
													new int[] { R.id.name,
															R.id.desc, R.id.developer, R.id.supports } ));
										}
									}).show();
						} else if (which == 6) {
							for (int i = 0; i < searchList.size(); i++) {
								// The supports value is built in GetDataTask from the words HDPI,
								// MDPI and LDPI, so a substring test finds each density.
								if (searchList.get(i).get("supports").contains("HDPI")) {
									mylist.add(searchList.get(i));
								}
							}
						} else if (which == 7) {
							for (int i = 0; i < searchList.size(); i++) {
								if (searchList.get(i).get("supports").contains("MDPI")) {
									mylist.add(searchList.get(i));
								}
							}
						} else if (which == 8) {
							for (int i = 0; i < searchList.size(); i++) {
								if (searchList.get(i).get("supports").contains("LDPI")) {
									mylist.add(searchList.get(i));
								}
							}
						}
						// Installs a new adapter over mylist, which replaces whatever adapter the
						// search bar or an earlier filter set.
						if (which != 5 && which != 1)
							lv.setAdapter(new MySimpleAdapter(ListThemes.this,
									mylist, R.layout.tmobile_themes,
									new String[] { "name", "desc", "developer", "supports" },
									new int[] { R.id.name, R.id.desc, R.id.developer, R.id.supports }));
					}
				}).show();
	}

	/**
	 * Each checkbox toggle is written straight into defaultC, so the choices persist even when the
	 * dialog is cancelled, and the dialog opens next time with them.
	 */
	private void multiFilter() {
		String[] filters = { "Free","Free+Donate", "Paid",
				"HDPI Support", "MDPI Support", "LDPI Support" };
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.filter)
				.setCancelable(true)
				.setTitle("Multiple Filter")
				.setMultiChoiceItems(filters, defaultC,
						new DialogInterface.OnMultiChoiceClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton, boolean isChecked) {
								defaultC[whichButton] = isChecked;
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						mylist.clear();
						// With no payment box checked, a theme is kept if it has any checked
						// density; for example, only HDPI checked keeps themes whose supports
						// contain "HDPI". With nothing checked at all, the list ends up empty.
						if (!defaultC[0] && !defaultC[1] && !defaultC[2]) {
							for (int i = 0; i < searchList.size(); i++)
								if ((defaultC[3] && searchList.get(i).get(
										"supports").contains("HDPI"))
										|| (defaultC[4] && searchList.get(i).get(
												"supports").contains("MDPI"))
										|| (defaultC[5] && searchList.get(i).get(
												"supports").contains("LDPI"))) {
									mylist.add(searchList.get(i));
								}
						} else if (defaultC[3] || defaultC[4] || defaultC[5]) {
							for (int i = 0; i < searchList.size(); i++)
								if ((defaultC[0] && searchList.get(i).get(
										"paid").equals("free")
										&& (defaultC[3] && searchList.get(i).get(
												"supports").contains("HDPI")
												|| defaultC[4] && searchList.get(i).get(
														"supports").contains("MDPI")
												|| defaultC[5] && searchList.get(i).get(
														"supports").contains("LDPI")))
										|| (defaultC[1] && searchList.get(i).get(
												"paid").equals("donate")
												&& (defaultC[3] && searchList.get(i).get(
														"supports").contains("HDPI")
														|| defaultC[4] && searchList.get(i).get(
																"supports").contains("MDPI")
														|| defaultC[5] && searchList.get(i).get(
																"supports").contains("LDPI")))
										|| (defaultC[2] && searchList.get(i).get(
												"paid").equals("donate-only")
												&& (defaultC[3] && searchList.get(i).get(
														"supports").contains("HDPI")
														|| defaultC[4] && searchList.get(i).get(
																"supports").contains("MDPI")
														|| defaultC[5] && searchList.get(i).get(
																"supports").contains("LDPI")))) {
									mylist.add(searchList.get(i));
								}
						} else {
							for (int i = 0; i < searchList.size(); i++) {
								if ((defaultC[0] && searchList.get(i).get(
										"paid").equals("free"))
										|| (defaultC[1] && searchList.get(i)
												.get("paid").equals("donate"))
										|| (defaultC[2] && searchList.get(i)
												.get("paid").equals("donate-only")))
									mylist.add(searchList.get(i));
							}
						}
						// OK always ends by binding a new adapter to the rebuilt mylist.
						lv.setAdapter(new MySimpleAdapter(ListThemes.this,
								mylist, R.layout.tmobile_themes,
								new String[] { "name", "desc",
								"developer", 
									"supports" },
								new int[] { R.id.name, R.id.desc,

								R.id.developer, R.id.supports }));

					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

					// Cancel only closes the dialog; the toggled boxes are already stored in
					// defaultC.
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
					
				}).show();
	}

	
	
	
	
	
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The cases follow the item ids given in onCreateOptionsMenu.
		switch (item.getItemId()) {
		case 0:
			mainFilter();
			return true;
		case 1:
			startActivity(new Intent(this, Help.class));
			return true;
		case 2:
			String[] search_items = { "Theme Name", "Description", "Developer" };
			new AlertDialog.Builder(this).setIcon(R.drawable.search)
					.setCancelable(true).setTitle("Search Type")
					.setItems(search_items, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The new key takes effect at the next keystroke, because
							// onTextChanged reads mSearchType each time it runs.
							switch(which){
							case 0:
								mSearchType = "name";
								break;
							case 1:
								mSearchType = "desc";
								break;
							case 2:
								mSearchType = "developer";
							}
						}
					}).show();
			return true;
		case 3:
			String[] themes = { "Dark Theme", "Light Theme", "Transparent Theme" };
			new AlertDialog.Builder(this).setIcon(R.drawable.app_theme)
					.setCancelable(true).setTitle("App Theme")
					.setItems(themes, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Stores the value that onCreate reads. The running activity keeps its
							// current style until it is created again, which is why the toast asks
							// for a restart.
							SharedPreferences.Editor editor = preferences.edit();
							if(which == 0)
								editor.putString("theme", "dark");
							else if (which == 1)
								editor.putString("theme","light");
							else if (which == 2)
								editor.putString("theme", "transparent");
							editor.commit();
							Toast.makeText(getApplicationContext(),
									"Restart app for changes",
									Toast.LENGTH_SHORT).show();
						}
					}).show();
			return true;
		case 4:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	

	/**
	 * Orders developer names without regard to case for the developer filter dialog.
	 */
	class MyComparator implements Comparator<String> {
		public int compare(String strA, String strB) {
			return strA.compareToIgnoreCase(strB);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Rebuilds mylist with every entry whose mSearchType value starts with the typed text,
	 * ignoring case. For example, "ne" matches "Neon" but not "Sunset" or "N". An empty field has
	 * length 0, so every entry matches and the full list returns.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		{
			int textlength = ((EditText) findViewById(R.id.EtBrandName))
					.getText().length();
			mylist.clear();
			for (int i = 0; i < searchList.size(); i++) {
				// Skipping values shorter than the typed text keeps subSequence from throwing
				// StringIndexOutOfBoundsException.
				if ((textlength <= searchList.get(i).get(mSearchType).length())) {
					if (((EditText) findViewById(R.id.EtBrandName))
							.getText()
							.toString()
							.equalsIgnoreCase(
									(String) searchList.get(i)
											.get(mSearchType).toString()
											.subSequence(0, textlength))) {
						mylist.add(searchList.get(i));
					}
				}
			}
			// Sets the original adapter again, replacing any adapter installed by a filter, so a
			// search starts from all of searchList and drops the current filter.
			lv.setAdapter(adapter);
		}
	}

	/**
	 * Reads the row from lv, so it uses whichever adapter is currently bound.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HashMap<String, String> o = (HashMap<String, String>) lv
				.getItemAtPosition(position);
		final String link = o.get("link");
		final String donate_link = o.get("donate_link");
		// A donate_link starting with "http" offers a choice between the two links; otherwise the
		// plain link opens at once.
		if (donate_link.startsWith("http")) {
			final String[] items = { "Free", "Donate" };
			new AlertDialog.Builder(this).setCancelable(true)
					.setTitle(o.get("name"))
					.setItems(items, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Choice 0 ("Free") opens link, and choice 1 ("Donate") opens
							// donate_link.
							Uri uri = Uri.parse((which == 0 ? link
									: donate_link));
							startActivity(new Intent(Intent.ACTION_VIEW, uri));
						}
					}).show();
		} else {
			Uri uri = Uri.parse(link);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	/**
	 * Vibrates for 50 ms on any click. The title button launches a theme chooser activity by its
	 * explicit component name; if no such activity exists, the exception is caught and nothing
	 * else happens.
	 */
	@Override
	public void onClick(View v) {
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
		switch (v.getId()) {
		case R.id.btnTitle:
			try {
				Intent intent = new Intent(Intent.ACTION_MAIN, null);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(new ComponentName("com.tmobile.themechooser",
						"com.tmobile.themechooser.ThemeChooser"));
				startActivity(intent);
			} catch (ActivityNotFoundException anf) {

			}
			break;
		}
	}

	/**
	 * Toggles the search bar between VISIBLE and GONE. Returning true consumes the long press.
	 */
	@Override
	public boolean onLongClick(View v) {
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
		switch (v.getId()) {
		case R.id.btnTitle:
			if (mSearchBar.getVisibility() == View.GONE)
				mSearchBar.setVisibility(View.VISIBLE);
			else
				mSearchBar.setVisibility(View.GONE);
			return true;
		default:
			return false;
		}
	}

	/**
	 * Offers the same link choice as onItemClick, placed behind an extra one-item "Open Link"
	 * dialog. Returning true stops a normal item click from also firing.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
		final HashMap<String, String> o = (HashMap<String, String>) lv
				.getItemAtPosition(position);
		final String[] items = { "Open Link" };
		new AlertDialog.Builder(this).setCancelable(true)
				.setTitle(o.get("name"))
				.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The links are read when the option is tapped, from the map captured as
						// final.
						final String link = o.get("link");
						final String donate_link = o.get("donate_link");
						if (donate_link.startsWith("http")) {
							final String[] items = { "Free", "Donate" };
							new AlertDialog.Builder(ListThemes.this)
									.setIcon(
											android.R.drawable.ic_dialog_info)
									.setCancelable(true)
									.setTitle(o.get("name"))
									.setItems(items,
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													Uri uri = Uri.parse((which == 0 ? link
															: donate_link));
													startActivity(new Intent(
															Intent.ACTION_VIEW,
															uri));
												}
											}).show();
						} else {
							Uri uri = Uri.parse(link);
							startActivity(new Intent(Intent.ACTION_VIEW, uri));
						}
					}
				}).show();
		return true;
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * gives false. Otherwise the result depends on the versionName check.
	 */
	public boolean isPackageInstalled(String packagename) {
		boolean installed = false;
		try {
			installed = !getPackageManager().getPackageInfo(packagename, 0).versionName
					.equals(null);
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Downloads and parses the theme XML off the UI thread and fills both lists. onPostExecute
	 * then runs on the UI thread to show the result. The Integer result is always 1.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, Integer> {
		protected Integer doInBackground(Void... voids) {
			String theme_url = "https://themes.example/romtoolbox/tmobile_themes/tmobile_themes.xml";
			try {
				Thread.sleep(50);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			// Without any connected network, a toast is posted to the UI thread and the activity
			// finishes.
			if (IsConnectedToNetwork(ListThemes.this)) {
				mylist.clear();
				String xml = XMLfunctions.getXML(theme_url);
				Document doc = XMLfunctions.XMLfromString(xml);

				int numResults = XMLfunctions.numResults(doc);
				// A count of zero or less posts an error toast and finishes the activity.
				if ((numResults <= 0)) {
					// Toasts must be shown from the UI thread
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(ListThemes.this, "Error creating ROM list",
									Toast.LENGTH_LONG).show();
						}
					});
					finish();
				}
				// Each theme element becomes one row map.
				NodeList nodes = doc.getElementsByTagName("theme");

				for (int i = 0; i < nodes.getLength(); i++) {

					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nodes.item(i);
					String hdpi = XMLfunctions.getValue(e, "hdpi"),
							mdpi = XMLfunctions.getValue(e, "mdpi"),
							ldpi = XMLfunctions.getValue(e, "ldpi");
					// Only the exact text "true" sets a flag. For example, hdpi and ldpi "true"
					// with mdpi "false" gives "HDPI LDPI".
					hdpi = hdpi.equals("true") ? "HDPI " : "";
					mdpi = mdpi.equals("true") ? "MDPI " : "";
					ldpi = ldpi.equals("true") ? "LDPI" : "";
					String support = hdpi + mdpi + ldpi;
					map.put("supports", support);
					map.put("paid", XMLfunctions.getValue(e, "paid"));
					map.put("link", XMLfunctions.getValue(e, "link"));
					map.put("donate_link", XMLfunctions.getValue(e, "donate_link"));
					map.put("name", XMLfunctions.getValue(e, "name"));
					map.put("developer", XMLfunctions.getValue(e, "developer"));
					map.put("desc", XMLfunctions.getValue(e, "desc"));
					// The same map object goes into both lists, so the filters copy references and
					// never copies of the data.
					mylist.add(map);
					searchList.add(map);
				}
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ListThemes.this, "No internet connection",
								Toast.LENGTH_LONG).show();
					}
				});
				finish();
			}
			return 1;
		}

		/**
		 * Runs on the UI thread after doInBackground, so the view changes here are allowed.
		 */
		protected void onPostExecute(Integer result) {
			setListAdapter(adapter);
			progressDialog.dismiss();
			// The search bar is shown only once the data has loaded.
			mSearchBar.setVisibility(View.VISIBLE);
			super.onPostExecute(result);
		}

		/**
		 * Returns true if any network reported by getAllNetworkInfo is CONNECTED, checking every
		 * entry.
		 */
		public boolean IsConnectedToNetwork(Context context) {
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo[] connInfo = connManager.getAllNetworkInfo();
			boolean anythingConnected = false;

			for (NetworkInfo currNetworkInfo : connInfo) {
				if (currNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
					anythingConnected = true;
				}
			}
			return anythingConnected;
		}
	}

	/**
	 * Keeps its own reference to the data list, so getView reads the live list that the filters
	 * and the search clear and refill.
	 */
	public class MySimpleAdapter extends SimpleAdapter {
		private ArrayList<HashMap<String, String>> results;

		public MySimpleAdapter(Context context,
				ArrayList<HashMap<String, String>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
			results = data;
		}

		/**
		 * Reuses convertView when one is given and otherwise inflates the row layout. Fonts are
		 * loaded from the assets on every call. The name background is blue for "donate", green
		 * for "free" and red for "donate-only"; any other value sets no color.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.tmobile_themes, null);
			}
			TextView name = ((TextView) v.findViewById(R.id.name));
			TextView desc = ((TextView) v.findViewById(R.id.desc));
			TextView developer = ((TextView) v.findViewById(R.id.developer));
			TextView supports = ((TextView) v.findViewById(R.id.supports));

			name.setText(results.get(position).get("name"));
			name.setTypeface(Typeface.createFromAsset(getAssets(), "oblik.ttf"));
			name.setTextColor(Color.WHITE);

			desc.setText(results.get(position).get("desc"));
			desc.setTypeface(Typeface.createFromAsset(getAssets(), "hero.ttf"));

			developer.setText(results.get(position).get("developer"));
			developer.setTypeface(Typeface.createFromAsset(getAssets(), "hero.ttf"));
			
			supports.setText(results.get(position).get("supports"));
			supports.setTypeface(Typeface.createFromAsset(getAssets(), "hero.ttf"));

			String paid = results.get(position).get("paid");
			if (paid.equals("donate"))
				name.setBackgroundColor(Color.BLUE);
			else if (paid.equals("free"))
				name.setBackgroundColor(Color.parseColor("#008E00"));
			else if (paid.equals("donate-only"))
				name.setBackgroundColor(Color.RED);
			return v;
		}
	}
}
