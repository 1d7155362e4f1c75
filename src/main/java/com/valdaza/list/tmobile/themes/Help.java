/*
 * Shows the bundled help page under a custom font title bar, with buttons chosen by the stored
 * "first_load" flag. Before that flag is set, Exit and Continue are shown, and Continue sets the
 * flag and opens ListThemes. Once it is set, only the Awesome button is shown, and it just closes
 * the screen. Every click first vibrates for the stored duration.
 */
package com.valdaza.list.tmobile.themes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class Help extends Activity implements OnClickListener {

  /**
   * Set in onCreate and read again in onClick.
   */
  private SharedPreferences preferences;
  public static final int DIALOG_FIRST_LOAD = 0;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
        
    // A window feature must be requested before setContentView, and the theme is set before
    // super.onCreate so the inflated views use it.
    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    setTheme(R.style.CustomTitleBarLight);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.link);
    
    // The custom title layout can only be applied after the content view is set.
    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
        R.layout.titlebar);
    
    TextView title = (TextView) findViewById(R.id.myTitle);
    Typeface font = Typeface.createFromAsset(getAssets(), "droid.ttf");
    title.setTypeface(font);
    
    ((Button) findViewById(R.id.btnTitle)).setOnClickListener(this);
    ((Button) findViewById(R.id.btnContinue)).setOnClickListener(this);
    ((Button) findViewById(R.id.btnExit)).setOnClickListener(this);
    
        WebView webview = (WebView) findViewById(R.id.WebView);
        // A fully transparent background lets the theme show through the HTML page.
        webview.setBackgroundColor(0x00000000);
        webview.loadUrl("file:///android_asset/html/help.html");
        
        // The Awesome button only gets its listener in this branch.
        if (preferences.getBoolean("first_load", false)) {
          ((Button) findViewById(R.id.btnExit)).setVisibility(View.GONE);
          ((Button) findViewById(R.id.btnContinue)).setVisibility(View.GONE);
          ((Button) findViewById(R.id.btnAwesome)).setVisibility(View.VISIBLE);
          ((Button) findViewById(R.id.btnAwesome)).setOnClickListener(this);
        }
        
  }
  
  public void onClick(View v) {
    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    // If no duration is stored, it falls back to 50 ms.
    vibrator.vibrate(preferences.getInt("vibrate_value", 50));
    switch (v.getId()) {
      case R.id.btnExit:
        finish();
        break;
      case R.id.btnContinue:
        // The flag is committed before finishing, so the next launch takes the other branch.
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean("first_load", true);
        ed.commit();
        finish();
          // finish() does not stop this call, so ListThemes still starts.
          startActivity(new Intent(this, ListThemes.class));
          break;
      case R.id.btnAwesome:
      	finish();
      	break;
        case R.id.btnTitle:
          // The theme chooser is launched by its explicit component name.
          try {
              Intent intent = new Intent(Intent.ACTION_MAIN, null);
              intent.addCategory(Intent.CATEGORY_LAUNCHER);
              ComponentName cn = new ComponentName("com.tmobile.themechooser", "com.tmobile.themechooser.ThemeChooser");
              intent.setComponent(cn);
              startActivity(intent);
          } catch (ActivityNotFoundException e) {
              // Theme chooser is not installed; ignore the click
          }
    }
        
      
  }
  
}
