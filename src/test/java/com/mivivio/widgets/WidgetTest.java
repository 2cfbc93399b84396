/*
 * Robolectric tests for the currency converter's list home-screen widget, run against a local
 * rates server. Each test places a widget, drives the RemoteViewsService factory the way a
 * launcher would, and waits for the fetch to redraw the widget. Static state in the widget service
 * and the database singleton persists across tests in one JVM, so setUp resets it, points HTTP at
 * the server and seeds the default currencies and four selected coins. The tests check the
 * converted amounts, a failed fetch, the two-hour refresh limit and deletion.
 */
package com.mivivio.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mivivio.currencyconverter.StartApp.idleUntil;
import static com.mivivio.currencyconverter.StartApp.volleyThreads;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.mivivio.currencyconverter.Database.DBAdapter;
import com.mivivio.currencyconverter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import ratesserver.RatesServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	/**
	 * start() loads the euro rates and sets http.proxyHost and http.proxyPort, so the app's
	 * requests reach this server.
	 */
	private final RatesServer server = new RatesServer();
	private Application app;
	private AppWidgetManager widgets;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		// Clears the service's static caches so rates and coins from an earlier test don't leak
		// into this one.
		RemoteViewsServiceCurrency.ratesMap.clear();
		RemoteViewsServiceCurrency.selectedCoins.clear();
		RemoteViewsServiceCurrency.isExecuted = true;
		RemoteViewsServiceCurrency.feed = null;
		// Dropping the singleton makes getInstance build a new adapter for this test's
		// application.
		DBAdapter.sInstance = null;
		server.start();
		app = RuntimeEnvironment.getApplication();
		widgets = AppWidgetManager.getInstance(app);
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// Sets GBP as the base and USD as the second currency, which the first test reads back
		// from the widget header.
		prefs.edit().putString("baseIsoCode", "GBP").putString("secondBaseIsoCode", "USD").commit();
		DBAdapter db = DBAdapter.getInstance(app).open();
		String[] codes = {"USD", "EUR", "GBP", "JPY"};
		// The third argument is the position, so the rows come out in the order USD, EUR, GBP,
		// JPY.
		for (int i = 0; i < codes.length; i++)
			db.insertSelectedCoin(codes[i], 1, i);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Reads a text from the widget's rendered views as the shadow manager holds them.
	 */
	private String text(int widgetId, int viewId) {
		return ((TextView) shadowOf(widgets).getViewFor(widgetId).findViewById(viewId)).getText().toString();
	}

	/** What the home screen does on notifyAppWidgetViewDataChanged; waits for a new converted amount. */
	private RemoteViewsService.RemoteViewsFactory loadList(int id, String before) throws Exception {
		RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(RemoteViewsServiceCurrency.class)
				.onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		factory.onCreate();
		factory.onDataSetChanged();
		// Polls the main looper up to 300 times at 50 ms, about 15 seconds, until the converted
		// amount differs from before; on timeout it returns anyway, so the caller's assertions
		// fail.
		for (int i = 0; i < 300 && text(id, R.id.editTextTo).equals(before); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return factory;
	}

	/** A tap on the widget's refresh icon. */
	private void tapRefresh(int id) {
		View icon = shadowOf(widgets).getViewFor(id).findViewById(R.id.imageResetAmmount);
		assertEquals(View.VISIBLE, icon.getVisibility());
		icon.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The time in seconds, early in a second so that the code under test reads the same second. */
	private static long nowSeconds() throws InterruptedException {
		// Waits until the clock is within the first 300 ms of a second, so a stored time of now
		// minus 7200 stays on the intended side of the boundary.
		while (System.currentTimeMillis() % 1000 > 300)
			Thread.sleep(20);
		return System.currentTimeMillis() / 1000;
	}

	@Test
	public void placedWidgetShowsConvertedAmountAndRows() throws Exception {
		// Volley thread count before the fetch, used at the end to check that the answered
		// request's queue stopped.
		int threads = volleyThreads();
		int id = shadowOf(widgets).createWidget(CurrencyConverterWidgetList.class, R.layout.widget_list_layout);
		assertEquals("GBP", text(id, R.id.textViewIsoCodeFrom));
		assertEquals("USD", text(id, R.id.textViewIsoCodeTo));
		assertEquals("10", text(id, R.id.editTextFrom));
		RemoteViewsService.RemoteViewsFactory factory = loadList(id, "");
		// 10 GBP through EUR: 10 / 0.875 * 1.165
		assertEquals("13.31", text(id, R.id.editTextTo));
		assertTrue(text(id, R.id.textLastUpdate).startsWith(app.getString(R.string.lastUpdate) + " "));
		factory.onDataSetChanged();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < factory.getCount(); i++) {
			// A RemoteViews can only be read after it is applied into a parent view.
			View row = factory.getViewAt(i).apply(app, new FrameLayout(app));
			rows.append(((TextView) row.findViewById(R.id.widget_curr_IsoCode)).getText()).append('=')
					.append(((TextView) row.findViewById(R.id.widget_converted_rate)).getText()).append(' ');
		}
		assertEquals("USD=13.31 EUR=11.43 GBP=10 JPY=2,075.43 ", rows.toString());
		// The answered request's queue is stopped
		assertTrue(idleUntil(() -> volleyThreads() <= threads));
	}

	/** An answer without rates ends the fetch: the progress bar hides and the refresh icon shows. */
	@Test
	public void answerWithoutRatesEndsTheFetch() throws Exception {
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> {
			byte[] body = "{\"success\":false}".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		failing.start();
		System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
		int id = shadowOf(widgets).createWidget(CurrencyConverterWidgetList.class, R.layout.widget_list_layout);
		assertEquals(View.VISIBLE, shadowOf(widgets).getViewFor(id).findViewById(R.id.progressBar2).getVisibility());
		Robolectric.setupService(RemoteViewsServiceCurrency.class)
				.onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).onDataSetChanged();
		assertTrue(idleUntil(() -> shadowOf(widgets).getViewFor(id).findViewById(R.id.imageResetAmmount).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, shadowOf(widgets).getViewFor(id).findViewById(R.id.progressBar2).getVisibility());
		failing.stop(0);
	}

	@Test
	public void refreshFetchesAtMostOncePerTwoHoursAndDeletingClearsTheTime() throws Exception {
		int id = shadowOf(widgets).createWidget(CurrencyConverterWidgetList.class, R.layout.widget_list_layout);
		loadList(id, "");
		// With baseFactor 20, the refresh shows 20 and the amount becomes 20 / 0.875 * 1.165 =
		// 26.63.
		prefs.edit().putFloat("baseFactor", 20f).commit();
		tapRefresh(id);
		assertEquals("20", text(id, R.id.editTextFrom));
		// Passing 13.31 makes the helper wait until the amount moves from its first value.
		loadList(id, "13.31");
		assertEquals("26.63", text(id, R.id.editTextTo));
		assertNull(ShadowToast.getTextOfLatestToast());
		String key = CurrencyConverterWidgetList.sLAstUpdateFromWidget;
		// The stored last-update time is in seconds; a two-second delta allows for clock ticks.
		assertEquals(System.currentTimeMillis() / 1000, prefs.getLong(key, 0), 2);

		// Exactly 7200 seconds is refused with a toast and the amount stays 20; at 7201 the
		// refresh goes ahead and shows 30.
		prefs.edit().putFloat("baseFactor", 30f).putLong(key, nowSeconds() - 7200).commit();
		tapRefresh(id);
		assertEquals(app.getString(R.string.timeForUpdatingHasNOTPassedWidget), ShadowToast.getTextOfLatestToast());
		assertEquals("20", text(id, R.id.editTextFrom));
		ShadowToast.reset();
		prefs.edit().putLong(key, nowSeconds() - 7201).commit();
		tapRefresh(id);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("30", text(id, R.id.editTextFrom));

		// Delivering the delete broadcast to the widget's provider must remove the stored refresh
		// time.
		shadowOf(widgets).getAppWidgetProviderFor(id).onReceive(app,
				new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		assertFalse(prefs.contains(key));
	}
}
