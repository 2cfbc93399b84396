/*
 * Drives the list-style home screen widget. For every widget id, the redraw reads codes, amount,
 * decimals, colours, text size and theme from default shared preferences, fills a RemoteViews and
 * points its list at RemoteViewsServiceCurrency. Redraws come from system updates, from the static
 * updateAppWidget and from the widget's refresh button, whose broadcast onReceive throttles by a
 * stored timestamp that onDeleted clears. Each redraw also stores a conversion task in static
 * fields of RemoteViewsServiceCurrency before the list data is marked changed.
 */
package com.mivivio.widgets;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.currencyconverter.Global.GlobalMethods;
import com.mivivio.currencyconverter.Global.GlobalMethodsIsoCodeList;
import com.mivivio.currencyconverter.Global.GlobalUtilities;
import com.mivivio.currencyconverter.R;
import com.mivivio.datatypes.TheCurrencies;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * <h1>CurrencyConverterWidgetList class</h1> 
 * Home screen widget that displays the converted rates in a list.
 * <b>Note:</b> see also {@link RemoteViewsServiceCurrency}
 *
 */
public class CurrencyConverterWidgetList extends AppWidgetProvider {

	/**
	 * Preference key holding, in seconds since the epoch, when the refresh button last rebuilt the
	 * widgets; onReceive reads it to throttle and onDeleted removes it.
	 */
	public static final String sLAstUpdateFromWidget = "sLastUpdateFromWidget";

	SharedPreferences preferences;
	boolean isAutoUpdate;

	@Override
	public void onEnabled(Context context) {
		isAutoUpdate = false;
		super.onEnabled(context);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);

		// Dropping the stored timestamp means the next refresh tap after any widget is removed is
		// never throttled.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (preferences.contains(sLAstUpdateFromWidget)) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove(sLAstUpdateFromWidget);
			editor.apply();
		}

	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	// onUpdate method is called whenever the AppWidget updates and when a widget is added to the user's Home screen
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Redraws each id the system passes before the base class handles the update.
		upDateTheWidget(context, appWidgetManager, appWidgetIds, true);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	/**
	 * Static entry for other code; runs the same redraw as onUpdate for the given ids.
	 */
	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int[] AppWidgetIds) {
		upDateTheWidget(context, appWidgetManager, AppWidgetIds, true);
	}

	// Rebuilds the remote views of every given widget from the stored preferences, starts the rate request
	// and calls the app widget manager's update command.
	@SuppressLint("NewApi")
	private static void upDateTheWidget(Context context, AppWidgetManager appWidgetManager, int[] AppWidgetIds, boolean update) {

		// Each id gets its own RemoteViews, adapter intent and conversion task; an empty array
		// does nothing.
		final int N = AppWidgetIds.length;
		for (int i = 0; i < N; i++) {
			int appWidgetId = AppWidgetIds[i];

			// The RemoteViews class describes a hierarchy of views that can be displayed in another process. The hierarchy is inflated from a layout resource file
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_list_layout);

			// Set up our remote adapter
			Intent intent = new Intent(context, RemoteViewsServiceCurrency.class);

			// Pass the widget id to the service
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

			// Explicit launcher intent for the main activity, built by component name, so tapping
			// a currency row opens the app in a new task.
			Intent mainIntent = new Intent(Intent.ACTION_MAIN);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.setComponent(new ComponentName("com.mivivio.currencyconverter", "com.mivivio.currencyconverter.MainActivity"));
			PendingIntent pendingMainIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);

			// Custom broadcast handled by onReceive; FLAG_CANCEL_CURRENT replaces any earlier
			// pending intent for the same action with this one.
			Intent refreshRates = new Intent("widget.MIVIVIO_CURRENCYCONVERTER_CLICK_REFRESH_LIST");
			PendingIntent pendingIntentRefreshRates = PendingIntent.getBroadcast(context, 0, refreshRates, PendingIntent.FLAG_CANCEL_CURRENT);

			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);


			// Missing preferences fall back to converting from EUR to USD, and both colours below
			// to white.
			String sBaseIsoCode = preferences.getString("baseIsoCode", "EUR");
			String sSecondBaseIsoCode = preferences.getString("secondBaseIsoCode", "USD");

			int iTextColor = preferences.getInt("widgetTextColor_Key", context.getResources().getColor(R.color.white));
			int iWidgetBackGroundColor = preferences.getInt("widgetBackGroundColor_Key", context.getResources().getColor(R.color.white));

			// The size is stored as a string, so a non-numeric value makes Integer.valueOf throw
			// NumberFormatException and aborts the redraw.
			int iTextSize = Integer.valueOf(preferences.getString("widget_TextSize", "13"));
			String sWidgetTheme = preferences.getString("widget_TransparentTheme", GlobalConstants.s50_TRANS);


			views.setTextViewText(R.id.textViewIsoCodeFrom, sBaseIsoCode);
			views.setTextViewText(R.id.textViewIsoCodeTo, sSecondBaseIsoCode);
			
			ArrayList<String> isoBaseCodes = new ArrayList<String>();
			isoBaseCodes.add(sBaseIsoCode);
			isoBaseCodes.add(sSecondBaseIsoCode);

			ArrayList<TheCurrencies> baseCurrencies = GlobalMethodsIsoCodeList.getAllCountryCurrenciesFilteredIsoCodeList(context,isoBaseCodes);

			// The filtered list need not follow the order of the requested codes, so its first
			// entry is matched against the base code: with base GBP and second USD, a result of
			// [USD, GBP] fails the match and the From flag takes entry 1. At least two entries are
			// required or get(1) throws.
			if (baseCurrencies.get(0).getIsoCode().equalsIgnoreCase(isoBaseCodes.get(0))) {
				views.setImageViewResource(R.id.imageViewFlagFrom, baseCurrencies.get(0).getFlag());
				views.setImageViewResource(R.id.imageViewFlagTo, baseCurrencies.get(1).getFlag());
			} else {
				views.setImageViewResource(R.id.imageViewFlagFrom, baseCurrencies.get(1).getFlag());
				views.setImageViewResource(R.id.imageViewFlagTo, baseCurrencies.get(0).getFlag());
			}

			DecimalFormat formatter = null;
			// The same formatter shows the base amount here and is handed to the conversion task
			// below, so both use one decimal setting.
			formatter = GlobalUtilities.updateFormatter(preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals), formatter);
			float fBaseFactor = preferences.getFloat("baseFactor", GlobalConstants.iDefaultBaseFactor);

			views.setTextViewText(R.id.editTextFrom, formatter.format(fBaseFactor));
			
			//Events
			views.setOnClickPendingIntent(R.id.rrFrom, pendingMainIntent);
			// Both currency rows open the app, while the reset image sends the throttled refresh
			// broadcast.
			views.setOnClickPendingIntent(R.id.rrTo, pendingMainIntent);
			views.setOnClickPendingIntent(R.id.imageResetAmmount, pendingIntentRefreshRates);

			
			// List rows come from RemoteViewsServiceCurrency through the adapter intent, which
			// carries this widget's id.
			views.setRemoteAdapter(appWidgetId, R.id.widgetListView, intent);
			// Both are static fields of RemoteViewsServiceCurrency: the flag is cleared and a new
			// task is stored from this widget's views, amount, codes and formatter, so each loop
			// pass overwrites the previous one and only the last widget's task remains.
			RemoteViewsServiceCurrency.isExecuted = false;
			RemoteViewsServiceCurrency.feed = new RemoteViewsServiceCurrency.TaskRequestConvertRatesQuick(context, appWidgetId, views,fBaseFactor, sBaseIsoCode, sSecondBaseIsoCode,formatter);
			
			// When online, a spinner replaces the refresh button; offline, both keep the layout's
			// visibility.
			if (GlobalUtilities.isOnline(context)) {
				views.setViewVisibility(R.id.progressBar2, View.VISIBLE);
				views.setViewVisibility(R.id.imageResetAmmount, View.GONE);
			}
			
			// RemoteViews calls the named setters by reflection, applying one colour and one size
			// to the five text views; the int size is passed as a float.
			views.setInt(R.id.textViewIsoCodeFrom, "setTextColor", iTextColor);
			views.setInt(R.id.textViewIsoCodeTo, "setTextColor", iTextColor);
			views.setInt(R.id.editTextFrom, "setTextColor", iTextColor);
			views.setInt(R.id.editTextTo, "setTextColor", iTextColor);
			views.setInt(R.id.textLastUpdate, "setTextColor", iTextColor);
			
			views.setFloat(R.id.textViewIsoCodeFrom, "setTextSize", iTextSize);
			views.setFloat(R.id.textViewIsoCodeTo, "setTextSize", iTextSize);
			views.setFloat(R.id.editTextFrom, "setTextSize", iTextSize);
			views.setFloat(R.id.editTextTo, "setTextSize", iTextSize);
			views.setFloat(R.id.textLastUpdate, "setTextSize", iTextSize);
		

			// The no-transparency theme uses the stored solid colour, the other themes pick a
			// rounded drawable, and an unrecognised theme string keeps the layout's own
			// background.
			if (sWidgetTheme.equalsIgnoreCase(GlobalConstants.sNO_TRANS)) {
				views.setInt(R.id.widgetListLayout, "setBackgroundColor", iWidgetBackGroundColor);
			} else if (sWidgetTheme.equalsIgnoreCase(GlobalConstants.sFULL_TRANS)) {
				views.setInt(R.id.widgetListLayout, "setBackgroundResource", R.drawable.widget_cornered100);
			} else if (sWidgetTheme.equalsIgnoreCase(GlobalConstants.s33_TRANS)) {
				views.setInt(R.id.widgetListLayout, "setBackgroundResource", R.drawable.widget_cornered33);
			} else if (sWidgetTheme.equalsIgnoreCase(GlobalConstants.s50_TRANS)) {
				views.setInt(R.id.widgetListLayout, "setBackgroundResource", R.drawable.widget_cornered50);
			} else if (sWidgetTheme.equalsIgnoreCase(GlobalConstants.s66_TRANS)) {
				views.setInt(R.id.widgetListLayout, "setBackgroundResource", R.drawable.widget_cornered66);
			}
			
			// Views are pushed first, then the list is marked changed so its rows are requested
			// again from the service.
			appWidgetManager.updateAppWidget(appWidgetId, views);
			appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widgetListView);
			
			isoBaseCodes.clear();
			baseCurrencies.clear();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("OnReceive", intent.getAction());
		// Only the refresh action is handled here; every broadcast still reaches super.onReceive,
		// which dispatches the standard widget events to onUpdate, onDeleted and the other
		// callbacks.
		if (intent.getAction().equals("widget.MIVIVIO_CURRENCYCONVERTER_CLICK_REFRESH_LIST")) {

			preferences = PreferenceManager.getDefaultSharedPreferences(context);

			boolean bDoUpdate;
			if (preferences.contains(sLAstUpdateFromWidget)) {
				// Times are whole seconds; since the key is known to exist, the default is never
				// used.
				long iLastUpdateTime = preferences.getLong(sLAstUpdateFromWidget, System.currentTimeMillis() / 1000);
				// Skip the update if less than two hours have passed since the last one
				if ((iLastUpdateTime + GlobalMethods.iTIME_LIMIT_FOR_RATES_UPDATE) >= (System.currentTimeMillis() / 1000)) {
					// The check uses >=, so a tap exactly at the limit is still refused with a
					// toast.
					bDoUpdate = false;
					Toast.makeText(context, R.string.timeForUpdatingHasNOTPassedWidget, Toast.LENGTH_LONG).show();
				} else {
					bDoUpdate = true;
				}
			} else {
				bDoUpdate = true;
			}

			if (bDoUpdate) {
				// Get all ids
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				// Every instance of this provider is rebuilt, not only the widget whose button was
				// tapped.
				ComponentName thisAppWidget_List = new ComponentName(context.getPackageName(), CurrencyConverterWidgetList.class.getName());
				int[] appWidgetIds_List = appWidgetManager.getAppWidgetIds(thisAppWidget_List);

				upDateTheWidget(context, appWidgetManager, appWidgetIds_List, false);
				SharedPreferences.Editor editor = preferences.edit();
				// The timestamp is written only after a rebuild, so refused taps don't extend the
				// wait.
				editor.putLong(sLAstUpdateFromWidget, System.currentTimeMillis() / 1000);
				editor.apply();
			}
		}
		super.onReceive(context, intent);
	}
}
