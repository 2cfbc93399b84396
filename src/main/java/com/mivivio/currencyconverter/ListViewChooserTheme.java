/*
 * Shows a list screen where the user picks how the currency list looks, and saves the choice to
 * the default shared preferences. onCreate builds four sample currency rows, hands them with the
 * preferences to ListViewThemeChooserAdapter and attaches a click listener. A tap on rows 0 to 3
 * writes a theme and font pair under keys defined in SettingsActivity, commits them and closes the
 * screen. finish is overridden so row taps and the Up button share one slide-out-right exit.
 */
package com.mivivio.currencyconverter;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivivio.currencyconverter.Adapters.ListViewThemeChooserAdapter;
import com.mivivio.datatypes.TheCurrencies;

import java.util.ArrayList;

public class ListViewChooserTheme extends ActionBarActivity {

	ListViewThemeChooserAdapter adapter;
	ListView listView;
	SharedPreferences preferences;
	private ArrayList<TheCurrencies> currencies = new ArrayList<TheCurrencies>();

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The slide-in runs only on first creation, not when the activity is recreated from saved
		// state, e.g. after rotation.
		if (savedInstanceState == null)
			overridePendingTransition(R.anim.anim_slide_in_left,
					R.anim.anim_slide_out_left);

		setContentView(R.layout.listviewchooserthemelist);

		// Catching NoSuchMethodError keeps the screen usable when an action bar method is missing
		// at runtime, so the list setup below still runs.
		try {
			ActionBar ab = getSupportActionBar();
			ab.setHomeButtonEnabled(true);
			ab.setDisplayHomeAsUpEnabled(true);// true to show
			ab.setDisplayUseLogoEnabled(true);// true to show
			getSupportActionBar()
					.setTitle(getString(R.string.listChooserThemeTitle));
			getSupportActionBar().setSubtitle(
					getString(R.string.listChooserThemeSubTitle));

			ab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.list_selector_light_reordered));
			ab.setLogo(R.drawable.ic_launcher);
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}

		listView = (ListView) findViewById(R.id.listThemeChooser);

		// Exactly four rows are added, matching positions 0 to 3 in the click listener below; Euro
		// and US dollar each appear twice.
		currencies
				.add(new TheCurrencies(getString(R.string.EuroCountry),
						getString(R.string.EuroCapital), getString(R.string.EuropeContinent), getString(R.string.EuroIsoCode), getString(R.string.EuroCurrency),
						R.drawable.euro_flag, "\u20ac", null));

		currencies
				.add(new TheCurrencies(getString(R.string.EuroCountry),
						getString(R.string.EuroCapital), getString(R.string.EuropeContinent), getString(R.string.EuroIsoCode), getString(R.string.EuroCurrency),
						R.drawable.euro_flag, "\u20ac", null));

		
		currencies.add(new TheCurrencies(
				getString(R.string.UnitedStatesCountry), getString(R.string.UnitedStatesCapital),getString(R.string.NorthAmericaCont), getString(R.string.UnitedStatesIsoCode),
				getString(R.string.UnitedStatesCurrency),
				R.drawable.united_states_flag, "$", null));
		
		currencies.add(new TheCurrencies(
				getString(R.string.UnitedStatesCountry), getString(R.string.UnitedStatesCapital),getString(R.string.NorthAmericaCont), getString(R.string.UnitedStatesIsoCode),
				getString(R.string.UnitedStatesCurrency),
				R.drawable.united_states_flag, "$", null));

		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		adapter = new ListViewThemeChooserAdapter(ListViewChooserTheme.this,
				currencies, preferences);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				SharedPreferences.Editor editor = preferences.edit();

				// Position picks the pair: 0 is light with serif, 1 light with sans, 2 dark with
				// serif, 3 dark with sans. Any other position writes nothing, but the commit and
				// finish below still run.
				if (position == 0) {
					editor.putInt(SettingsActivity.PREF_LISTVIEW_THEME,SettingsActivity.PREF_LISTVIEW_THEME_LIGHT);
					editor.putInt(SettingsActivity.PREF_LISTVIEW_FONT,SettingsActivity.PREF_LISTVIEW_FONT_SERIF);
				} else if (position == 1) {
					editor.putInt(SettingsActivity.PREF_LISTVIEW_THEME,SettingsActivity.PREF_LISTVIEW_THEME_LIGHT);
					editor.putInt(SettingsActivity.PREF_LISTVIEW_FONT,SettingsActivity.PREF_LISTVIEW_FONT_SANS);
				} else if (position == 2) {
					editor.putInt(SettingsActivity.PREF_LISTVIEW_THEME,SettingsActivity.PREF_LISTVIEW_THEME_DARK);
					editor.putInt(SettingsActivity.PREF_LISTVIEW_FONT,SettingsActivity.PREF_LISTVIEW_FONT_SERIF);
				}
				else if (position == 3) {
					editor.putInt(SettingsActivity.PREF_LISTVIEW_THEME,SettingsActivity.PREF_LISTVIEW_THEME_DARK);
					editor.putInt(SettingsActivity.PREF_LISTVIEW_FONT,SettingsActivity.PREF_LISTVIEW_FONT_SANS);
				}

				// commit writes synchronously, so both values are stored before finish closes this
				// screen.
				editor.commit();
				ListViewChooserTheme.this.finish();
			}
		});

	}

	@Override
	public void finish() {
		// The transition is requested after super.finish so it replaces the default exit animation
		// for every way this screen is closed.
		super.finish();
		// 0 = no animation
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean bret = false;

		switch (item.getItemId()) {
		// The action bar Up button goes through finish, so it gets the same exit animation; true
		// marks the item as handled.
		case android.R.id.home:
			finish();
			bret = true;
			break;
		default:
			bret = super.onOptionsItemSelected(item);
			break;
		}

		return bret;

	}

}
