/*
 * Builds the settings screen from R.xml.prefs and wires behaviour onto individual preferences.
 * Numeric list choices are copied as ints into separate keys of the default shared preferences.
 * The list-view theme entry opens ListViewChooserTheme, and the contact entry starts an email
 * chooser. On HONEYCOMB and later, changes to widget text colour, size, theme or background colour
 * set bMustUpdateWidgets, and onDestroy then redraws every CurrencyConverterWidgetList instance
 * once. The widget background colour picker is enabled only while the widget theme equals
 * GlobalConstants.sNO_TRANS.
 */
package com.mivivio.currencyconverter;

import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.widgets.CurrencyConverterWidgetList;

import yuku.ambilwarna.widget.AmbilWarnaPreference;

@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {

	SharedPreferences preferences;

	EditTextPreference editTextResetAmount;
	AmbilWarnaPreference widgetBackGrounfColorPref;
	ListPreference listWidgetTheme;

	/**
	 * Set by any widget-related change listener and read in onDestroy, so widgets are refreshed
	 * once when leaving rather than on every change.
	 */
	boolean bMustUpdateWidgets;

	/**
	 * Keys read elsewhere in the app; numOfDecimals and currencyDetails are written here as ints,
	 * apart from the String values the list preferences keep under their own "_Key" entries.
	 */
	public static final String PREF_BASE_ISO_CODE = "baseIsoCode";
	public static final String PREF_BASE_FACTOR = "baseFactor";
	public static final String PREF_NUMOFDECIMALS = "numOfDecimals";
	public static final String PREF_SECOND_BASE_ISO_CODE = "secondBaseIsoCode";
	public static final String PREF_LISTVIEW_THEME = "listViewTheme";
	public static final String PREF_LISTVIEW_FONT = "listViewFont";

	public static final String PREF_CURRENCY_DETAILS = "currencyDetails";
	
	
	/**
	 * Int codes stored under PREF_CURRENCY_DETAILS; they come from the entry values of the
	 * currencyDetails_Key list through Integer.parseInt.
	 */
	public static final int PREF_CURRENCY_DETAIL_RATEONLY = 0;
	public static final int PREF_CURRENCY_DETAIL_RATE_AND_INVSERSE = 1;
	public static final int PREF_CURRENCY_DETAIL_RATE_AND_UNIT_INVSERSE = 2;
	public static final int PREF_CURRENCY_DETAIL_RATE_AND_UNIT_CONVERSION = 3;
	
	
	/**
	 * Theme and font codes written by ListViewChooserTheme; each pair of codes starts at 1.
	 */
	public static final int PREF_LISTVIEW_THEME_LIGHT = 1;
	public static final int PREF_LISTVIEW_THEME_DARK = 2;

	public static final int PREF_LISTVIEW_FONT_SERIF = 1;
	public static final int PREF_LISTVIEW_FONT_SANS = 2;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The slide-in runs only on first creation, not when the activity is rebuilt from saved
		// state.
		if (savedInstanceState == null)
			overridePendingTransition(R.anim.anim_slide_in_left,
					R.anim.anim_slide_out_left);

		addPreferencesFromResource(R.xml.prefs);

		bMustUpdateWidgets = false;

		preferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		Preference listViewTheme = findPreference(PREF_LISTVIEW_THEME);
		listViewTheme.setOnPreferenceClickListener(this);

		Preference contactDeveloperEmail = findPreference("contactDeveloper_Key");
		contactDeveloperEmail.setOnPreferenceClickListener(this);

		listWidgetTheme = (ListPreference) getPreferenceScreen()
				.findPreference("widget_TransparentTheme");

		editTextResetAmount = (EditTextPreference) findPreference("resetAmmountNumber_Key");
		// The summary shows the stored reset amount, or GlobalConstants.iDefaultBaseFactor as text
		// when nothing is stored yet.
		editTextResetAmount.setSummary(preferences.getString(
				"resetAmmountNumber_Key", String.valueOf(GlobalConstants.iDefaultBaseFactor)));
		editTextResetAmount
				.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference arg0,
							Object arg1) {

						// The summary is set by hand to mirror the new value; returning true lets
						// the preference save it.
						editTextResetAmount.setSummary((String) arg1);
						return true;
					}
				});

		ListPreference listCurrencyDetails = (ListPreference) getPreferenceScreen()
				.findPreference("currencyDetails_Key");

		
		listCurrencyDetails
				.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference arg0,
							Object arg1) {
						
						SharedPreferences.Editor editor = preferences.edit();
						// ListPreference values are Strings, so the parsed int is stored under a
						// different key; an entry value that is not numeric would make parseInt
						// throw NumberFormatException.
						editor.putInt(PREF_CURRENCY_DETAILS,Integer.parseInt((String)arg1));
						editor.commit();
						
						
						
						return true;
					}		
				});
		
		
		
		ListPreference listNumDecimals = (ListPreference) getPreferenceScreen()
				.findPreference("numOfDecimals_Key");

		listNumDecimals
				.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {

						SharedPreferences.Editor editor = preferences.edit();
						// Same conversion as for currency details: a chosen entry value "2" is
						// stored as int 2 under numOfDecimals.
						editor.putInt(PREF_NUMOFDECIMALS,
								Integer.parseInt((String) newValue));
						editor.commit();

						return true;
					}
				});

		// Widget listeners are attached only on HONEYCOMB and later; onDestroy repeats the same
		// version check before refreshing widgets.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			AmbilWarnaPreference widgetTextColorPref = (AmbilWarnaPreference) getPreferenceScreen()
					.findPreference("widgetTextColor_Key");
			widgetTextColorPref
					.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
						@Override
						public boolean onPreferenceChange(Preference arg0,
								Object arg1) {

							bMustUpdateWidgets = true;
							return true;
						}
					});

			ListPreference listWidgetSize = (ListPreference) getPreferenceScreen()
					.findPreference("widget_TextSize");

			listWidgetSize
					.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
						@Override
						public boolean onPreferenceChange(Preference preference,
								Object newValue) {

							bMustUpdateWidgets = true;
							return true;
						}
					});

			// widgetBackGrounfColorPref is assigned a few lines below, before any change can reach
			// this listener, so it can be used here.
			listWidgetTheme
					.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
						@Override
						public boolean onPreferenceChange(Preference preference,
								Object newValue) {

							bMustUpdateWidgets = true;

							// The comparison ignores case; any other theme value disables the
							// background colour picker.
							if (newValue.toString().equalsIgnoreCase(GlobalConstants.sNO_TRANS))
								widgetBackGrounfColorPref.setEnabled(true);
							else
								widgetBackGrounfColorPref.setEnabled(false);

							return true;
						}
					});

			widgetBackGrounfColorPref = (AmbilWarnaPreference) getPreferenceScreen()
					.findPreference("widgetBackGroundColor_Key");

			// Sets the initial enabled state from the stored theme, matching what the listener
			// produces after a change.
			if (listWidgetTheme.getValue().equalsIgnoreCase(GlobalConstants.sNO_TRANS))
				widgetBackGrounfColorPref.setEnabled(true);
			else
				widgetBackGrounfColorPref.setEnabled(false);

			widgetBackGrounfColorPref
					.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
						@Override
						public boolean onPreferenceChange(Preference arg0,
								Object arg1) {

							bMustUpdateWidgets = true;
							return true;
						}
					});

		}

	}

	@SuppressWarnings("deprecation")
	private void updateWidgets() {

		// Collects the ids of every placed CurrencyConverterWidgetList and redraws them all in one
		// static call.
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(getBaseContext());

		ComponentName thisAppWidget_List = new ComponentName(getBaseContext()
				.getPackageName(), CurrencyConverterWidgetList.class.getName());

		int[] appWidgetIds_List = appWidgetManager
				.getAppWidgetIds(thisAppWidget_List);

		CurrencyConverterWidgetList.updateAppWidget(getBaseContext(),
				appWidgetManager, appWidgetIds_List);

	}

	@Override
	public boolean onPreferenceClick(Preference arg0) {

		// The theme entry opens the chooser through an implicit intent action string, which has to
		// match the action declared for that activity.
		if (arg0.getKey().equals(PREF_LISTVIEW_THEME)) {
			Intent intent = new Intent("com.mivivio.currencyconverter.ListViewChooserTheme");
			startActivity(intent);

		}
		else if(arg0.getKey().equals("contactDeveloper_Key"))
		{
			// ACTION_SEND with text/plain goes through a chooser; if no app can handle it,
			// ActivityNotFoundException is caught and a toast is shown instead.
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"developer@mail.example"});
			i.putExtra(Intent.EXTRA_SUBJECT, getBaseContext().getResources().getString(R.string.app_name));
			i.putExtra(Intent.EXTRA_TEXT   , "");
			try {
			    startActivity(Intent.createChooser(i, getBaseContext().getResources().getString(R.string.SendEmail)));
			} catch (ActivityNotFoundException ex) {
			    Toast.makeText(getBaseContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
			}
			
		}

		// Returning true marks every click as handled, including keys that match neither branch.
		return true;
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onDestroy() {

		// The refresh runs once as the screen is destroyed, after all edits, and before
		// super.onDestroy.
		if (bMustUpdateWidgets && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			updateWidgets();
		}

		super.onDestroy();

	}
	
	@Override
	public void finish() {
		super.finish();
		// 0 = no animation
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}

}
