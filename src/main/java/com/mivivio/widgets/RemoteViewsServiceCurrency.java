/*
 * Feeds a home-screen widget's list of favorite currencies, showing in each row an amount
 * converted from a stored base currency, and refreshes one widget's main conversion text. The
 * service builds a new factory for each request. The factory's onDataSetChanged reloads
 * preferences and the selected coins from the database into the static selectedCoins list, then
 * starts the static feed task, which builds its request URL from that list. When the JSON answer
 * arrives, the task refills the static ratesMap, updates its widget and calls
 * notifyAppWidgetViewDataChanged, so the host calls onDataSetChanged and then getViewAt for each
 * row. The static isExecuted flag gates the reload, so on that second pass the factory only
 * redraws rows from the new rates.
 */
package com.mivivio.widgets;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.mivivio.currencyconverter.Database.DBAdapter;
import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.currencyconverter.Global.GlobalMethods;
import com.mivivio.currencyconverter.Global.GlobalMethodsIsoCodeList;
import com.mivivio.currencyconverter.Global.GlobalUtilities;
import com.mivivio.currencyconverter.R;
import com.mivivio.currencyconverter.utilities.CurrencyFavoriteOrder;
import com.mivivio.datatypes.TheCurrencies;
import com.mivivio.datatypes.TheCurrenciesOrder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class RemoteViewsServiceCurrency extends RemoteViewsService {

	/**
	 * onDataSetChanged reloads and fetches only while this is false. Both that method and the
	 * response handler set it to true, so the data-changed notification caused by the fetch does
	 * not start another fetch unless the flag is reset to false in between.
	 */
	public static boolean isExecuted=true;

    /**
     * Holds the ISO codes of the selected coins, refilled by each onDataSetChanged reload and read
     * by startIt to build the request URL. Being static, it is shared by every factory and by the
     * task.
     */
    static ArrayList<String> selectedCoins=new ArrayList<String>();

    /**
     * Keys are EUR and an ISO code joined, such as "EURUSD", and each rate is stored together
     * with its inverse.
     */
    static ConcurrentHashMap<String,Float> ratesMap=new ConcurrentHashMap<String, Float>();

    /**
     * Fetches EUR rates for selectedCoins and writes fBase converted from sBase to sSecondBase into
     * one widget's views.
     */
    public static class TaskRequestConvertRatesQuick {
        private ConcurrentHashMap<String,Float> mFeedItems;
        Context _con;
        int _widgetId;
        /**
         * The success, parse-failure and error paths each hide progressBar2, show
         * imageResetAmmount and push these views back to widget _widgetId with updateAppWidget.
         */
        RemoteViews _views;
        /**
         * _fBase is the amount to convert, _sBase and _sSecondBase are the source and target ISO
         * codes, and _form formats the result written to editTextTo.
         */
        float _fBase;
        String _sBase, _sSecondBase;
        DecimalFormat _form;

        /**
         * Only stores its arguments; nothing is fetched until startIt is called.
         */
        public TaskRequestConvertRatesQuick(Context con, int widgetId, RemoteViews views, float fBase,
                                            String sBase, String sSecondBase, DecimalFormat form) {

            mFeedItems = new ConcurrentHashMap<>();
            _con=con;
            _widgetId=widgetId;
            _views=views;
            _fBase=fBase;
            _sBase=sBase;
            _sSecondBase=sSecondBase;
            _form=form;
        }

        /**
         * Does nothing when the device is offline. Otherwise it queues one GET on a fresh queue
         * and returns at once; Volley then calls one of the two listeners on the main thread, and
         * they update the widget.
         */
        public void startIt() {
            if (GlobalUtilities.isOnline(_con)) {

                // Instantiate the RequestQueue. It serves this one request and is stopped once it
                // has been answered, so its dispatcher threads end.
                final RequestQueue queue = Volley.newRequestQueue(_con);

                // Only the coins loaded by the last onDataSetChanged reload are requested, so a
                // pair whose codes are not in that list is missing from ratesMap afterwards.
                String url = GlobalMethods.getCurrencyRateRequest(selectedCoins);
                // Request a JSON response from the provided URL.
                JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Stopping here, before parsing, ends the queue whatever the parse
                                // outcome.
                                queue.stop();

                                //Get current date and time
                                Date date = new Date(System.currentTimeMillis());
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
                                sdf.setTimeZone(TimeZone.getDefault());
                                sdf.format(date);

                                // Marks the fetch as done, so the onDataSetChanged triggered by
                                // notifyAppWidgetViewDataChanged below skips its reload and only
                                // redraws.
                                isExecuted = true;

                                // A null response leaves the views untouched, the progress bar
                                // included.
                                if (response != null) {
                                    try {
                                        // Expects an object under "rates" that maps each ISO code
                                        // to its EUR rate; if the key is missing, JSONException is
                                        // thrown. An empty rates object makes names() return null,
                                        // so the loop's length call throws, and the general catch
                                        // handles it.
                                        JSONObject rates = response.getJSONObject("rates");
                                        JSONArray isoCodes = rates.names();

                                        // The map is refilled from scratch so that pairs from an
                                        // earlier coin selection are never mixed with the new
                                        // rates.
                                        if (!ratesMap.isEmpty()) {
                                            ratesMap.clear();
                                        }

                                        // store each EUR rate and its inverse (e.g. EURUSD and USDEUR)
                                        for (int i = 0; i < isoCodes.length(); i++) {
                                            ratesMap.put("EUR" + isoCodes.getString(i), (float) rates.getDouble(isoCodes.getString(i)));
                                            // For example, USD 1.1 also gives USDEUR 1/1.1,
                                            // about 0.909. A zero rate stores Infinity.
                                            ratesMap.put(isoCodes.getString(i) + "EUR",
                                                    (float) (1 / (rates.getDouble(isoCodes.getString(i)))));
                                        }

                                        // A direct key exists only when one side of the pair is
                                        // EUR; otherwise the amount goes through EUR. Example with
                                        // USD 1.1 and GBP 0.85, sBase USD, sSecondBase GBP, fBase
                                        // 100: USDGBP is absent, so the result is 100 × (1/1.1) ×
                                        // 0.85 ≈ 77.27. A code absent from the response makes get
                                        // return null, whose unboxing throws NullPointerException;
                                        // the catch below handles it without writing editTextTo.
                                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(_con);

                                        //if direct rate exists show it, else do a triangular transaction
                                        if (ratesMap.containsKey(_sBase + _sSecondBase))
                                            _views.setTextViewText(R.id.editTextTo, _form.format(ratesMap.get(_sBase + _sSecondBase) * _fBase));
                                        else
                                            _views.setTextViewText(R.id.editTextTo, _form.format(_fBase * ratesMap.get(_sBase + "EUR") * ratesMap.get("EUR" + _sSecondBase)));
                                        // Once the text is set, the loading spinner is hidden and
                                        // the reset image shown.
                                        _views.setViewVisibility(R.id.progressBar2, View.GONE);
                                        _views.setViewVisibility(R.id.imageResetAmmount, View.VISIBLE);

                                        // Stamps the current update time, passing the default
                                        // locale's three-letter language code for formatting.
                                        String sLastUpdate = GlobalUtilities.formatDateOnLocale(_con,Locale.getDefault().getISO3Language());
                                        _views.setTextViewText(R.id.textLastUpdate, _con.getResources().getString(R.string.lastUpdate) + " " + sLastUpdate);
                                        // Pushes the new editTextTo value and timestamp to widget
                                        // _widgetId.
                                        appWidgetManager.updateAppWidget(_widgetId, _views);
                                        // Makes the host call onDataSetChanged on this widget's
                                        // list factory and redraw its rows from the refilled
                                        // ratesMap. Since isExecuted is already true, no new fetch
                                        // follows.
                                        appWidgetManager.notifyAppWidgetViewDataChanged(_widgetId, R.id.widgetListView);

                                    } catch (JSONException e) {
                                        // On a malformed answer the old conversion text stays and
                                        // only the spinner and reset image are restored, while
                                        // ratesMap may already be cleared or partly refilled.
                                        e.printStackTrace();
                                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(_con);
                                        _views.setViewVisibility(R.id.progressBar2, View.GONE);
                                        _views.setViewVisibility(R.id.imageResetAmmount, View.VISIBLE);
                                        appWidgetManager.updateAppWidget(_widgetId, _views);
                                    } catch (Exception e) {
                                        // Handles, among others, the NullPointerException from a
                                        // missing pair or an empty rates object, with the same
                                        // restore as above.
                                        e.printStackTrace();
                                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(_con);
                                        _views.setViewVisibility(R.id.progressBar2, View.GONE);
                                        _views.setViewVisibility(R.id.imageResetAmmount, View.VISIBLE);
                                        appWidgetManager.updateAppWidget(_widgetId, _views);
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {

                    // Network or HTTP failures stop the queue and restore the spinner and reset
                    // image; ratesMap keeps its previous rates.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(_con);
                        _views.setViewVisibility(R.id.progressBar2, View.GONE);
                        _views.setViewVisibility(R.id.imageResetAmmount, View.VISIBLE);
                        appWidgetManager.updateAppWidget(_widgetId, _views);
                    }
                });

                // Add the request to the RequestQueue.
                queue.add(jsObjRequest);
            }
        }
    }

    /**
     * The task that onDataSetChanged starts. It is used there without a null check, so it must be
     * assigned by then, and its widget, views and amounts are those it was built with.
     */
    public static TaskRequestConvertRatesQuick feed;
	/**
	 * Shared by every factory of this service instance: each factory constructor opens it and each
	 * onDestroy closes it.
	 */
	DBAdapter db;

    /**
     * Each call builds a new factory bound to the application context and to the widget id carried
     * by the intent.
     */
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyRemoteViewsCurrencyFactory(getApplicationContext(), intent);
    }

	/**
	 * Supplies the rows of the widget's list: onDataSetChanged rebuilds items and the display
	 * settings, and getViewAt renders each item with a value computed from ratesMap.
	 */
	class MyRemoteViewsCurrencyFactory implements RemoteViewsFactory {

        ArrayList<TheCurrencies> currencies=new ArrayList<TheCurrencies>(); //used only as intermediary list for creating TheCurrenciesOrder
        ArrayList<TheCurrenciesOrder> items=new ArrayList<TheCurrenciesOrder>();//the displayed list
        /**
         * Stays null until the first reload; a row drawn before that while rates are present falls
         * into the catch in getViewAt and shows "0".
         */
        DecimalFormat formatter=null;

        /**
         * sBaseIsoCode and baseFactor are read from preferences at each reload and used for every
         * row's value.
         */
        String sBaseIsoCode;
        String sSecondBaseIsoCode;
        float baseFactor;
        /**
         * Read at each reload; iTextSize is parsed from a string preference and applied one point
         * smaller.
         */
        int iTextColor, iTextSize;

        private Context context;
        private Intent intent;
        private int widgetId;
		
        public MyRemoteViewsCurrencyFactory(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;

            // Falls back to 0 when the intent carries no widget id.
            widgetId=intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            // Opens the outer service's shared database handle, which onDestroy closes.
            db =DBAdapter.getInstance(context);
    		db.open();
        }

        @Override
        public void onCreate() {
        }

        /**
         * Clears the rows and closes the database, ignoring any failure on close.
         */
        @Override
        public void onDestroy() {
            if (!items.isEmpty())
                items.clear();
            try {
                db.close();
            } catch (Exception e){}
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Builds one row: flag, name, ISO code and sign come from items, and the value is
         * baseFactor × rate, with the rate found by a direct pair or through EUR, the same way as
         * the widget's main text.
         */
        @Override
        public RemoteViews getViewAt(int position) {

            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.my_stack_widget_item_layout);

            rv.setImageViewResource(R.id.image_flag, items.get(position).getCurrency().getFlag());
            rv.setTextViewText(R.id.widget_curr_Currency, items.get(position).getCurrency().getCurrency());
            rv.setTextViewText(R.id.widget_curr_IsoCode, items.get(position).getCurrency().getIsoCode());

            // Signs beginning with "-" are shown as a single space.
            if (!items.get(position).getCurrency().getSign().startsWith("-"))
                rv.setTextViewText(R.id.widget_curr_Symbol,items.get(position).getCurrency().getSign());
            else
                rv.setTextViewText(R.id.widget_curr_Symbol," ");

            // With no rates loaded, the value cell is left blank.
            if (!ratesMap.isEmpty()) {
                try {
                    // Example: base EUR with row USD finds EURUSD directly; base USD with row GBP
                    // falls back to USDEUR × EURGBP. With base equal to the row, such as USD and
                    // USD, the route gives (1/1.1) × 1.1 = 1 up to float rounding. Base EUR with
                    // row EUR needs EUREUR, which exists only if the response listed EUR.
                    if (ratesMap.containsKey(sBaseIsoCode+items.get(position).getCurrency().getIsoCode())) {
                        float rate=ratesMap.get(sBaseIsoCode+items.get(position).getCurrency().getIsoCode());
                        rv.setTextViewText(R.id.widget_converted_rate,
                                formatter.format(baseFactor * rate));
                    }
                    else {
                        //conversion is being done through EUR (triangular)
                        float rate = ratesMap.get(sBaseIsoCode+"EUR") * ratesMap.get("EUR"+items.get(position).getCurrency().getIsoCode());
                        rv.setTextViewText(R.id.widget_converted_rate, formatter.format(baseFactor * rate));
                    }
                }catch(Exception e){
                    // A null rate from a missing pair, or a null formatter, shows "0" instead of a
                    // value.
                    rv.setTextViewText(R.id.widget_converted_rate,"0");
                }
            } else {
                rv.setTextViewText(R.id.widget_converted_rate, "");
            }

            // Every row text gets the configured colour and a size of iTextSize minus one, for
            // example 12 for the default "13".
            rv.setInt(R.id.widget_curr_Currency, "setTextColor", iTextColor );
            rv.setInt(R.id.widget_curr_IsoCode, "setTextColor", iTextColor );
            rv.setInt(R.id.widget_curr_Symbol, "setTextColor", iTextColor );
            rv.setInt(R.id.widget_converted_rate, "setTextColor", iTextColor );
            rv.setFloat(R.id.widget_curr_Currency, "setTextSize", iTextSize-1 );
            rv.setFloat(R.id.widget_curr_IsoCode, "setTextSize", iTextSize-1 );
            rv.setFloat(R.id.widget_curr_Symbol, "setTextSize", iTextSize-1 );
            rv.setFloat(R.id.widget_converted_rate, "setTextSize", iTextSize-1 );

            // Return the remote views object.
            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null here gives the default loading view.
            return null;
        }

        /**
         * Every position uses the one layout my_stack_widget_item_layout.
         */
        @Override
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Ids are just positions; with hasStableIds false they carry no identity across reloads.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reloads only while isExecuted is false, setting it to true first so that repeated
         * notifications before a reset skip the work. The database query and preference reads run
         * synchronously here.
         */
        @Override
        public void onDataSetChanged() {
            // This is triggered when you call AppWidgetManager notifyAppWidgetViewDataChanged
            // on the collection view corresponding to this factory.
            if (!isExecuted) {

                isExecuted = true;
                // Missing preferences fall back to EUR as base, USD as second code, and the
                // decimals and factor defaults in GlobalConstants.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                sBaseIsoCode = preferences.getString("baseIsoCode", "EUR");
                sSecondBaseIsoCode = preferences.getString("secondBaseIsoCode", "USD");

				int iNumOfDecimals = preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals);
		        // formatter is assigned from updateFormatter for the configured number of
		        // decimals, with the current formatter passed in.
		        formatter =GlobalUtilities.updateFormatter(iNumOfDecimals, formatter);

				baseFactor = preferences.getFloat("baseFactor", GlobalConstants.iDefaultBaseFactor);

                // Colour defaults to the white colour resource; the text size is stored as a
                // string with default "13".
                iTextColor=preferences.getInt("widgetTextColor_Key",context.getResources().getColor(R.color.white));
                iTextSize=Integer.valueOf(preferences.getString("widget_TextSize", "13"));

		        Cursor c;
		        // If the query throws, the handle is reopened and the query run once more; a
		        // second failure is not caught.
		        try {
		        	c = db.getSelectedCoins(GlobalConstants.COIN_IS_SELECTED, true); //true is passed to get custom order
		        } catch(Exception e) {
		        	db.open();
		        	c = db.getSelectedCoins(GlobalConstants.COIN_IS_SELECTED, true);//true is passed to get custom order
		        }
		        // selectedCoins is refilled from the cursor in cursor order, and orderCur maps
		        // each ISO code from the _id column to its selectedCoinOrder value; a repeated
		        // code keeps its last order.
		        if (!selectedCoins.isEmpty()) {
		        	selectedCoins.clear(); 
		        }
		        HashMap<String, Integer> orderCur=new HashMap<String, Integer>();
		        for (int i=0; i<c.getCount(); i++) {
		        	c.moveToPosition(i);
		            String sIsoCode=c.getString(c.getColumnIndex("_id"));
		            int iKey=c.getInt(c.getColumnIndex("selectedCoinOrder"));
		        	selectedCoins.add(sIsoCode);
		        	orderCur.put(sIsoCode,iKey);
		        }
		        if (c!=null)
		        	c.close();
		        
		        if (!currencies.isEmpty())
		        	currencies.clear();
		        
		        // Fetches full currency records for the selected codes; currencies is only a
		        // staging list and is emptied again once items is built.
		        currencies.addAll(GlobalMethodsIsoCodeList.getAllCountryCurrenciesFilteredIsoCodeList(getBaseContext(),selectedCoins));
		        if (!items.isEmpty())
		        	items.clear();
		        
		        for (int i=0;i<currencies.size();i++){
		        	// Each record is paired by ISO code with its order from orderCur, which the
		        	// sort below uses.
		        	items.add(new TheCurrenciesOrder(currencies.get(i),orderCur.get(currencies.get(i).getIsoCode())));
		        }
		        if (!currencies.isEmpty())
		        	currencies.clear();
		        
		        //sort according to custom order of favorites
				Collections.sort(items, new CurrencyFavoriteOrder());

                // Offline, no fetch is made and rows are drawn from whatever rates ratesMap
                // already holds.
                if (GlobalUtilities.isOnline(getBaseContext())) {
                    // feed reads the selectedCoins refilled above. Its answer triggers one more
                    // onDataSetChanged pass, which finds isExecuted true, skips the reload and
                    // lets the rows redraw.
                    feed.startIt();
                    isExecuted = true; //service is "running" cannot be started again
                }
            }
        }
    }
		
}
