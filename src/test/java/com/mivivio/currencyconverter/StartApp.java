/*
 * Runs the app on the JVM and prints what a user would see. The test starts a local rates server,
 * launches MainActivity, waits for the last-update text, prints the converter fields and the list
 * rows, and renders the window to a PNG. It then places a widget, drives the widget's remote views
 * factory and prints the widget and its rows. idleUntil pumps the main looper while background
 * work finishes, and texts flattens a view tree into one readable line.
 */
package com.mivivio.currencyconverter;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.mivivio.widgets.CurrencyConverterWidgetList;
import com.mivivio.widgets.RemoteViewsServiceCurrency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import ratesserver.RatesServer;

/**
 * The start command (README): the host's part only. Starts the rates stand-in and points the
 * proxy setting at it, launches MainActivity under Robolectric, prints what the screen shows, saves
 * target/main-screen.png, then places the widget and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Runs the main looper until the condition holds, for at most 15 seconds. */
	public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
		// The condition is checked before each round, so a true condition returns at once; each
		// round runs the main looper and then sleeps 50 ms so that background threads can post
		// results, for at most 300 rounds, about 15 seconds.
		for (int i = 0; i < 300 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// A last idle runs callbacks posted during the final sleep; on timeout the method returns
		// false rather than throwing.
		shadowOf(Looper.getMainLooper()).idle();
		return condition.call();
	}

	/** The live dispatcher threads of all Volley request queues. */
	public static int volleyThreads() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Matches on the thread's class name, so only threads whose classes belong to Volley's
			// package are counted.
			n += t.isAlive() && t.getClass().getName().startsWith("com.android.volley.") ? 1 : 0;
		}
		return n;
	}

	/** The texts of a view and all of its children, in layout order. */
	static String texts(View view) {
		// A TextView, including subclasses such as EditText, gives its own text and its children
		// are not visited.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder sb = new StringBuilder();
		// The instanceof check in the loop condition makes a leaf that is not a TextView yield an
		// empty string.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String child = texts(((ViewGroup) view).getChildAt(i)).trim();
			// " | " goes only between non-empty parts: children "USD", "" and "1.00" give "USD |
			// 1.00".
			sb.append(sb.length() > 0 && child.length() > 0 ? " | " : "").append(child);
		}
		return sb.toString();
	}

	@Test
	public void start() throws Exception {
		RatesServer server = new RatesServer();
		// start returns the port the server listens on.
		System.out.println("Rates stand-in on 127.0.0.1:" + server.start());
		try {
			final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			final TextView lastUpdate = (TextView) main.findViewById(R.id.textViewLastUpdate);
			// The last-update text appearing is taken as the sign that rates have loaded and the
			// screen is filled in.
			idleUntil(() -> lastUpdate.getText().length() > 0);
			System.out.println("From: " + texts(main.findViewById(R.id.editTextFrom)) + " "
					+ texts(main.findViewById(R.id.textViewIsoCodeFrom)));
			System.out.println("To:   " + texts(main.findViewById(R.id.editTextTo)) + " "
					+ texts(main.findViewById(R.id.textViewIsoCodeTo)));
			ListView list = (ListView) main.findViewById(R.id.mainListView);
			// getView with a null convertView builds every row, including rows that are off
			// screen.
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println("  row " + (i + 1) + ": " + texts(list.getAdapter().getView(i, null, list)));
			}
			System.out.println(lastUpdate.getText());
			View window = main.getWindow().getDecorView();
			// The bitmap matches the decor view's laid-out size; real drawing relies on the NATIVE
			// graphics mode set on the class, and the target directory must exist or the stream
			// cannot be opened.
			Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(bitmap));
			try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			}
			System.out.println("Saved target/main-screen.png");

			// The widget, placed as a home screen would, and the list its service fills.
			int widgetId = shadowOf(AppWidgetManager.getInstance(main))
					.createWidget(CurrencyConverterWidgetList.class, R.layout.widget_list_layout);
			// The service is created the way the system would create it, and the factory is
			// requested for this widget's id.
			RemoteViewsServiceCurrency service = Robolectric.setupService(RemoteViewsServiceCurrency.class);
			RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(
					new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
			// onCreate followed by onDataSetChanged is the order a host uses before asking for
			// rows.
			factory.onCreate();
			factory.onDataSetChanged();
			final AppWidgetManager widgets = AppWidgetManager.getInstance(main);
			final int id = widgetId;
			// Waits until the widget's target amount has text, that is, until the converted value
			// has been drawn.
			idleUntil(() -> texts(shadowOf(widgets).getViewFor(id).findViewById(R.id.editTextTo)).length() > 0);
			View widget = shadowOf(widgets).getViewFor(widgetId);
			System.out.println("Widget: " + texts(widget.findViewById(R.id.editTextFrom)) + " "
					+ texts(widget.findViewById(R.id.textViewIsoCodeFrom)) + " = "
					+ texts(widget.findViewById(R.id.editTextTo)) + " "
					+ texts(widget.findViewById(R.id.textViewIsoCodeTo)) + "; "
					+ texts(widget.findViewById(R.id.textLastUpdate)));
			factory.onDataSetChanged();
			for (int i = 0; i < factory.getCount(); i++) {
				System.out.println("  widget row " + (i + 1) + ": "
						+ texts(factory.getViewAt(i).apply(main.getApplicationContext(), (ViewGroup) widget)));
			}
		} finally {
			// Stopping the server in finally releases its port even when a step above throws.
			server.stop();
		}
	}
}
