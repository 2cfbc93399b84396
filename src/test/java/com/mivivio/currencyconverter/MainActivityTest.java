/*
 * Runs the main converter screen under Robolectric, with a local RatesServer started before each
 * test and stopped after it. The database singleton is dropped first, so each test opens its own.
 * The helpers seed or read stored rates, switch the shadow network state, tap amount fields, press
 * calculator keys and read amounts from the main list through its adapter. The tests cover
 * first-start defaults and live or stored rates, with their two-hour limit and failure toasts.
 * They also cover conversion and the calculator, choosing and swapping currencies, the menus, the
 * EU cookie dialog, the ad banner and how state and settings carry across leaving and returning.
 */
package com.mivivio.currencyconverter;

import static com.mivivio.currencyconverter.CurrencyChooserTest.stored;
import static com.mivivio.currencyconverter.StartApp.idleUntil;
import static com.mivivio.currencyconverter.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivio.currencyconverter.Database.DBAdapter;
import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.currencyconverter.Global.GlobalMethods;
import com.mivivio.currencyconverter.SmartDialogs.SweetAlertDialog;
import com.mivivio.currencyconverter.testdrag.ListViewDraggingAnimation;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import ratesserver.RatesServer;

/** The main screen driven through MainActivity, then the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final int[] DIGITS = {R.id.btnCacl0, R.id.btnCalc1, R.id.btnCalc2, R.id.btnCalc3, R.id.btnCalc4,
			R.id.btnCalc5, R.id.btnCalc6, R.id.btnCalc7, R.id.btnCalc8, R.id.btnCalc9};
	/**
	 * Each character's index matches its button in OPS: . is the decimal point, C clear, <
	 * backspace and K closes the calculator.
	 */
	static final String OP_KEYS = "+-*/=.C<K";
	static final int[] OPS = {R.id.btnCalcAdd, R.id.btnCalcSub, R.id.btnCalcMul, R.id.btnCalcDiv, R.id.btnCalcIson,
			R.id.btnCalcComma, R.id.btnCalcClear, R.id.btnCalcBackspace, R.id.btn_calc_close};

	RatesServer server;
	ActivityController<MainActivity> ctl;
	MainActivity main;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		DBAdapter.sInstance = null;
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		server = new RatesServer();
		server.start();
	}

	@After
	public void tearDown() {
		// Some tests stop the server and set it to null, so teardown skips it then.
		if (server != null) {
			server.stop();
		}
	}

	/** Launches the main screen and waits until rates (live or stored) are shown. */
	MainActivity start() throws Exception {
		ctl = Robolectric.buildActivity(MainActivity.class).setup();
		main = ctl.get();
		// Setup alone may not have shown rates yet; this waits until the last-update label is
		// filled, whether the rates came live or from the database.
		idleUntil(() -> text(R.id.textViewLastUpdate).length() > 0);
		return main;
	}

	DBAdapter db() {
		return DBAdapter.getInstance(RuntimeEnvironment.getApplication()).open();
	}

	/** Stores a rates answer as if fetched ageSecs ago; its request-time text is "stored". */
	void store(String rates, long ageSecs) {
		// The same epoch seconds go into the JSON timestamp and into the row's int time, so the
		// two agree.
		long t = System.currentTimeMillis() / 1000 - ageSecs;
		// The request-time text "stored" marks the row, so storedTime() shows whether a later
		// fetch added a newer row.
		db().insertCurrencyExchangeRates("stored", "{\"timestamp\":" + t + ",\"rates\":{" + rates + "}}", (int) t);
	}

	String storedTime() {
		Cursor c = db().getCurrencyExchangeRateStored();
		c.moveToLast();
		String time = c.getString(0);
		c.close();
		return time;
	}

	String text(int id) {
		return texts(main.findViewById(id));
	}

	ListView list() {
		return (ListView) main.findViewById(R.id.mainListView);
	}

	/** Row i of the main list as the adapter draws it now. */
	View row(int i) {
		// A null convertView makes the adapter inflate a new row on each call, so rows read here
		// never share a view.
		return list().getAdapter().getView(i, null, list());
	}

	String amount(int i) {
		return texts(row(i).findViewById(R.id.textViewResult));
	}

	static void network(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(connected
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
	}

	static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void click(int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger tap on an amount field: its touch listener, then the focus it takes. */
	void tap(int id) {
		View v = main.findViewById(id);
		// The ACTION_UP goes to the field's touch listener, requestFocus adds the focus a real tap
		// brings, and 500 ms of idle runs the delayed work.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		v.requestFocus();
		idle(500);
	}

	/** Presses calculator keys: digits, + - * / = . C(lear) <(backspace) K (close). */
	void keys(String s) {
		for (char ch : s.toCharArray()) {
			// Digits index DIGITS; any other character indexes OPS by its place in OP_KEYS, so an
			// unknown character gives -1 and throws.
			click(Character.isDigit(ch) ? DIGITS[ch - '0'] : OPS[OP_KEYS.indexOf(ch)]);
		}
	}

	static View find(View v, String text) {
		// Searches depth first and returns the first TextView whose whole text matches, or null if
		// none does.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static int sweetDialogsShown() {
		int n = 0;
		// Robolectric keeps every dialog shown during the test, closed ones included, so this
		// counts across the whole test.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			n += d instanceof SweetAlertDialog ? 1 : 0;
		}
		return n;
	}

	@Test
	public void firstStartInsertsDefaultsAndFollowsLocale() throws Exception {
		start();
		assertEquals(Arrays.asList(GlobalConstants.sISOCODE_INITIAL_INSERTED), stored(db()));
		assertEquals(11, list().getAdapter().getCount());
		assertEquals("USD", text(R.id.textViewIsoCodeFrom));
		assertEquals("EUR", text(R.id.textViewIsoCodeTo));
		assertEquals("10", text(R.id.editTextFrom));
		// No SweetAlertDialog appears under the default locale; the fr-FR test shows it does
		// appear there.
		assertEquals(0, sweetDialogsShown());
	}

	/** Also the cross rate through EUR: with a USD base, GBP is amount * GBP / USD. */
	@Test
	public void liveRatesStoredAndListedThroughEur() throws Exception {
		start();
		Cursor c = db().getCurrencyExchangeRateStored();
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(0.875, new JSONObject(c.getString(1)).getJSONObject("rates").getDouble("GBP"), 1e-9);
		c.close();
		assertEquals("8.58", text(R.id.editTextTo));
		assertEquals("8.58", amount(1));
		// Cross check: 7.51 / 8.58 ≈ 0.875, the stored GBP rate set against EUR's 1.
		assertEquals("7.51", amount(2));
		assertEquals("1,558.8", amount(6));
		assertTrue(text(R.id.textViewLastUpdate).startsWith(main.getString(R.string.lastUpdate)));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.progressBarUpdate).getVisibility());
	}

	/** Also a selected code with no rate: its row shows 0. */
	@Test
	public void freshStoredRatesUsedWithoutFetchAndRefreshToasts() throws Exception {
		// Sixty seconds old is fresh, so no fetch runs and the row keeps its "stored" text.
		store("\"USD\":2,\"EUR\":1,\"GBP\":0.5", 60);
		start();
		assertEquals(View.INVISIBLE, main.findViewById(R.id.progressBarUpdate).getVisibility());
		assertEquals("stored", storedTime());
		// 10 USD into EUR is 10 * 1 / 2 = 5, and the GBP row is 10 * 0.5 / 2 = 2.5.
		assertEquals("5", text(R.id.editTextTo));
		assertEquals("2.5", amount(2));
		// Row 7 is a selected code with no rate in the stored answer, so it shows 0.
		assertEquals("0", amount(7));
		shadowOf(main).clickMenuItem(R.id.menu_refresh);
		shadowOf(Looper.getMainLooper()).idle();
		// A refresh within the limit only shows a toast: the bar stays hidden and nothing new is
		// stored.
		assertEquals(main.getString(R.string.timeForUpdatingHasNOTPassed), ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.progressBarUpdate).getVisibility());
		assertEquals("stored", storedTime());
	}

	@Test
	public void storedRatesExpireOnlyPastTwoHours() throws Exception {
		// Waits until at most 300 ms of the current second have passed, so the clock does not roll
		// into the next second between reading now and the checks, which would age both rows.
		for (int i = 0; i < 100 && System.currentTimeMillis() % 1000 > 300; i++) {
			Thread.sleep(10);
		}
		int now = (int) (System.currentTimeMillis() / 1000);
		// Exactly 7200 seconds old still counts as fresh; one second more expires.
		db().insertCurrencyExchangeRates("at", "{}", now - 2 * 3600);
		db().insertCurrencyExchangeRates("past", "{}", now - 2 * 3600 - 1);
		Cursor c = db().getCurrencyExchangeRateStored();
		c.moveToFirst();
		assertFalse(GlobalMethods.timeLimitForRatesUpdateReached(c));
		c.moveToNext();
		assertTrue(GlobalMethods.timeLimitForRatesUpdateReached(c));
		c.close();
	}

	@Test
	public void staleRatesShownWhenOfflineOrWhenFetchFailsTwice() throws Exception {
		// Three hours is past the limit, so a fetch is due; while offline the screen shows a toast
		// and falls back to the stale rates.
		store("\"USD\":2,\"EUR\":1,\"GBP\":0.5", 3 * 3600);
		network(false);
		start();
		assertEquals(main.getString(R.string.NoInternetUpdate), ShadowToast.getTextOfLatestToast());
		assertEquals("2.5", amount(2));
		assertEquals("stored", storedTime());
		ctl.pause().stop().destroy();

		network(true);
		// Online but with no server, the fetch fails; exactly one error toast follows, and the
		// stale rates stay stored and shown.
		server.stop();
		server = null;
		int toasts = ShadowToast.shownToastCount();
		ctl = Robolectric.buildActivity(MainActivity.class).setup();
		main = ctl.get();
		assertTrue(idleUntil(() -> main.getString(R.string.errorOnLiveUpdate).equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("stored", storedTime());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.progressBarUpdate).getVisibility());
		assertEquals("2.5", amount(2));
		assertEquals("5", text(R.id.editTextTo));
	}

	/** A retry that finds the device offline ends the fetch: the bar hides and Refresh fetches again. */
	@Test
	public void retryFindingTheDeviceOfflineEndsTheFetch() throws Exception {
		start();
		db().deleteAllCurrencyRateExchangeData();
		store("\"USD\":2,\"EUR\":1,\"GBP\":0.5", 3 * 3600);
		server.stop();
		shadowOf(main).clickMenuItem(R.id.menu_refresh);
		// The network drops after Refresh is pressed, so the failed fetch's retry finds no
		// connection and ends with the no-internet toast.
		network(false);
		assertTrue(idleUntil(() -> main.getString(R.string.NoInternetUpdate).equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.progressBarUpdate).getVisibility());
		network(true);
		server = new RatesServer();
		server.start();
		shadowOf(main).clickMenuItem(R.id.menu_refresh);
		assertTrue(idleUntil(() -> !"stored".equals(storedTime())));
	}

	@Test
	public void convertFromAndReverse() throws Exception {
		start();
		tap(R.id.editTextTo);
		// K closes the calculator; 20 EUR gives 23.3 USD, and then 5 USD gives 5 * 0.858 ≈ 4.29
		// EUR.
		keys("20K");
		assertEquals("20", text(R.id.editTextTo));
		assertEquals("23.3", text(R.id.editTextFrom));
		tap(R.id.editTextFrom);
		keys("5K");
		assertEquals("5", text(R.id.editTextFrom));
		assertEquals("4.29", text(R.id.editTextTo));
		assertEquals("4.29", amount(1));
		assertEquals("3.76", amount(2));
	}

	/** Also the operations, the identity of an empty operand, zero divisor and wrong number. */
	@Test
	public void calculatorKeypad() throws Exception {
		start();
		// TYPE_NULL keeps the soft keyboard off the field, which leaves the on-screen calculator
		// as its input.
		assertEquals(InputType.TYPE_NULL, ((TextView) main.findViewById(R.id.editTextFrom)).getInputType());
		tap(R.id.editTextFrom);
		assertEquals(View.VISIBLE, main.findViewById(R.id.hidden_calc).getVisibility());
		keys("123<");
		assertEquals("12", text(R.id.txtCalcResult));
		// Each = writes the result into the from field: 12 + 3 = 15, * 2 = 30, - 5 = 25, / 4 =
		// 6.25, which converts to 5.36 EUR.
		keys("+3=");
		assertEquals("15", text(R.id.editTextFrom));
		keys("*2=");
		assertEquals("30", text(R.id.editTextFrom));
		keys("-5=");
		assertEquals("25", text(R.id.editTextFrom));
		keys("/4=");
		assertEquals("6.25", text(R.id.editTextFrom));
		assertEquals("5.36", text(R.id.editTextTo));
		// An operator with an empty operand leaves the value as it is, for * and + alike.
		keys("*=+=");
		assertEquals("6.25", text(R.id.editTextFrom));
		keys("/0=");
		assertEquals("CANNOT DIVIDE WITH ZERO", ShadowToast.getTextOfLatestToast());
		assertEquals("6.25", text(R.id.editTextFrom));
		// After "+." a second point makes the operand invalid: there is one toast for that key and
		// another for = on it.
		keys("+.");
		int toasts = ShadowToast.shownToastCount();
		keys(".");
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(main.getString(R.string.wrongNumber), ShadowToast.getTextOfLatestToast());
		keys("=");
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertEquals(main.getString(R.string.wrongNumber), ShadowToast.getTextOfLatestToast());
		keys("CK");
		idle(1000);
		assertEquals(View.GONE, main.findViewById(R.id.hidden_calc).getVisibility());
		assertEquals("6.25", text(R.id.editTextFrom));

		// After Clear an operator continues from the shown amount, grouping separator and all
		tap(R.id.editTextFrom);
		// After Clear, "+1=" starts from the shown 1,234.5, grouping comma included, and gives
		// 1,235.5.
		keys("1234.5=C+1=");
		assertEquals("1,235.5", text(R.id.editTextFrom));
	}

	@Test
	public void swapCurrencies() throws Exception {
		start();
		// EUR becomes the base: 10 EUR gives 11.65 USD, and the EUR row now shows the 10 entered.
		click(R.id.imageDoubleArrow);
		idle(1000);
		assertEquals("EUR", text(R.id.textViewIsoCodeFrom));
		assertEquals("USD", text(R.id.textViewIsoCodeTo));
		assertEquals("11.65", text(R.id.editTextTo));
		assertEquals("11.65", amount(0));
		assertEquals("10", amount(1));
	}

	/** Also the two-column chooser: 11 currencies make 6 rows, the last one holding BTC alone. */
	@Test
	public void chooseBaseAndSecondCurrency() throws Exception {
		start();
		click(R.id.imageViewFlagFrom);
		Dialog dlg = ShadowDialog.getLatestDialog();
		View title = dlg.findViewById(android.R.id.title);
		assertTrue(title.isShown());
		assertEquals(main.getString(R.string.baseFirstCurChooserDialogTitle), texts(title));
		ListView chooser = (ListView) dlg.findViewById(R.id.listdialog);
		assertEquals(6, chooser.getAdapter().getCount());
		// Row 1 holds items 2 and 3, and its right side picks item 3, CAD, which is row 3 of the
		// main list.
		chooser.getAdapter().getView(1, null, chooser).findViewById(R.id.rightSide).performClick();
		idle(1000);
		assertFalse(dlg.isShowing());
		assertEquals("CAD", text(R.id.textViewIsoCodeFrom));
		assertEquals("10", amount(3));
		assertEquals("6.21", text(R.id.editTextTo));

		click(R.id.imageViewFlagTo);
		chooser = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listdialog);
		// With eleven items, BTC sits alone on the left of row 5, yet tapping that row's right
		// side still selects BTC.
		View last = chooser.getAdapter().getView(5, null, chooser);
		assertTrue(texts(last.findViewById(R.id.leftSide)).startsWith("BTC"));
		last.findViewById(R.id.rightSide).performClick();
		idle(1000);
		assertEquals("BTC", text(R.id.textViewIsoCodeTo));

		// A click on a main-list row sets the base currency; a long click sets the second
		// currency.
		list().performItemClick(row(2), 2, 2);
		idle(1000);
		assertEquals("GBP", text(R.id.textViewIsoCodeFrom));
		list().getOnItemLongClickListener().onItemLongClick(list(), row(6), 6, 6);
		idle(1000);
		assertEquals("JPY", text(R.id.textViewIsoCodeTo));
		assertEquals("2,075.43", text(R.id.editTextTo));

		// The base leaves the selection in Reorder: the new base is named in every detail line
		shadowOf(main).clickMenuItem(R.id.menu_reorder);
		ShadowActivity.IntentForResult reorder = shadowOf(main).getNextStartedActivityForResult();
		ctl.pause().stop();
		// Writes the selection the reorder screen would return, USD, EUR and JPY, which drops the
		// base GBP; details mode 3 adds a rate line to each row.
		db().deleteSelectedCoins();
		String[] kept = {"USD", "EUR", "JPY"};
		for (int i = 0; i < kept.length; i++) {
			db().insertSelectedCoin(kept[i], 1, i);
		}
		prefs.edit().putInt("currencyDetails", 3).commit();
		// The result is delivered while the screen is stopped, then it resumes; with GBP gone, USD
		// is the base.
		shadowOf(main).receiveResult(reorder.intent, Activity.RESULT_OK, new Intent());
		ctl.restart().start().resume();
		// The selection changed, so rates are fetched again; the lines show values once they are back
		idleUntil(() -> texts(row(0).findViewById(R.id.SimpleConvertRate)).contains(" = "));
		assertEquals("USD", text(R.id.textViewIsoCodeFrom));
		for (int i = 0; i < list().getAdapter().getCount(); i++) {
			assertTrue(texts(row(i).findViewById(R.id.SimpleConvertRate)).startsWith("1 USD = "));
		}
	}

	@Test
	public void resetIconSetsSettingsAmount() throws Exception {
		start();
		// The reset amount is a string in settings; the icon puts 25 into the focused from field,
		// which gives 21.46 EUR.
		prefs.edit().putString("resetAmmountNumber_Key", "25").commit();
		main.findViewById(R.id.editTextFrom).requestFocus();
		click(R.id.imageResetAmmount);
		assertEquals("25", text(R.id.editTextFrom));
		assertEquals("21.46", text(R.id.editTextTo));
		assertEquals("21.46", amount(1));
	}

	@Test
	public void menuInfoSettingsReorder() throws Exception {
		start();
		shadowOf(main).clickMenuItem(R.id.menu_info);
		Dialog dlg = ShadowDialog.getLatestDialog();
		assertTrue(dlg.isShowing());
		assertEquals(main.getResources().getStringArray(R.array.MainDetailsSteps).length,
				((ListView) dlg.findViewById(R.id.listdialog)).getAdapter().getCount());
		shadowOf(main).clickMenuItem(R.id.menu_settings);
		assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(main).clickMenuItem(R.id.menu_reorder);
		ShadowActivity.IntentForResult reorder = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(ListViewDraggingAnimation.class.getName(),
				main.getPackageManager().resolveActivity(reorder.intent, 0).activityInfo.name);
	}

	@Test
	@Config(qualifiers = "fr-rFR")
	public void cookiePolicyOnceForEuLocale() throws Exception {
		start();
		// A French locale makes EUR the base and USD the second currency, and shows the cookie
		// dialog.
		assertEquals("EUR", text(R.id.textViewIsoCodeFrom));
		assertEquals("USD", text(R.id.textViewIsoCodeTo));
		Dialog dlg = ShadowDialog.getLatestDialog();
		assertTrue(dlg instanceof SweetAlertDialog && dlg.isShowing());
		find(dlg.getWindow().getDecorView(), main.getString(R.string.learmMore)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dlg.isShowing());
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(main.getString(R.string.learmMoreLink), browser.getDataString());
		ctl.pause().stop().destroy();
		start();
		// Shown dialogs add up over the test, so 1 means the second start did not show it again.
		assertEquals(1, sweetDialogsShown());
	}

	@Test
	public void adBannerHiddenWhenNoAdLoads() throws Exception {
		start();
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void stateSavedOnExitAndSettingsAppliedOnReturn() throws Exception {
		start();
		click(R.id.imageDoubleArrow);
		idle(1000);
		tap(R.id.editTextFrom);
		// The swap and the amount 4 are kept across the exit and restored: 4 EUR gives 4.66 USD.
		keys("4K");
		ctl.pause().stop().destroy();
		start();
		assertEquals("EUR", text(R.id.textViewIsoCodeFrom));
		assertEquals("USD", text(R.id.textViewIsoCodeTo));
		assertEquals("4", text(R.id.editTextFrom));
		assertEquals("4.66", text(R.id.editTextTo));
		assertEquals("4.66", amount(0));
		assertEquals("$", texts(row(0).findViewById(R.id.Currency_Symbol)));

		ctl.pause().stop();
		prefs.edit().putInt("listViewTheme", 2).putInt("listViewFont", 1).putInt("numOfDecimals", 0)
				.putBoolean("checkboxShowSymbols_Key", false).putInt("currencyDetails", 3).commit();
		ctl.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getResources().getColor(R.color.black),
				((TextView) main.findViewById(R.id.textViewIsoCodeFrom)).getCurrentTextColor());
		assertEquals("5", amount(0));
		assertEquals("", texts(row(0).findViewById(R.id.Currency_Symbol)));
		assertEquals("1 EUR = 1 USD", texts(row(0).findViewById(R.id.SimpleConvertRate)));
		assertEquals(Typeface.SERIF, ((TextView) row(0).findViewById(R.id.textViewResult)).getTypeface());
	}
}
