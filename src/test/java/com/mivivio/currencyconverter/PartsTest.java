/*
 * Robolectric tests for three separate pieces: the SAX handler that turns a rates feed into a map
 * of currency pairs, the database adapter's upgrade from a version-1 schema, and the Runnable that
 * shows an error toast on the main thread. The tests share no state, and setUp clears the
 * adapter's singleton so that each test opens the database afresh through getInstance.
 */
package com.mivivio.currencyconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.mivivio.currencyconverter.Database.DBAdapter;
import com.mivivio.currencyconverter.Handlers.HandlerConvertRates;
import com.mivivio.currencyconverter.utilities.GuiHandlers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

	private Application app;

	@Before
	public void setUp() {
		// Clearing the shared instance makes getInstance build a new adapter for this test's
		// application instead of reusing one left over from an earlier test.
		DBAdapter.sInstance = null;
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void ratesFeedGivesEachRateAndItsInverseAndSkipsABadPrice() throws Exception {
		// The feed has three pairs and the middle price is not a number, so only two pairs are
		// usable; each usable pair should give two entries (four in all), and the bad one should
		// give none in either direction.
		String xml = "<list><resources>"
				+ "<resource><field name=\"name\">USD/EUR</field><field name=\"price\">0.758</field></resource>"
				+ "<resource><field name=\"name\">USD/GBP</field><field name=\"price\">n/a</field></resource>"
				+ "<resource><field name=\"name\">USD/JPY</field><field name=\"price\">110.5</field></resource>"
				+ "</resources></list>";
		// Android's default SAX parser reports local names; the JVM's does so when namespace aware.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		HandlerConvertRates handler = new HandlerConvertRates();
		factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		// Keys are the pair name without its slash, and the inverse key swaps the two codes:
		// USD/EUR at 0.758 gives USDEUR = 0.758 and EURUSD = 1/0.758, about 1.3193.
		Map<String, Float> rates = handler.getHashMap();
		assertEquals(0.758f, rates.get("USDEUR"), 0f);
		// Tolerances follow each value's size: about 1.3193 is checked to 1e-6, while 1/110.5,
		// about 0.00905, is checked to 1e-9.
		assertEquals(1 / 0.758f, rates.get("EURUSD"), 1e-6f);
		assertEquals(110.5f, rates.get("USDJPY"), 0f);
		assertEquals(1 / 110.5f, rates.get("JPYUSD"), 1e-9f);
		assertFalse(rates.containsKey("USDGBP") || rates.containsKey("GBPUSD"));
		assertEquals(4, rates.size());
	}

	@Test
	public void upgradeFromVersion1DropsOldRatesAndKeepsTheSelection() {
		// Builds the same database name at version 1 with the old schema: one selected CHF row in
		// SELECTED_COINS plus a STORED_RATES table; onUpgrade stays empty because this helper only
		// creates the file.
		SQLiteOpenHelper version1 = new SQLiteOpenHelper(app, "CURRENCIES", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table SELECTED_COINS (_id text primary key, "
						+ "selectedCoinOrder integer not null, isSelected integer not null);");
				db.execSQL("create table STORED_RATES (_id text primary key, rate real);");
				ContentValues coin = new ContentValues();
				coin.put("_id", "CHF");
				coin.put("selectedCoinOrder", 0);
				coin.put("isSelected", 1);
				db.insert("SELECTED_COINS", null, coin);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		// Opening forces onCreate to write the version-1 file, and closing releases it before the
		// adapter opens the same file and upgrades it.
		version1.getWritableDatabase();
		version1.close();

		DBAdapter adapter = DBAdapter.getInstance(app).open();
		// The selection survives the upgrade: exactly one row, CHF.
		Cursor coins = adapter.getSelectedCoins(1, true);
		assertTrue(coins.moveToFirst());
		assertEquals("CHF", coins.getString(0));
		assertEquals(1, coins.getCount());
		coins.close();
		// Storing rates succeeds after the upgrade and leaves exactly one stored row, so the
		// adapter's current rates table exists.
		assertTrue(adapter.insertCurrencyExchangeRates("now", "{}", 1) > 0);
		Cursor stored = adapter.getCurrencyExchangeRateStored();
		assertEquals(1, stored.getCount());
		stored.close();
		adapter.close();

		// The raw database is reopened read-only so that its version and schema are checked
		// without going through the adapter.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("CURRENCIES").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		assertEquals(2, db.getVersion());
		// A count of zero in sqlite_master means the old STORED_RATES table was dropped during the
		// upgrade.
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name=?", new String[]{"STORED_RATES"}));
		db.close();
	}

	@Test
	public void guiHandlerPostedFromAnotherThreadShowsAnErrorToast() throws Exception {
		// The worker posts to a Handler on the main looper, and join guarantees that the post has
		// happened before idle runs the queued Runnable.
		Thread worker = new Thread(() -> new Handler(Looper.getMainLooper()).post(new GuiHandlers(app, "timeout")));
		worker.start();
		worker.join();
		shadowOf(Looper.getMainLooper()).idle();
		// The expected text is the ErrorOccured string, then " : ", then the message given to
		// GuiHandlers.
		assertEquals(app.getString(R.string.ErrorOccured) + " : timeout", ShadowToast.getTextOfLatestToast());
	}
}
