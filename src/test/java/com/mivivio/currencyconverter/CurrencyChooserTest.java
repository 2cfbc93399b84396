/*
 * Drives the currency chooser screen under Robolectric, over a database whose selection is seeded
 * with USD, EUR and GBP in that order. The helpers read the list through its adapter. They split
 * each row's code-and-name label into a code or a name, and they read or tick a row's checkbox by
 * finding the row from its code. Each test checks one behaviour: listing, selection limits,
 * sorting, the filter pop-up, search, saving, the back prompt or the info dialog. Results are read
 * back from the stored selection and from the activity's result intent.
 */
package com.mivivio.currencyconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivivio.currencyconverter.Database.DBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CurrencyChooserTest {

	DBAdapter db;
	ActivityController<CurrencyChooserActivity> controller;
	CurrencyChooserActivity chooser;

	@Before
	public void setUp() {
		// Dropping the shared instance makes getInstance build a new adapter for this test's
		// application, not reuse one left by an earlier test.
		DBAdapter.sInstance = null;
		db = DBAdapter.getInstance(RuntimeEnvironment.getApplication()).open();
		String[] codes = {"USD", "EUR", "GBP"};
		for (int i = 0; i < codes.length; i++)
			db.insertSelectedCoin(codes[i], 1, i + 1);
		// setup() runs create, start and resume; idle() then runs what the activity queued on the
		// main looper before any test reads the list.
		controller = Robolectric.buildActivity(CurrencyChooserActivity.class).setup();
		chooser = controller.get();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	ListView list() {
		return (ListView) chooser.findViewById(R.id.listCurChooser);
	}

	/**
	 * The last row view handed back, passed again as convertView so getView rebinds it; a View
	 * from row() is only valid until the next row() call.
	 */
	View scrap;

	/** Row i of the list as the adapter binds it (the list lays out only the visible rows). */
	View row(int i) {
		return scrap = list().getAdapter().getView(i, scrap, list());
	}

	/** "USD US Dollar" of every row, split into code (0) and currency name (1). */
	List<String> column(int part) {
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < list().getAdapter().getCount(); i++)
			values.add(((TextView) row(i).findViewById(R.id.IsoCode)).getText().toString().split(" ", 2)[part]);
		return values;
	}

	static List<String> sorted(List<String> values, boolean reverse) {
		List<String> copy = new ArrayList<String>(values);
		// A null comparator sorts in natural String order, so false gives A to Z and true Z to A;
		// the copy leaves the caller's list as it was.
		Collections.sort(copy, reverse ? Collections.<String>reverseOrder() : null);
		return copy;
	}

	boolean ticked(String code) {
		// Finds the row by code in the current order and filter, so it follows sorting and the
		// pop-up filter.
		int i = column(0).indexOf(code);
		return ((CheckBox) row(i).findViewById(R.id.checkBox1)).isChecked();
	}

	void tick(String code) {
		row(column(0).indexOf(code)).findViewById(R.id.checkBox1).performClick();
	}

	/** The selected ISO codes in their stored order. */
	public static List<String> stored(DBAdapter db) {
		List<String> codes = new ArrayList<String>();
		Cursor c = db.getSelectedCoins(1, true);
		while (c.moveToNext())
			codes.add(c.getString(0));
		c.close();
		return codes;
	}

	public static void waitFinish(Activity a) throws Exception {
		// Polls at most 100 times with 50 ms sleeps, about 5 seconds, idling the looper each
		// round; on timeout it just returns and the caller's assert fails.
		for (int i = 0; i < 100 && !a.isFinishing(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	public static boolean changes(Activity a) {
		return shadowOf(a).getResultIntent().getBooleanExtra("changesHaveBeenMade", false);
	}

	/** Every currency, sorted by ISO code, the stored selection ticked. */
	@Test
	public void listsAllCurrenciesByCodeWithSelectionTicked() {
		List<String> codes = column(0);
		assertEquals(163, codes.size());
		assertEquals(sorted(codes, false), codes);
		assertTrue(codes.containsAll(Arrays.asList("XAU", "XAG", "BTC", "CHF", "JPY")));
		assertTrue(ticked("USD") && ticked("EUR") && ticked("GBP"));
		assertFalse(ticked("JPY"));
	}

	/** No fewer than 2 and no more than 20 selected, each limit with a toast. */
	@Test
	public void selectionStaysBetweenTwoAndTwenty() {
		// USD can be unticked because three are selected; EUR then cannot be, because two is the
		// minimum.
		tick("USD");
		assertFalse(ticked("USD"));
		tick("EUR");
		assertTrue(ticked("EUR"));
		assertEquals("Minimum number of selected currencies reached : 2", ShadowToast.getTextOfLatestToast());
		List<String> codes = column(0);
		// Two remain ticked; the asserts show that the first 18 codes start unticked, so ticking
		// them makes 20 and the next one, index 18, is refused.
		for (int i = 0; i < 18; i++)
			tick(codes.get(i));
		assertTrue(ticked(codes.get(17)));
		tick(codes.get(18));
		assertFalse(ticked(codes.get(18)));
		assertEquals("Maximum number of selected currencies reached : 20", ShadowToast.getTextOfLatestToast());
	}

	/** Sort by currency name or ISO code; the active button flips the direction. */
	@Test
	public void sortsByNameOrCodeAndFlips() {
		View currency = chooser.findViewById(R.id.buttonCurrency), isoCode = chooser.findViewById(R.id.buttonIsoCode);
		currency.performClick();
		assertEquals(sorted(column(1), false), column(1));
		currency.performClick();
		assertEquals(sorted(column(1), true), column(1));
		// Switching columns starts ascending again even though this column was ascending before;
		// each further press flips it.
		isoCode.performClick();
		assertEquals(sorted(column(0), false), column(0));
		isoCode.performClick();
		assertEquals(sorted(column(0), true), column(0));
		isoCode.performClick();
		assertEquals(sorted(column(0), false), column(0));

		// Each column switched to starts ascending again, so its next press gives Z to A
		isoCode.performClick();
		currency.performClick();
		currency.performClick();
		assertEquals(sorted(column(1), true), column(1));
		isoCode.performClick();
		isoCode.performClick();
		assertEquals(sorted(column(0), true), column(0));
	}

	/** The pop-up shows selected, unselected or all currencies. */
	@Test
	public void quickActionFiltersSelection() {
		TextView filter = (TextView) chooser.findViewById(R.id.buttonSelected);
		filter.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup items = (ViewGroup) popup.getContentView();
		// Pop-up row 0 shows all currencies, 1 the selected ones and 2 the unselected ones; a tap
		// also closes the pop-up.
		items.getChildAt(1).performClick();
		assertFalse(popup.isShowing());
		assertEquals(sorted(Arrays.asList("USD", "EUR", "GBP"), false), sorted(column(0), false));
		assertEquals("Selected", filter.getText().toString());
		filter.performClick();
		((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(2).performClick();
		List<String> unselected = column(0);
		// 163 minus the three selected.
		assertEquals(160, unselected.size());
		assertFalse(unselected.contains("USD"));
		filter.performClick();
		((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
		assertEquals(163, column(0).size());
	}

	/** Search by ISO-code prefix when sorted by code, by currency-name substring when sorted by name. */
	@Test
	public void searchFollowsSortColumn() {
		chooser.onOptionsItemSelected(new RoboMenuItem(R.id.seachMenu));
		EditText search = (EditText) chooser.findViewById(R.id.editText);
		assertTrue(search.isShown());
		// With the default code sort, the lowercase "ch" still matches only codes starting with
		// CH.
		search.setText("ch");
		List<String> codes = column(0);
		assertFalse(codes.isEmpty());
		for (String code : codes)
			assertTrue(code, code.startsWith("CH"));
		search.setText("");
		assertEquals(163, column(0).size());
		chooser.findViewById(R.id.buttonCurrency).performClick();
		search.setText("franc");
		List<String> names = column(1);
		assertTrue(names.size() > 2);
		for (String name : names)
			assertTrue(name, name.toLowerCase().contains("franc"));
	}

	/** Save writes the selection, old order first, new codes after, and reports the change. */
	@Test
	public void saveWritesSelection() throws Exception {
		// Unticks USD and ticks AED; the stored order keeps EUR and GBP first and appends AED.
		tick("USD");
		tick("AED");
		chooser.onOptionsItemSelected(new RoboMenuItem(R.id.saveSelectedCoins));
		waitFinish(chooser);
		assertTrue(chooser.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		assertTrue(changes(chooser));
		assertEquals(Arrays.asList("EUR", "GBP", "AED"), stored(db));
	}

	/** Back asks Yes/No/Cancel; No discards; ticks survive a rotation and Yes saves them. */
	@Test
	public void backAsksAndStateSurvivesRotation() throws Exception {
		tick("JPY");
		chooser.onBackPressed();
		// Neutral acts as Cancel: the prompt closes and the screen stays open.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(chooser.isFinishing());
		chooser.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(chooser.isFinishing());
		assertFalse(changes(chooser));
		assertEquals(Arrays.asList("USD", "EUR", "GBP"), stored(db));

		// A second screen over the same database, since the singleton is not reset here.
		controller = Robolectric.buildActivity(CurrencyChooserActivity.class).setup();
		chooser = controller.get();
		tick("JPY");
		// The tick must survive recreate() from saved state, because JPY is not yet in the
		// database.
		chooser = controller.recreate().get();
		idle();
		assertTrue(ticked("JPY"));
		chooser.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFinish(chooser);
		assertTrue(changes(chooser));
		assertEquals(Arrays.asList("USD", "EUR", "GBP", "JPY"), stored(db));
	}

	/** The Info menu shows the five steps. */
	@Test
	public void infoShowsSteps() {
		chooser.onOptionsItemSelected(new RoboMenuItem(R.id.infoMenu));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(5, ((ListView) dialog.findViewById(R.id.listdialog)).getAdapter().getCount());
	}
}
