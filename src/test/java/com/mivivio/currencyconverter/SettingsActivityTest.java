/*
 * Robolectric tests of SettingsActivity's preference listeners: list values mirrored into int
 * preferences, the list-theme chooser activity, the contact mail intent, and widget appearance
 * settings that reach the placed widgets only when the activity is torn down. setUp builds a fresh
 * activity and reads the default shared preferences that its listeners write to. The helpers call
 * the listeners directly instead of driving dialogs: change mimics pressing OK in a preference
 * dialog, and click runs a click listener and returns the activity it started.
 */
package com.mivivio.currencyconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivio.widgets.CurrencyConverterWidgetList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import yuku.ambilwarna.widget.AmbilWarnaPreference;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private ActivityController<SettingsActivity> controller;
	private SettingsActivity settings;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		settings = controller.get();
		prefs = PreferenceManager.getDefaultSharedPreferences(settings);
	}

	/** What a preference's dialog does on OK: asks the change listener, then keeps the value. */
	private Preference change(String key, Object value) {
		// The listener decides first, and the value is stored only if it returns true, as a
		// dialog's OK would; the value's type must match the preference kind, a String for list
		// and edit-text preferences and an Integer for the colour picker, or the cast fails.
		Preference p = settings.findPreference(key);
		if (p.getOnPreferenceChangeListener().onPreferenceChange(p, value)) {
			if (p instanceof ListPreference)
				((ListPreference) p).setValue((String) value);
			else if (p instanceof EditTextPreference)
				((EditTextPreference) p).setText((String) value);
			else
				((AmbilWarnaPreference) p).forceSetValue((Integer) value);
		}
		return p;
	}

	private Intent click(String key) {
		Preference p = settings.findPreference(key);
		assertTrue(p.getOnPreferenceClickListener().onPreferenceClick(p));
		// The click listener must report the click as handled; the result is the next intent the
		// activity started, or null if there is none.
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void listValuesAreCopiedToTheIntKeysAndResetAmountIsKept() {
		// Before any change, the reset amount shows its default of 10 as its summary.
		assertEquals("10", settings.findPreference("resetAmmountNumber_Key").getSummary());
		// List values arrive as strings, and the listener stores them again as ints under separate
		// keys; reading them back with -1 as the default makes a missing key fail the assertions.
		change("currencyDetails_Key", "3");
		change("numOfDecimals_Key", "4");
		assertEquals(3, prefs.getInt(SettingsActivity.PREF_CURRENCY_DETAILS, -1));
		assertEquals(4, prefs.getInt(SettingsActivity.PREF_NUMOFDECIMALS, -1));
		// The edit-text listener shows the new text as the summary, and the raw string is kept
		// under its own key.
		assertEquals("25.5", change("resetAmmountNumber_Key", "25.5").getSummary());
		assertEquals("25.5", prefs.getString("resetAmmountNumber_Key", null));
	}

	@Test
	public void listThemeOpensTheChooserWhichSavesThemeAndFont() {
		// Resolving the returned intent through the package manager checks that it targets
		// ListViewChooserTheme, whatever form the intent takes.
		Intent intent = click(SettingsActivity.PREF_LISTVIEW_THEME);
		assertEquals(ListViewChooserTheme.class.getName(), settings.getPackageManager()
				.resolveActivity(intent, 0).activityInfo.name);
		ListViewChooserTheme chooser = Robolectric.buildActivity(ListViewChooserTheme.class, intent).setup().get();
		ListView list = (ListView) chooser.findViewById(R.id.listThemeChooser);
		// The chooser offers four theme and font combinations.
		assertEquals(4, list.getAdapter().getCount());
		// A dark row's view recycled for a light row gets the light row's black text back
		View light = list.getAdapter().getView(0, list.getAdapter().getView(3, null, list), list);
		assertEquals(settings.getResources().getColor(R.color.black),
				((TextView) light.findViewById(R.id.IsoCode)).getCurrentTextColor());
		// Row positions map to {theme, font}: row 0 gives theme 1 and font 1, row 1 gives theme 1
		// and font 2, row 2 gives theme 2 and font 1, and row 3 gives theme 2 and font 2; each
		// click saves both ints.
		int[][] themeFont = {{1, 1}, {1, 2}, {2, 1}, {2, 2}};
		for (int pos = 0; pos < 4; pos++) {
			list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
			assertEquals(themeFont[pos][0], prefs.getInt(SettingsActivity.PREF_LISTVIEW_THEME, 0));
			assertEquals(themeFont[pos][1], prefs.getInt(SettingsActivity.PREF_LISTVIEW_FONT, 0));
		}
		// Picking a row also closes the chooser.
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void contactDeveloperStartsASendMailChooser() {
		// The contact entry wraps a plain-text send intent in a chooser, so the test unwraps
		// EXTRA_INTENT to check it.
		Intent chooser = click("contactDeveloper_Key");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Exactly one recipient, with the app name as the subject.
		assertEquals(1, send.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
		assertEquals(settings.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void widgetPrefsEnableBackgroundOnlyOpaqueAndRedrawWidgetsOnLeaving() {
		AppWidgetManager widgets = AppWidgetManager.getInstance(settings);
		// A placed widget gives the redraw on leaving something to update and inspect.
		int id = shadowOf(widgets).createWidget(CurrencyConverterWidgetList.class, R.layout.widget_list_layout);
		Preference background = settings.findPreference("widgetBackGroundColor_Key");
		// The background colour starts disabled; a transparency of 0 enables it and 66 disables it
		// again, so it is editable only when the widget is opaque.
		assertFalse(background.isEnabled());
		change("widget_TransparentTheme", "0");
		assertTrue(background.isEnabled());
		change("widget_TransparentTheme", "66");
		assertFalse(background.isEnabled());
		change("widget_TransparentTheme", "0");
		change("widgetBackGroundColor_Key", 0xff336699);
		change("widgetTextColor_Key", 0xffffff00);
		change("widget_TextSize", "18");
		// While the activity is still open the widget is not redrawn, so its text is not yet 18sp.
		TextView from = (TextView) shadowOf(widgets).getViewFor(id).findViewById(R.id.textViewIsoCodeFrom);
		// 18sp is converted to pixels with the display metrics, because getTextSize reports
		// pixels.
		float sp18 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, settings.getResources().getDisplayMetrics());
		assertTrue(from.getTextSize() != sp18);

		// Tearing the activity down is what pushes the new size, text colour and background to the
		// widget.
		controller.pause().stop().destroy();
		View widget = shadowOf(widgets).getViewFor(id);
		from = (TextView) widget.findViewById(R.id.textViewIsoCodeFrom);
		assertEquals(sp18, from.getTextSize(), 0.01f);
		assertEquals(0xffffff00, from.getCurrentTextColor());
		assertEquals(0xff336699, ((ColorDrawable) widget.findViewById(R.id.widgetListLayout).getBackground()).getColor());
	}
}
