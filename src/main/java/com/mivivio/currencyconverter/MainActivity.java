/*
 * Runs the converter's main screen: two chosen currencies with amount fields on top, and below
 * them a list of every selected currency showing the amount converted from the base. updateList
 * reads the selected codes from the database, picks valid base and second codes, and hands off to
 * getRates. getRates either uses the stored JSON rates or fetches new ones, then fills ratesMap
 * through buildRatesListFromJSON. The amount fields have no keyboard: tapping one opens a built-in
 * calculator whose result is written back into the focused field, and text watchers convert
 * between the fields through ratesMap. Shared flags such as bIsGetingRates, bIsAnimating and the
 * two focus flags block clicks while a fetch or slide animation runs.
 */
package com.mivivio.currencyconverter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.StaleDataException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.currencyconverter.Adapters.BaseCurrencyChooserAdapter;
import com.mivivio.currencyconverter.Adapters.MainListAdapter;
import com.mivivio.currencyconverter.Database.DBAdapter;
import com.mivivio.currencyconverter.Dialog.DetailsDialog;
import com.mivivio.currencyconverter.Global.Calculator;
import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.currencyconverter.Global.GlobalMethods;
import com.mivivio.currencyconverter.Global.GlobalMethodsIsoCodeList;
import com.mivivio.currencyconverter.Global.GlobalUtilities;
import com.mivivio.currencyconverter.SmartDialogs.SweetAlertDialog;
import com.mivivio.currencyconverter.utilities.CurrencyFavoriteOrder;
import com.mivivio.datatypes.CurrencyChooserDoubleRow;
import com.mivivio.datatypes.TheCurrencies;
import com.mivivio.datatypes.TheCurrenciesOrder;

import java.text.DecimalFormat;
import java.text.ParseException;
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

public class MainActivity extends ActionBarActivity  implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener{
	
	/**
	 * Cached copies of the display preferences; onRestart compares them with the stored values to
	 * decide whether the list must be rebuilt.
	 */
	int iNumOfDecimals;
	int iListViewTheme;
	int iListViewFont;
	
	EditText editTextFrom,editTextTo;
	TextView lastUpdateTextView;
	TextView textViewCodeFrom,textViewCodeTo;
    ProgressBar pb;
    LinearLayout llCurrenciesTop,llEditTexts;
    LinearLayout hiddenCalc;
    ImageView imgBase,imgSecondBase,dbArrowView;
    ImageView imgViewReset;
    private boolean bIsGetingRates;
    /**
     * True while a swap or base-change slide runs and cleared at the last animation's end;
     * meanwhile refresh, list clicks, flag taps and field touches are refused.
     */
    private boolean bIsAnimating;

    private boolean bDisplaySymbols;
	/**
	 * Which amount field was last focused. EditTextFocusListener sets both as a pair, and the text
	 * watchers and the calculator act only on the field marked true.
	 */
	private boolean bEditTextToHasFocus;
	private boolean bEditTextFromHasFocus;
    /**
     * Rate-detail mode passed to the list rows; onRestart compares it with the preference to
     * detect a change.
     */
    int iCurrencyDetails=SettingsActivity.PREF_CURRENCY_DETAIL_RATE_AND_UNIT_INVSERSE;

    private ListView list;
	int iFlagFrom,iFlagTo;
	/**
	 * Tags passed to the listeners and to showBaseChooserDialog to tell the From side from the To
	 * side.
	 */
	private int iEDIT_TEXT_FROM=1,iEDIT_TEXT_TO=2;
	
	String sLocaleIsoCode;
	/**
	 * ISO codes of the From (base) and To (second) currencies. They key the ratesMap lookups and
	 * are saved to preferences on swap, change and destroy.
	 */
	String sBaseIsoCode;
	String sSecondBaseIsoCode;

	/**
	 * Parses and formats every amount shown. It is rebuilt from iNumOfDecimals, so text written
	 * with one decimal setting is read back with the current one.
	 */
	DecimalFormat formatter;
	RelativeLayout rlFrom,rlTo,rlTop;
	/**
	 * Set from the reorder screen's result; it makes onRestart rebuild the list and force a
	 * network fetch.
	 */
	private boolean bMustUpdateRates;

	private static final int iREORDER_ACTIVITY = 1;
	SharedPreferences preferences;
	Handler myHandler;
	/**
	 * Selected currencies in favourite order, each with its rate against the current base; shared
	 * with the list adapter and the chooser dialog.
	 */
	ArrayList<TheCurrenciesOrder> items = new ArrayList<>();
	
	MainListAdapter adapter;
	DBAdapter db;
	RequestQueue queue;
	/**
	 * Rates keyed by two ISO codes joined together, e.g. "EURUSD" for one euro in dollars and
	 * "USDEUR" for the inverse. Only EUR pairs are stored, so every other pair is derived through
	 * EUR.
	 */
	ConcurrentHashMap<String,Float>ratesMap = new ConcurrentHashMap<String,Float>();
	/**
	 * Marks that the one allowed retry of a failed rate request is in progress.
	 */
	boolean isIsTryingToMakeReqeatRequest=false;
	private boolean bWasInPause;
	/**
	 * Wall-clock time of the last onPause, which onResume uses to measure how long the screen was
	 * away.
	 */
	long myTimeStamp;
	
	//Calculator vars
	private boolean makeCalc=false;
	/**
	 * Digits typed for the current operand, kept as text until an operator, equals or close
	 * consumes it.
	 */
	private String numberDisplayed = "";
	/**
	 * Running calculator value. The value 1.0 also serves as the "nothing entered yet" marker that
	 * updateTextField and the digit handler test for.
	 */
	private Double resultNumber = 1.0;
	/**
	 * Pending-operator flags, of which the operator buttons set at most one; ison marks that the
	 * shown value is a finished result.
	 */
	private boolean plus=false,minus=false,mult=false,devide=false,ison=false,clear=false;
	private Calculator calc=new Calculator();
	Button btnCalc0,btnCalcComma,btnCalc7,btnCalc8,btnCalc9,btnCalcMul,btnCalcDiv,
	btnCalcClose,btnCalcClear,btnCalc1,btnCalc2,btnCalc3,btnCalcIson,btnCalc4,btnCalc5,
	btnCalc6,btnCalcAdd,btnCalcSub,btnBackSpace;
	TextView txtCalcResult;
	/**
	 * Working copy of the formatted result, which repeated backspace presses trim one character at
	 * a time; backspace says the copy is live.
	 */
	String backSpaceResult="";
	private boolean backspace;
	/**
	 * Set while the calculator slides away, so onBackPressed does not start a second close.
	 */
	private boolean bIsCalcAnimating=false;
	private AdView adView;
	/**
	 * Intent extra the reorder screen sets to report whether the selection changed.
	 */
	public static final String CHANGES_HAVE_BEEN_MADE="changesHaveBeenMade";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. Views and listeners are bound first, then preferences, the database
		// and first-use seeding, then the saved base codes, because updateList needs the seeded
		// selection and both codes before it picks flags and rates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bMustUpdateRates=false;
		myHandler =new Handler();
		bWasInPause=false;
		hiddenCalc=(LinearLayout)findViewById(R.id.hidden_calc);
		sLocaleIsoCode = Locale.getDefault().getISO3Language();
		sSecondBaseIsoCode="";sBaseIsoCode="";
		iFlagTo=-1;iFlagFrom=-1;
		imgViewReset = (ImageView)findViewById(R.id.imageResetAmmount);
		imgViewReset.setOnClickListener(new GlobalClickListener());
		txtCalcResult=(TextView)findViewById(R.id.txtCalcResult);
		initClacButtonsActions();
		queue = Volley.newRequestQueue(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		bEditTextToHasFocus=false;bEditTextFromHasFocus=false;
		llCurrenciesTop =(LinearLayout)findViewById(R.id.llCurrenciesTop);
		llEditTexts =(LinearLayout)findViewById(R.id.llEditTexts);
		bIsGetingRates=false;bIsAnimating=false;
		lastUpdateTextView =(TextView)findViewById(R.id.textViewLastUpdate);
		textViewCodeFrom=(TextView)findViewById(R.id.textViewIsoCodeFrom);
		textViewCodeTo=(TextView)findViewById(R.id.textViewIsoCodeTo);
		pb=(ProgressBar)findViewById(R.id.progressBarUpdate);
		editTextFrom =(EditText)findViewById(R.id.editTextFrom);
		editTextFrom.setOnFocusChangeListener(new EditTextFocusListener(iEDIT_TEXT_FROM));
		editTextFrom.addTextChangedListener(new  EditTextChangeListener(iEDIT_TEXT_FROM));
		editTextFrom.setOnTouchListener(new EditTextTouchListener());
		// TYPE_NULL keeps the soft keyboard away; amounts are entered through the hidden
		// calculator panel instead.
		editTextFrom.setInputType(InputType.TYPE_NULL);
		editTextTo =(EditText)findViewById(R.id.editTextTo);
		editTextTo.addTextChangedListener(new  EditTextChangeListener(iEDIT_TEXT_TO));
		editTextTo.setOnFocusChangeListener(new EditTextFocusListener(iEDIT_TEXT_TO));
		editTextTo.setInputType(InputType.TYPE_NULL);
		editTextTo.setOnTouchListener(new EditTextTouchListener());
		list = (ListView)findViewById(R.id.mainListView);
		imgBase=(ImageView)findViewById(R.id.imageViewFlagFrom);
		imgBase.setOnClickListener(new GlobalClickListener());
		imgSecondBase=(ImageView)findViewById(R.id.imageViewFlagTo);
		imgSecondBase.setOnClickListener(new GlobalClickListener());
		dbArrowView =(ImageView)findViewById(R.id.imageDoubleArrow);
		dbArrowView.setOnClickListener(new GlobalClickListener());
		rlFrom = (RelativeLayout	)findViewById(R.id.rrFrom);
		rlTo = (RelativeLayout	)findViewById(R.id.rrTo);
		rlTop = (RelativeLayout	)findViewById(R.id.LastUpdateRL);
		iListViewTheme =preferences.getInt("listViewTheme", SettingsActivity.PREF_LISTVIEW_THEME_LIGHT);
		iListViewFont =preferences.getInt("listViewFont", SettingsActivity.PREF_LISTVIEW_FONT_SANS);
		iNumOfDecimals = preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals);
		iCurrencyDetails=preferences.getInt("currencyDetails", SettingsActivity.PREF_CURRENCY_DETAIL_RATE_AND_UNIT_INVSERSE);
		bDisplaySymbols =preferences.getBoolean("checkboxShowSymbols_Key", true);
		GlobalUtilities.initActionBar(this, iListViewTheme, getString(R.string.MainActivityTitle),
				getString(R.string.MainActivitySubTitle),false);
		// The shared database adapter is opened here; later reads reopen it when a call throws.
		db =DBAdapter.getInstance(getBaseContext());db.open();
		InitApplicationForFirstUse();
		getIsoBaseCodesFromPrefs();
		// The formatter has to exist before the saved amount is written on the next line.
		formatter=GlobalUtilities.updateFormatter(iNumOfDecimals, formatter);
		// This setText fires EditTextChangeListener, but no field has focus yet, so the watcher
		// does nothing and the adapter, still null at this point, is not touched.
		editTextFrom.setText(formatter.format(preferences.getFloat("baseFactor", GlobalConstants.iDefaultBaseFactor)));
		adapter =new MainListAdapter(this, items,iListViewTheme,iListViewFont,
		preferences.getFloat("baseFactor", GlobalConstants.iDefaultBaseFactor),preferences.getInt("currencyDetails", SettingsActivity.PREF_CURRENCY_DETAIL_RATEONLY),false,sBaseIsoCode);
		adapter.updateDecimals(preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals),preferences.getBoolean("checkboxShowSymbols_Key", true));
		// updateAdapter is false because the adapter was just built with the current settings; the
		// call still picks the base codes and starts loading rates.
		updateList(false,false,false);
		list.setAdapter(adapter);
		list.setOnItemLongClickListener(this);
		list.setOnItemClickListener(this);
		updateTheme(iListViewTheme);
		// Look if services are available and show ads
	    int connectionStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
	    MobileAds.initialize(this, getString(R.string.adMobAppId));
	    if(connectionStatus == ConnectionResult.SUCCESS){    	
	        adView =(AdView)findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {
				    @Override
				    public void onAdLoaded() {
				    	// Code to be executed when an ad finishes loading.
						adView.setVisibility(View.VISIBLE);
			    		try {
							adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			    		} catch (Exception e) {
			    			adView.setBackgroundColor(Color.BLACK);
			    		}	    	        
				    }
				    @Override
				    public void onAdFailedToLoad(int errorCode) {
				    	// A failure after an earlier ad was shown leaves the banner visible;
				    	// otherwise the banner's space is removed.
				    	if (adView.getVisibility()!=View.VISIBLE) {
							adView.setVisibility(View.GONE);
						}	
				    }
			});	        	        
	    }

		// Shows Google cookie policy message if needed
		showNewPolicyWindow();
	}
	
	

	//Get rates for all currencies , create them and populate the list view
	private void updateList(boolean updateAdapter, boolean bUpdateRates, boolean bIsFromMenuRefresh) {
		// Steps: read the selected codes and their order from the database, build items sorted by
		// favourite order, replace base or second codes that were deselected, refresh the header
		// and optionally the adapter, then hand off to getRates.
		ArrayList<TheCurrencies> currencies =new ArrayList<TheCurrencies>();
		Cursor c;
		try {
			// A closed database throws here; it is reopened and the query is repeated once.
			c = db.getSelectedCoins(GlobalConstants.COIN_IS_SELECTED, true);
		} catch (Exception e) {
			db.open();
			c = db.getSelectedCoins(GlobalConstants.COIN_IS_SELECTED, true);
		}
		ArrayList<String> selectedCoins = new ArrayList<String>();
		HashMap<String, Integer> orderCur = new HashMap<String, Integer>(); // To store selectedCoinOrder as value
																			// and currency as key in a map
		for (int i = 0; i < c.getCount(); i++) {
			c.moveToPosition(i);
			String sIsoCode = c.getString(c.getColumnIndex("_id"));
			int iKey = c.getInt(c.getColumnIndex("selectedCoinOrder"));
			selectedCoins.add(sIsoCode);
			orderCur.put(sIsoCode, iKey);
		}
		if (c != null)
			c.close();
		currencies.addAll(GlobalMethodsIsoCodeList.getAllCountryCurrenciesFilteredIsoCodeList(
				getBaseContext(), selectedCoins));
		if (!items.isEmpty())
			items.clear();
		// These stay true unless the matching code is found among the selected currencies; when it
		// is found, that code's flag is refreshed.
		boolean bBaseHasRemoved = true;
		boolean bSecondBasedHasRemoved = true;
		for (int i = 0; i < currencies.size(); i++) {
			items.add(new TheCurrenciesOrder(currencies.get(i), orderCur.get(currencies.get(i).getIsoCode())));
			if (currencies.get(i).getIsoCode().equals(sBaseIsoCode)) {
				bBaseHasRemoved = false;
				iFlagFrom = currencies.get(i).getFlag();
			}
			if (currencies.get(i).getIsoCode().equals(sSecondBaseIsoCode)) {
				iFlagTo = currencies.get(i).getFlag();
				bSecondBasedHasRemoved = false;
			}
		}
		Collections.sort(items, new CurrencyFavoriteOrder());
		// If both codes are gone, the first two items in order take their places. If only one is
		// gone, the first item replaces it unless that is the code still in use, in which case the
		// second item does, so base and second never end up equal. E.g. with items [USD, EUR,
		// GBP], base JPY deselected and second USD kept: items[0] is USD, so the base becomes EUR.
		// These reads assume at least two currencies are selected. The To field is emptied because
		// its amount referred to the old pair.
		if (bBaseHasRemoved && bSecondBasedHasRemoved) {
			sBaseIsoCode = items.get(0).getCurrency().getIsoCode();
			iFlagFrom = items.get(0).getCurrency().getFlag();
			sSecondBaseIsoCode = items.get(1).getCurrency().getIsoCode();
			iFlagTo = items.get(1).getCurrency().getFlag();
			editTextTo.setText("");
		} else if (bBaseHasRemoved && !bSecondBasedHasRemoved) {
			if (items.get(0).getCurrency().getIsoCode().equalsIgnoreCase(sSecondBaseIsoCode)) {
				sBaseIsoCode = items.get(1).getCurrency().getIsoCode();
				iFlagFrom = items.get(1).getCurrency().getFlag();
			} else {
				sBaseIsoCode = items.get(0).getCurrency().getIsoCode();
				iFlagFrom = items.get(0).getCurrency().getFlag();
			}
			editTextTo.setText("");
		} else if (!bBaseHasRemoved && bSecondBasedHasRemoved) {
			if (items.get(0).getCurrency().getIsoCode().equalsIgnoreCase(sBaseIsoCode)) {
				sSecondBaseIsoCode = items.get(1).getCurrency().getIsoCode();
				iFlagTo = items.get(1).getCurrency().getFlag();
			} else {
				sSecondBaseIsoCode = items.get(0).getCurrency().getIsoCode();
				iFlagTo = items.get(0).getCurrency().getFlag();
			}
			editTextTo.setText("");
		}
		if (sBaseIsoCode.equals("")) {
			sBaseIsoCode = items.get(0).getCurrency().getIsoCode();
			iFlagFrom = items.get(0).getCurrency().getFlag();
		}
		imgBase.setImageResource(iFlagFrom);
		textViewCodeFrom.setText(sBaseIsoCode);
		// The adapter needs the base code to mark the base row.
		adapter.updateBaseCurrent(sBaseIsoCode);
		if (sSecondBaseIsoCode.equals("")) {
			sSecondBaseIsoCode = items.get(1).getCurrency().getIsoCode();
			iFlagTo = items.get(1).getCurrency().getFlag();
		}
		imgSecondBase.setImageResource(iFlagTo);
		textViewCodeTo.setText(sSecondBaseIsoCode);
		// Restyles the adapter only when asked, e.g. from onRestart after a settings change or
		// from a menu refresh.
		if (updateAdapter) {
			adapter.updateFont(iListViewFont);
			adapter.updateTheme(iListViewTheme);
			adapter.updateDecimals(preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals), preferences.getBoolean("checkboxShowSymbols_Key", true));
			adapter.updateCurrDetails(iCurrencyDetails);
			adapter.updateValues(false);
			adapter.notifyDataSetChanged();
		}
		if (!orderCur.isEmpty()) {
			orderCur.clear();
		}
		// Rates are reloaded on every rebuild, because items were just recreated without rates.
		getRates(selectedCoins, bUpdateRates, bIsFromMenuRefresh);
	}
	
	/**
	 * Chooses between stored and live rates. If a stored row exists, is within the update time
	 * limit and no update is forced, the stored JSON is used. Otherwise a request is sent, passing
	 * the stored JSON along as the fallback; that fallback may be null.
	 */
	private void getRates(ArrayList<String> selectedCoins,boolean bUpdateRates,boolean bIsFromMenuRefresh){
		JSONObject jsonObject;
		Cursor c;
		jsonObject=null;
		//First get all local stored rates
		try {
			c=db.getCurrencyExchangeRateStored();
		} catch (IllegalStateException e) {
			db.open();
			c=db.getCurrencyExchangeRateStored(); 
		}                                                     
	    if (c!=null) {
			if (c.getCount()>0) {
				// moveToLast reads the newest stored response; makeNewCurrencyRateRequest deletes
				// older rows before inserting, so normally there is only one.
				c.moveToLast();
				try {
					// A corrupt stored response leaves jsonObject null, which later shows the
					// no-data message if the fetch also fails.
					jsonObject= new JSONObject(c.getString(c.getColumnIndex("ratesJsonResponse")));
				} catch (JSONException e) {
					e.printStackTrace();Toast.makeText(getBaseContext(), getString(R.string.errorOccuredOnStoredRates)+e.toString(), Toast.LENGTH_LONG).show();
				}
				//True if rates are not up to date or we manually click a refresh
				if (GlobalMethods.timeLimitForRatesUpdateReached(c)||bUpdateRates) {
					// Cleared so that onRestart does not force another fetch for the same reorder.
					bMustUpdateRates=false;
					//Make new request
					makeNewCurrencyRateRequest(selectedCoins,jsonObject);
				} else{
					//Else use them
					if (bIsFromMenuRefresh) {
						// Only a menu refresh explains why no request was made; automatic loads
						// stay silent.
						Toast.makeText(getBaseContext(), R.string.timeForUpdatingHasNOTPassed, Toast.LENGTH_LONG).show();
					}
					buildRatesListFromJSON(jsonObject,false);
				}
				
			}else{
				//Else get rates from web
				makeNewCurrencyRateRequest(selectedCoins,null);
			}
		}else{
			//Else get rates from web
			makeNewCurrencyRateRequest(selectedCoins,null);
		}
	    // The cursor is closed after every branch; a failing close is ignored.
	    if (c!=null) {
				try {
					c.close();
				} catch (Exception e) {
				}
			}
	}

	//Make a new currencies rates request to internet by Jsonobject request.
	private void makeNewCurrencyRateRequest(ArrayList<String> selectedCoins,final JSONObject jsonStoredRates){
		// The progress bar shown below is hidden again in each outcome: success, final error and
		// offline.
		if (GlobalUtilities.isOnline(getBaseContext())) {
			// While this is true, refresh, currency changes, the arrow swap and field touches are
			// ignored. It is cleared on success, after the final error, when offline and in onDestroy.
			bIsGetingRates=true;
			String url=GlobalMethods.getCurrencyRateRequest(selectedCoins);
			pb.setVisibility(View.VISIBLE);
			Log.d("HTTP REQUEST : ", url);
	    	JsonObjectRequest jsObjRequest = new JsonObjectRequest
	    	        (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
	    	            @Override
	    	            public void onResponse(JSONObject response) {
	    	            	// A success ends the retry cycle, so the next failed request is
	    	            	// allowed its own retry.
	    	            	isIsTryingToMakeReqeatRequest=false;
	    	            	//Get current time,set it in string variable , save variable
	    	            	//to local prefs(sql database) and build the rates list
							Date date = new Date(System.currentTimeMillis());
							// Readable save time with its zone; the row also stores the save time
							// as whole seconds since the epoch, cast to int.
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
							sdf.setTimeZone(TimeZone.getDefault());
							String formattedDate = sdf.format(date);
							//Delete last rates records and add new one
							try {
								// Old rows are removed before the insert, keeping a single cached
								// response.
								db.deleteAllCurrencyRateExchangeData();
							} catch (Exception e) {
								db.open();
								db.deleteAllCurrencyRateExchangeData();
							}
							db.insertCurrencyExchangeRates(formattedDate, response.toString(),
									(int)(System.currentTimeMillis()/1000));
							pb.setVisibility(View.INVISIBLE);
							// The list is built before bIsGetingRates clears, so taps stay blocked
							// until the new rates are in place.
							buildRatesListFromJSON(response, true);
							bIsGetingRates=false;
	    	            }
	    	        }, new Response.ErrorListener() {
	    	            @Override
	    	            public void onErrorResponse(VolleyError error) { 
	    	            	//If no response error ocurred , make again the request
	    	            	//just for one time. 
	    	            	//If again error then cancel get request
	    	            	if (!isIsTryingToMakeReqeatRequest) {
	    	            		isIsTryingToMakeReqeatRequest=true;
	    	            		// The retry reuses the same arguments, including the stored
	    	            		// fallback, and goes through the online check again.
	    	            		makeNewCurrencyRateRequest(selectedCoins,jsonStoredRates);
							} else {
								Toast.makeText(getBaseContext(), getString(R.string.errorOnLiveUpdate), Toast.LENGTH_LONG).show();
								//Show the stored rates 
								buildRatesListFromJSON(jsonStoredRates,false);
								pb.setVisibility(View.INVISIBLE);
								bIsGetingRates=false;
							}
	    	            	
	    	            }
	    	        });
	    	queue.add(jsObjRequest);
		} else {
			Toast.makeText(getBaseContext(), getString(R.string.NoInternetUpdate), Toast.LENGTH_LONG).show();
			//If not internet Do nothing except show the stored rates
			buildRatesListFromJSON(jsonStoredRates,false);
			// A retry that finds the device offline ends the fetch here.
			pb.setVisibility(View.INVISIBLE);
			bIsGetingRates=false;}
		
	}
	
	//Gets rates in jsonobject and compute these as necessly in order to make a new
	//rate for curr/curr  , then if not exist get this from base rate   with some math.
	//If values does not exists then make value 0.
	private void buildRatesListFromJSON(JSONObject jsonObjectWhole,boolean bIsLiveFromWeb){
		// A null object only triggers a warning when it came from storage; everything else needs a
		// parsed response.
		if (!bIsLiveFromWeb&&jsonObjectWhole==null) {
			Toast.makeText(getBaseContext(), R.string.NoDataFound, Toast.LENGTH_LONG).show();
		}else{
			if (jsonObjectWhole!=null) {
				try {
				//Get rates exchange DATA
					JSONObject rates = jsonObjectWhole.getJSONObject("rates");
					// Every entry under "rates" is taken as units per euro. E.g. {"USD": 1.10}
					// yields EURUSD = 1.10 and USDEUR = 1/1.10 ≈ 0.909.
					JSONArray isoCodes= rates.names();
					// Emptied first, so codes missing from this response do not keep old rates.
					clearRatesMap();
					for(int i = 0; i < isoCodes.length(); i++)
					{
						ratesMap.put("EUR"+isoCodes.getString(i),(float)rates.getDouble(isoCodes.getString(i)));
						ratesMap.put(isoCodes.getString(i)+"EUR", (float)(1/rates.getDouble(isoCodes.getString(i))));
					}
					//From JSON hours is unixtime
					Date date = new Date(jsonObjectWhole.getLong("timestamp")*1000);
					// The header shows the time the response itself carries, formatted in the
					// device's zone, not the time it was fetched.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					sdf.setTimeZone(TimeZone.getDefault());
					// Order: item rates first, then adapter settings and redraw, then the To field
					// from the same map.
					updateListWithNewRates(ratesMap);
					adapter.updateDecimals(preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals), preferences.getBoolean("checkboxShowSymbols_Key", true));
					adapter.updateCurrDetails(iCurrencyDetails);
					adapter.updateValues(!ratesMap.isEmpty());
					adapter.notifyDataSetChanged();
					updateEditTextTo();
					lastUpdateTextView.setText(getString(R.string.lastUpdate)+" : "+sdf.format(date));
					} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getBaseContext(), getString(R.string.errorOnLiveUpdate)+e.toString(), Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getBaseContext(), getString(R.string.ErrorOccured)+e.toString(), Toast.LENGTH_LONG).show();
					}
				
			}
		} 
		
	}
	
	//We update list with a new map of rates retrieved from jsonarray
	private void updateListWithNewRates(ConcurrentHashMap<String, Float> _map) {
		// An empty base falls back to the first item.
		if(sBaseIsoCode.equalsIgnoreCase(""))sBaseIsoCode = items.get(0).getCurrency().getIsoCode();
		// Each item's rate is the value of one base unit in that currency. The direct key is tried
		// first, then the reversed key, then a cross through EUR. E.g. base USD and item GBP with
		// USDEUR 0.909 and EURGBP 0.85 give 0.909 × 0.85 ≈ 0.773. With no path at all, the rate is
		// set to 0.
		for (int i = 0; i < items.size(); i++) {
			if (_map.containsKey(sBaseIsoCode+items.get(i).getCurrency().getIsoCode())) {
				items.get(i).setFloatRate(_map.get(sBaseIsoCode+items.get(i).getCurrency().getIsoCode()));
			} else if (_map.containsKey(items.get(i).getCurrency().getIsoCode()+sBaseIsoCode)) {
				items.get(i).setFloatRate(_map.get(items.get(i).getCurrency().getIsoCode()+sBaseIsoCode));
			} else {
				if (ratesMap.containsKey(sBaseIsoCode + "EUR")
						&& ratesMap.containsKey("EUR" + items.get(i).getCurrency().getIsoCode())) {
					items.get(i).setFloatRate(ratesMap.get(sBaseIsoCode + "EUR")
							* ratesMap.get("EUR" + items.get(i).getCurrency().getIsoCode()));
				} else
					items.get(i).setFloatRate(0);
			}
		}
	}
	//First database time insert
	private void InitApplicationForFirstUse(){
		//If app runs first time then set preference to value 100 and new database
		//insert currencies insert values.
		if (!preferences.contains("firstApplicationUse")) {
			// The marker key's presence, not its value, decides first use. It is committed before
			// seeding, so the seeding block runs only while the key is absent.
			SharedPreferences.Editor prefEditor = preferences.edit();
			prefEditor.putInt("firstApplicationUse", GlobalConstants.PREFERENCE_APP_RUNNED_ATLEAST_ONCE);
			prefEditor.commit();
			//Insert currency values
			for (int i = 0; i < GlobalConstants.sISOCODE_INITIAL_INSERTED.length; i++) {
				try {
					// Positions start at 1 in array order and become the initial favourite order.
					db.insertSelectedCoin(GlobalConstants.sISOCODE_INITIAL_INSERTED[i], GlobalConstants.COIN_IS_SELECTED, i+1);
				} catch (StaleDataException e) {
					db.open();
					db.insertSelectedCoin(GlobalConstants.sISOCODE_INITIAL_INSERTED[i], GlobalConstants.COIN_IS_SELECTED, i+1);
					e.printStackTrace();
				} catch (Exception e) {
				}
			}
		} 
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
        return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onStart (){
		super.onStart();
	}
	
	
	@Override
	public void onRestart (){
		// Runs when returning from another screen such as settings or reorder. Clearing
		// bIsGetingRates re-enables taps even if a request started before leaving never reported
		// back.
		super.onRestart();bWasInPause=false;bIsGetingRates=false;
		// Changes to theme, decimals or font recolor the header immediately and force an adapter
		// rebuild below.
		boolean bChangeInTheme = false;
		//Pearse prefs in case of changes to theme,font,decimals etc.
		if (iListViewTheme != preferences.getInt("listViewTheme", SettingsActivity.PREF_LISTVIEW_THEME_LIGHT)
				|| iNumOfDecimals != preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals)
				|| iListViewFont != preferences.getInt("listViewFont", SettingsActivity.PREF_LISTVIEW_FONT_SANS)) {
			iListViewTheme = preferences.getInt("listViewTheme", SettingsActivity.PREF_LISTVIEW_THEME_LIGHT);
			iListViewFont = preferences.getInt("listViewFont", SettingsActivity.PREF_LISTVIEW_FONT_SANS);
			iNumOfDecimals = preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals);
			updateTheme(iListViewTheme);
			bChangeInTheme = true;
		}
		//Update decimals
		if (iNumOfDecimals != preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals)) {
			iNumOfDecimals = preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals);
		}
		// In case a existing item from list removed or re-ordered we re-populate the adapter
		if (bMustUpdateRates||bChangeInTheme||
				!(bDisplaySymbols==preferences.getBoolean("checkboxShowSymbols_Key", true))
				||!(iCurrencyDetails==preferences.getInt("currencyDetails", SettingsActivity.PREF_CURRENCY_DETAIL_RATE_AND_UNIT_INVSERSE))
				||!(iNumOfDecimals==preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals))) {
			// Reached when the reorder screen reported changes or any display preference differs.
			// Only the reorder case forces a network fetch; the others reuse stored rates that are
			// within the time limit.
			formatter=GlobalUtilities.updateFormatter(iNumOfDecimals, formatter);
			bDisplaySymbols =preferences.getBoolean("checkboxShowSymbols_Key", true);
			iCurrencyDetails=preferences.getInt("currencyDetails", SettingsActivity.PREF_CURRENCY_DETAIL_RATE_AND_UNIT_INVSERSE);
			updateList(true,bMustUpdateRates,false);
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Resume the AdView.
	  if (adView != null) {
	      adView.resume();
	  }
		//Update rates on wake from keyguard
		if(bWasInPause){
			// Refreshes only when returning from a pause with the lock screen still engaged and
			// more than 15000 × 4 = 60000 ms (one minute) since onPause.
			KeyguardManager myKM = (KeyguardManager)getBaseContext().getSystemService(Context.KEYGUARD_SERVICE);
			if( myKM.inKeyguardRestrictedInputMode() ) {
				long newTimeStamp=System.currentTimeMillis();
				if ((newTimeStamp-myTimeStamp)>15000*4) {
					updateList(true,false,false);
				}
		    } 
		}
		// Cleared so a later resume without a pause does not reuse an old timestamp.
		bWasInPause=false;
	}
	
	@Override
	public void onPause(){
		super.onPause();
		bWasInPause=true;
		myTimeStamp=System.currentTimeMillis();
		// Pause the AdView.
	  if (adView != null) {
	      adView.pause();
	  }
	}
	
	@Override
	public void onStop(){
		super.onStop();
		bWasInPause=false; 
		pb.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		bWasInPause=true;
		// The current pair and amount are saved so onCreate restores them on the next launch; an
		// empty From field keeps the previously saved amount.
		storeBaseIsoCodesToPrefs(true, true);
		if (!(editTextFrom.getText().toString().equals(""))) {
			SharedPreferences.Editor editor = preferences.edit();
			try {
				// Parsed with the formatter that wrote it and stored as a float under baseFactor,
				// which onCreate formats back into the From field.
				editor.putFloat("baseFactor", formatter.parse(editTextFrom.getText().toString().trim()).floatValue());
			} catch (ParseException e) {
				e.printStackTrace();Toast.makeText(getBaseContext(), getString(R.string.ErrorOccured)+
						e.getMessage(), Toast.LENGTH_LONG).show();
			}
			editor.commit();
	    	// Destroy the AdView.
		  if (adView != null) {
		      adView.destroy();
		  }
		}
	  // To stop the request (volley lib) if onDestroy is called and it's still getting rates
		if (queue != null && bIsGetingRates) {
			// The filter accepts every request, so everything queued or running on this queue is
			// cancelled and Volley delivers no response to its listeners.
			queue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> arg0) {
					return true;
				}
			});
			bIsGetingRates = false;
		}
		// Stops the queue's dispatcher threads, which would otherwise outlive the activity.
		queue.stop();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bResult=false;
		switch (item.getItemId()) {
		case R.id.menu_reorder:
			// Reorder is opened through an intent action string; its result arrives in
			// onActivityResult under iREORDER_ACTIVITY.
			Intent iReorder = new Intent("com.mivivio.currencyconverter.testdrag.ListViewDraggingAnimation");
		    startActivityForResult(iReorder, iREORDER_ACTIVITY);bResult=true;
			break;
		case R.id.menu_refresh:
			// Refresh is refused while a fetch or a slide runs. Otherwise it rebuilds without
			// forcing a fetch, so stored rates within the time limit are reused, and
			// bIsFromMenuRefresh makes that case show a message.
			if (bIsGetingRates)
				Toast.makeText(getBaseContext(), R.string.pleaseWaitUpdateInProgress, Toast.LENGTH_LONG).show();
			else if (bIsAnimating)
				Toast.makeText(getBaseContext(), R.string.pleaseWait, Toast.LENGTH_LONG).show();
			else
				updateList(true, false, true);
			bResult=true;
			break;
		case R.id.menu_settings:
			Intent intent = new Intent(this,SettingsActivity.class);
			startActivity(intent);bResult=true;
			break;
		// Info shows each string of the MainDetailsSteps array in a DetailsDialog.
		case R.id.menu_info:ArrayList<String> items = new ArrayList<String>();
			String[] array = getResources().getStringArray(R.array.MainDetailsSteps);
			for (int i = 0; i < array.length; i++) {
				items.add(array[i]);
			}
			new DetailsDialog(this, items, getString(R.string.info_menu));bResult=true;
			break;
		default:
			bResult= super.onOptionsItemSelected(item);
			break;
		}		
		return bResult;
	}
	
	private void rotateArrow(){    		
		// Swaps From and To while both halves slide past each other. The old base is captured
		// first, because the From listener overwrites sBaseIsoCode with the second code. The From
		// listener must read sSecondBaseIsoCode before the To listener overwrites it with the old
		// base. E.g. USD→EUR becomes EUR→USD.
		if (!bIsAnimating) {
			bIsAnimating =true;
			Animation anim = AnimationUtils.loadAnimation(getBaseContext(),
					R.anim.rotate_180);
			dbArrowView.startAnimation(anim);
			final String sKeepBaseCode;
			final int iKeepFlagFrom;
			sKeepBaseCode=sBaseIsoCode;iKeepFlagFrom=iFlagFrom;
			Animation animMoveRight = AnimationUtils.loadAnimation(getBaseContext(),
					R.anim.rr_move_right);
			animMoveRight.setAnimationListener(new Animation.AnimationListener() {				
				@Override
				public void onAnimationStart(Animation animation) {
					sBaseIsoCode =sSecondBaseIsoCode;
					iFlagFrom =iFlagTo;
					imgBase.setImageResource(iFlagFrom);
					textViewCodeFrom.setText(sBaseIsoCode);
				}				
				@Override
				public void onAnimationRepeat(Animation animation) {					
				}				
				@Override
				public void onAnimationEnd(Animation animation) {					
				}
			});	
			rlFrom.startAnimation(animMoveRight);
		        Animation animMoveLeft = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.ll_move_left);
		animMoveLeft.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				sSecondBaseIsoCode=sKeepBaseCode;
				iFlagTo =iKeepFlagFrom;
				imgSecondBase.setImageResource(iFlagTo);
				textViewCodeTo.setText(sSecondBaseIsoCode);
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {	
			}			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The remaining work waits for the To slide to end: the swapped pair is saved,
				// item rates are recomputed against the new base, and the To field is reconverted
				// from the unchanged From amount.
				bIsAnimating =false;
			    storeBaseIsoCodesToPrefs(true, true);	
			    adapter.updateDecimals(preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals),
			    		preferences.getBoolean("checkboxShowSymbols_Key", true));
			    adapter.updateCurrDetails(iCurrencyDetails);
				updateListWithNewRates(ratesMap);
				updateEditTextTo();
				adapter.updateValues(!ratesMap.isEmpty());
				adapter.updateBaseCurrent(sBaseIsoCode);
				adapter.notifyDataSetChanged();				
			}
		});
			rlTo.startAnimation(animMoveLeft);			
		}
	}
	
	//Store base currencies to preferences
	private void storeBaseIsoCodesToPrefs(boolean From,boolean To){
		// commit writes synchronously, so the codes are stored before the method returns.
		SharedPreferences.Editor editor = preferences.edit();
		if (From)
			editor.putString("baseIsoCode", sBaseIsoCode);
		if (To)
			editor.putString("secondBaseIsoCode", sSecondBaseIsoCode);
		editor.commit();
	}
	
	private void getIsoBaseCodesFromPrefs(){
		// Locale defaults apply only when neither key was ever saved, and the getString defaults
		// then supply the pair. E.g. a device in CA starts with the Canada code from resources as
		// base and USD as second. Countries in the long list start with EUR and USD; any unlisted
		// country starts with USD and EUR.
		if( !preferences.contains("baseIsoCode")&&!preferences.contains("secondBaseIsoCode")){   
			String myLocale = Locale.getDefault().getCountry();
			if (myLocale.equalsIgnoreCase("GB")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.UnitedKingdomIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","EUR");				
			} else if (myLocale.equalsIgnoreCase("US")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", "USD");
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","EUR");				
			} else if (myLocale.equalsIgnoreCase("CA")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.CanadaIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","USD");				
			} else if (myLocale.equalsIgnoreCase("CN")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.ChinaIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","USD");
			}else if (myLocale.equalsIgnoreCase("JP")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.JapanIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","USD");				
			}else if (myLocale.equalsIgnoreCase("RU")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.RussiaIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","USD");				
			}else if (myLocale.equalsIgnoreCase("AU")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.AustraliaIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","USD");				
			}else if (myLocale.equalsIgnoreCase("CH")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.SwitzerlandIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","EUR");				
			}else if (myLocale.equalsIgnoreCase("IN")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.IndiaIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","USD");				
			}else if (myLocale.equalsIgnoreCase("SE")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", getString(R.string.SwedenIsoCode));
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","EUR");	
			}else if (myLocale.equalsIgnoreCase("GR")||myLocale.equalsIgnoreCase("IT")||
					myLocale.equalsIgnoreCase("FR")||myLocale.equalsIgnoreCase("NL")||
					myLocale.equalsIgnoreCase("CY")||myLocale.equalsIgnoreCase("FI")||
					myLocale.equalsIgnoreCase("MT")||myLocale.equalsIgnoreCase("ES")||
					myLocale.equalsIgnoreCase("DE")||myLocale.equalsIgnoreCase("SK")||
					myLocale.equalsIgnoreCase("PT")||myLocale.equalsIgnoreCase("PL")||
					myLocale.equalsIgnoreCase("EE")||myLocale.equalsIgnoreCase("AT")||
					myLocale.equalsIgnoreCase("LT")||myLocale.equalsIgnoreCase("LV")||
					myLocale.equalsIgnoreCase("BE")) {
				sBaseIsoCode=preferences.getString("baseIsoCode", "EUR");
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","USD");	
			} else{
				sBaseIsoCode=preferences.getString("baseIsoCode", "USD");
				sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","EUR");}
			} else{
			sBaseIsoCode=preferences.getString("baseIsoCode", "USD");
			sSecondBaseIsoCode=preferences.getString("secondBaseIsoCode","EUR");}
	}
	
	private void updateEditTextTo(){
		// Converts the From amount into the To field, e.g. From "100" with EURUSD 1.10 gives 110.
		// A pair not stored directly goes through EUR as (base→EUR) × amount × (EUR→second). A
		// missing rate throws, which is caught here, and To then shows 0 with a message.
		String sText = editTextFrom.getText().toString();
		float newFactor;
		// An empty From field leaves To untouched. If To has focus, its own watcher then converts
		// the new value back into From.
		if (!sText.equals("")) {
			try {
				newFactor = formatter.parse(sText.trim()).floatValue();
				if (sBaseIsoCode.equals(sSecondBaseIsoCode)) {
					editTextTo.setText(formatter.format(1*newFactor));
				} else {
					if (ratesMap.containsKey(sBaseIsoCode+sSecondBaseIsoCode)) {
						editTextTo.setText(formatter.format(ratesMap.get(sBaseIsoCode+sSecondBaseIsoCode)*newFactor));
					} else {
						editTextTo.setText(formatter.format(ratesMap.get("EUR"+sSecondBaseIsoCode)*
								(ratesMap.get(sBaseIsoCode+"EUR")*newFactor)));
					}
				}
			} catch (Exception e) {
				Toast.makeText(getBaseContext(), getString(R.string.NoValueForConvertCurrencyFound), Toast.LENGTH_LONG).show();
				editTextTo.setText(formatter.format(0));
			} 
		}		 
	}
	
	@SuppressLint("NewApi")
	private void updateTheme(int iTheme) {
		// The dark list gets a light header and the light list a dark one. Any other value leaves
		// colors as they are.
		if (iTheme==SettingsActivity.PREF_LISTVIEW_THEME_DARK) {// Light header
			lastUpdateTextView.setTextColor(getResources().getColor(R.color.black));
			textViewCodeFrom.setTextColor(getResources().getColor(R.color.black));
			textViewCodeTo.setTextColor(getResources().getColor(R.color.black));
			rlTop.setBackgroundColor(getResources().getColor(R.color.lightGrayStartGradient));
			editTextFrom.setBackgroundColor(getResources().getColor(R.color.lightGrayEndGradient));
			editTextTo.setBackgroundColor(getResources().getColor(R.color.lightGrayEndGradient));
			editTextFrom.setTextColor(getResources().getColor(R.color.black));
			editTextTo.setTextColor(getResources().getColor(R.color.black));
			// setBackground exists from API 16 (JELLY_BEAN); older versions use the deprecated
			// setBackgroundDrawable.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
		    	llCurrenciesTop.setBackground(getResources().getDrawable(R.drawable.container_dropshadow_light));
		    	llEditTexts.setBackground(getResources().getDrawable(R.drawable.container_dropshadow_light));
		    	}else{
		    	llCurrenciesTop.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_dropshadow_light));
		    	llEditTexts.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_dropshadow_light));
		    	}		       
		} else if (iTheme==SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {// Dark header
			lastUpdateTextView.setTextColor(getResources().getColor(R.color.white));
			textViewCodeFrom.setTextColor(getResources().getColor(R.color.white));
			textViewCodeTo.setTextColor(getResources().getColor(R.color.white));
			rlTop.setBackgroundColor(getResources().getColor(R.color.darkBlueCenterGradient));
			editTextFrom.setBackgroundColor(getResources().getColor(R.color.darkBlueStartGradient));
			editTextTo.setBackgroundColor(getResources().getColor(R.color.darkBlueStartGradient));
			editTextFrom.setTextColor(getResources().getColor(R.color.white));
			editTextTo.setTextColor(getResources().getColor(R.color.white));
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
		    	llCurrenciesTop.setBackground(getResources().getDrawable(R.drawable.container_dropshadow_dark));
		    	llEditTexts.setBackground(getResources().getDrawable(R.drawable.container_dropshadow_dark));
		    	}else{
		    	llCurrenciesTop.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_dropshadow_dark));
		    	llEditTexts.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_dropshadow_dark));
		    	}	    	
		} 
	} 
	
	private void initClacButtonsActions(){
		btnCalc0=(Button)findViewById(R.id.btnCacl0);
		btnCalcComma=(Button)findViewById(R.id.btnCalcComma);
		btnCalc7=(Button)findViewById(R.id.btnCalc7);
		btnCalc8=(Button)findViewById(R.id.btnCalc8);
		btnCalc9=(Button)findViewById(R.id.btnCalc9);
		btnCalcMul=(Button)findViewById(R.id.btnCalcMul);
		btnCalcDiv=(Button)findViewById(R.id.btnCalcDiv);
		btnCalcClose=(Button)findViewById(R.id.btn_calc_close);
		btnCalcClear=(Button)findViewById(R.id.btnCalcClear);
		btnCalc1=(Button)findViewById(R.id.btnCalc1);
		btnCalc2=(Button)findViewById(R.id.btnCalc2);
		btnCalc3=(Button)findViewById(R.id.btnCalc3);
		btnCalcIson=(Button)findViewById(R.id.btnCalcIson);
		btnCalc4=(Button)findViewById(R.id.btnCalc4);
		btnCalc5=(Button)findViewById(R.id.btnCalc5);
		btnCalc6=(Button)findViewById(R.id.btnCalc6);
		btnCalcAdd=(Button)findViewById(R.id.btnCalcAdd);
		btnCalcSub=(Button)findViewById(R.id.btnCalcSub);
		btnBackSpace=(Button)findViewById(R.id.btnCalcBackspace);
		// Each button gets its own listener instance; all of them share the calculator state
		// through the activity fields and dispatch on the view id.
		btnCalcClose.setOnClickListener(new CalcButtonClickListener());
		btnCalcClear.setOnClickListener(new CalcButtonClickListener());
		btnCalc1.setOnClickListener(new CalcButtonClickListener());
		btnCalc2.setOnClickListener(new CalcButtonClickListener());
		btnCalc3.setOnClickListener(new CalcButtonClickListener());
		btnCalcIson.setOnClickListener(new CalcButtonClickListener());
		btnCalc4.setOnClickListener(new CalcButtonClickListener());
		btnCalc5.setOnClickListener(new CalcButtonClickListener());
		btnCalc6.setOnClickListener(new CalcButtonClickListener());
		btnCalcAdd.setOnClickListener(new CalcButtonClickListener());
		btnCalcSub.setOnClickListener(new CalcButtonClickListener());
		btnBackSpace.setOnClickListener(new CalcButtonClickListener());
		btnCalc7.setOnClickListener(new CalcButtonClickListener());
		btnCalc8.setOnClickListener(new CalcButtonClickListener());
		btnCalc9.setOnClickListener(new CalcButtonClickListener());
		btnCalcMul.setOnClickListener(new CalcButtonClickListener());
		btnCalcDiv.setOnClickListener(new CalcButtonClickListener());
		btnCalc0.setOnClickListener(new CalcButtonClickListener());
		btnCalcComma.setOnClickListener(new CalcButtonClickListener());
	}
	
	private void updateFieldsFromCalculator(){
		// Writing the result into the focused field fires that field's watcher, which converts it
		// into the other field and the list.
		if (bEditTextFromHasFocus) {
			editTextFrom.setText(formatter.format(resultNumber));
		}else if(bEditTextToHasFocus){
			editTextTo.setText(formatter.format(resultNumber));
		}
	}

	private void clearButton(){

    	// clear=true makes updateTextField show an empty display and lets the next operator take
    	// the focused field's amount as its operand; resultNumber goes back to the 1.0 marker.
    	numberDisplayed="";plus=false;devide=false;minus=false;
    	mult=false;ison=false;clear=true;resultNumber=1.0;updateTextField();
    	backspace=false;
    }
	
	private void updateTextField() {
		// The display shows the result, the pending operator and the typed operand. E.g. result 5
		// with plus and "3" typed shows "5 + 3", with 5 in the current decimal format. With no
		// operator and the 1.0 marker, the typed digits are shown alone, or the formatted 1 if
		// none were typed.
		if (plus) {
			txtCalcResult.setText(formatter.format(resultNumber) + " + " + numberDisplayed);
		} else if (minus) {
			txtCalcResult.setText(formatter.format(resultNumber) + " - " + numberDisplayed);
		} else if (mult) {
			txtCalcResult.setText(formatter.format(resultNumber) + " * " + numberDisplayed);
		} else if (devide) {
			txtCalcResult.setText(formatter.format(resultNumber) + " / " + numberDisplayed);
		} else if (clear) {
			txtCalcResult.setText("");
		} else if (resultNumber.toString().equals("1.0")) {
			if (!numberDisplayed.equals(""))
				txtCalcResult.setText(numberDisplayed);
			else
				txtCalcResult.setText(formatter.format(resultNumber));
		} else {
			txtCalcResult.setText(formatter.format(resultNumber));
		}
	}

	private void processNumbers(){
		// Applies the pending operator to resultNumber and the typed operand, then empties the
		// operand. An empty operand becomes 0 for add or subtract and 1 for multiply or divide, so
		// 5, then ×, then = keeps 5. Double.parseDouble throws NumberFormatException on text such
		// as a lone ".", and each caller catches it.
		testNumberDisplayed();
		if (plus) {
			resultNumber =calc.sum(Double.parseDouble(numberDisplayed) ,resultNumber);
		}else if(minus) {
			resultNumber =calc.difference(resultNumber, Double.parseDouble(numberDisplayed));
		}else if(mult) {
			resultNumber =calc.product(resultNumber, Double.parseDouble(numberDisplayed));
		}else if(devide) {
			// Division returns text; division by zero leaves resultNumber unchanged and shows a
			// message.
			String resultDev=calc.devide(resultNumber, Double.parseDouble(numberDisplayed));
			if (resultDev.equals("Can't devide by zero")) {
				Toast.makeText(getBaseContext(), "CANNOT DIVIDE WITH ZERO",
						Toast.LENGTH_SHORT).show();
			} else {
				resultNumber =Double.valueOf(resultDev);
			}
		} else if(!ison){
			// With no operator and no finished result, the typed operand becomes the value.
			resultNumber = Double.parseDouble(numberDisplayed);
		} else if (makeCalc) {
			resultNumber = Double.parseDouble(numberDisplayed);
		} else if (resultNumber == 1.0 && numberDisplayed.length() >= 1&&
				!numberDisplayed.equalsIgnoreCase("0")) {
			// After equals, a typed operand replaces the 1.0 marker unless it is just "0".
			resultNumber = Double.parseDouble(numberDisplayed);
		} else if (resultNumber == 1.0 && numberDisplayed.length() < 1) {
		}
		numberDisplayed="";
	}
	
	private void updateResultNumber(EditText editText){
		// Loads the field's amount into resultNumber; a parse failure keeps the previous value.
		try{
			resultNumber=formatter.parse(editText.getText().toString()).doubleValue();
		} catch(ParseException e){
			e.printStackTrace();
			Toast.makeText(getBaseContext(), getString(R.string.ErrorOccured)+e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * The field's amount, read through the formatter that wrote it, as plain text for
	 * processNumbers. Text the formatter can't read is handed on as it is.
	 */
	private String parsedAmount(EditText editText) {
		try {
			// String.valueOf yields Java's own decimal notation, e.g. 1234.5, which
			// Double.parseDouble in processNumbers reads however the formatter writes amounts.
			return String.valueOf(formatter.parse(editText.getText().toString()).doubleValue());
		} catch (ParseException e) {
			return editText.getText().toString();
		}
	}

	private void testNumberDisplayed() {
		if (numberDisplayed.equals("")) {
			if (mult == false && devide == false) {
				numberDisplayed = "0";
			} else
				numberDisplayed = "1";
		}
	}
	
	private class GlobalClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Reset is ignored during a fetch or while the calculator is open. It writes the
			// reset-amount preference into the focused field, whose watcher converts the rest. The
			// preference is stored as text and run through formatter.parse and format so it takes
			// the current decimals.
			if (v.getId()== R.id.imageResetAmmount && !bIsGetingRates
					&& hiddenCalc.getVisibility()!=View.VISIBLE) {
				if (!bIsAnimating) {
					try {
						if (bEditTextFromHasFocus)
							editTextFrom.setText(formatter.format(formatter.parse(
									preferences.getString("resetAmmountNumber_Key", String.valueOf(GlobalConstants.iDefaultBaseFactor))).doubleValue()));
	                    else if (bEditTextToHasFocus) 
							editTextTo.setText(formatter.format(formatter.parse(
                                    preferences.getString("resetAmmountNumber_Key", String.valueOf(GlobalConstants.iDefaultBaseFactor))).doubleValue()));
					} catch (ParseException e) {
						// An unreadable preference writes the default amount into the From field.
						e.printStackTrace();editTextFrom.setText(String.valueOf(GlobalConstants.iDefaultBaseFactor));
					} catch (Exception e) {
						editTextFrom.setText(String.valueOf(GlobalConstants.iDefaultBaseFactor));
						}	
				}
			}
			else if (v.getId()==dbArrowView.getId()&&!bIsGetingRates
					&& hiddenCalc.getVisibility()!=View.VISIBLE) {
				// Swap is refused during a fetch or while the calculator is open; rotateArrow
				// itself refuses a second swap mid-animation.
				rotateArrow();
			}else if (v.getId()==imgBase.getId()&&!bIsAnimating&&!bIsGetingRates
					) {
				// Tapping either flag opens the chooser for that side; the tag tells the dismiss
				// handler which code to replace.
				showBaseChooserDialog(iEDIT_TEXT_FROM);
			}else if (v.getId()==imgSecondBase.getId()&&!bIsAnimating&&!bIsGetingRates
					) {
				showBaseChooserDialog(iEDIT_TEXT_TO);
			}
		
			
		}	
	}
	
	private class EditTextTouchListener implements View.OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The non-short-circuit & gives the same result here as &&. Touches during a slide or
			// fetch are ignored. On ACTION_UP, tapping an unfocused field loads its amount into
			// the calculator and opens it if hidden, while tapping the focused field toggles the
			// calculator.
			if (!bIsAnimating &!bIsGetingRates) {
				// The touch listener runs before the view's own handling, so the focus flags still
				// describe the previous focus and a first tap on a field lands in the unfocused
				// branch.
				if (event.getAction()==MotionEvent.ACTION_UP) {
					//For from text edit
					if (v.getId()==editTextFrom.getId()) {
						if (!bEditTextFromHasFocus) {
							if (hiddenCalc.getVisibility() == View.VISIBLE) {
								updateResultNumber(editTextFrom);
								updateTextField();
								plus = false;devide = false;minus = false;
								// All operators are cleared and ison is set, so the loaded amount
								// counts as a finished result rather than a pending operand.
								mult = false;ison = true;
							} else {
								updateResultNumber(editTextFrom);
								openCalcAnim();
								updateTextField();
								plus = false;devide = false;minus = false;
								mult = false;ison = true;
							}
						} else {
							if (hiddenCalc.getVisibility() == View.VISIBLE) {
								closeCalcAnim();
							} else {
								updateResultNumber(editTextFrom);
								openCalcAnim();
								updateTextField();
								plus = false;devide = false;minus = false;
								mult = false;ison = true;
							}
						}
					} else if (v.getId() == editTextTo.getId()) {
						//for to text edit
						if (!bEditTextToHasFocus) {
							if (hiddenCalc.getVisibility() == View.VISIBLE) {
								updateResultNumber(editTextTo);
								updateTextField();
								plus = false;devide = false;minus = false;
								mult = false;ison = true;
							} else {
								
								// Here the panel opens before the amount is loaded, the reverse of
								// the From case; both steps run before the display update, so the
								// shown result is the same.
								openCalcAnim();
								updateResultNumber(editTextTo);
								updateTextField();
								plus = false;devide = false;minus = false;
								mult = false;ison = true;
							}
						} else {
							if (hiddenCalc.getVisibility() == View.VISIBLE) {
								closeCalcAnim();
							} else {
								openCalcAnim();
								updateResultNumber(editTextTo);
								updateTextField();
								plus = false;devide = false;minus = false;
								mult = false;ison = true;
							}
						}

					}

				}
			}
			// Returning false lets the EditText handle the touch too, so it still takes focus and
			// fires EditTextFocusListener.
			return false;
		}
	}
	
	private class CalcButtonClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Buttons act only while the panel is visible.
			if (hiddenCalc.getVisibility() == View.VISIBLE) {

				switch (v.getId()) {
				case R.id.btn_calc_close:
					// Close commits the calculator. After Clear, resultNumber is reloaded from the
					// focused field so the field keeps its amount; with digits typed and no
					// pending operator, those digits become the value. The result then goes into
					// the focused field and all calculator state resets.
					if (clear) {
						if (bEditTextFromHasFocus) {
							try {
								resultNumber = formatter.parse(
										editTextFrom.getText().toString()).doubleValue();
							} catch (ParseException e) {
								e.printStackTrace();
							}
						} else if (bEditTextToHasFocus) {
							try {
								resultNumber = formatter.parse(
										editTextTo.getText().toString()).doubleValue();
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						clear = false;
					} else if ((numberDisplayed.length() >= 1) && !plus && !devide
							&& !minus && !mult && !ison) {
						try {
							resultNumber =Double.parseDouble(numberDisplayed);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getBaseContext(),
									getString(R.string.ErrorOccured) + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}
					} else if ((numberDisplayed.length() >= 1) && !plus && !devide
							&& !minus && !mult && ison) {
						try {
							resultNumber =Double.parseDouble(numberDisplayed);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getBaseContext(),
									getString(R.string.ErrorOccured) + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}
					}
					updateFieldsFromCalculator();
					numberDisplayed="";plus=false;devide=false;minus=false;
					mult=false;ison=false;closeCalcAnim();
					backspace=false;
					clear=false;
					break;
				case R.id.btnCalcClear:
					clearButton();
					break;
				case R.id.btnCalcIson:
					// Equals applies the pending operator once; further presses are ignored while
					// ison stays set. Bad operand text resets the calculator.
					if (!ison) {
						makeCalc=true;
						try {
							processNumbers();
							plus=false;devide=false;minus=false;
							mult=false;ison=true;updateFieldsFromCalculator();
							updateTextField();
							backspace=false;clear=false;
						} catch (NumberFormatException e) {
							Toast.makeText(getBaseContext(), getString(R.string.wrongNumber),
										Toast.LENGTH_SHORT).show();
							clearButton();
						}
						makeCalc=false;
					}
					break;
				case R.id.btnCalcAdd:
					// After Clear, the focused field's amount becomes the operand, so the
					// operation continues from the shown amount.
					if (clear) {
						if (bEditTextFromHasFocus) {
							numberDisplayed = parsedAmount(editTextFrom);
						} else if (bEditTextToHasFocus) {
							numberDisplayed = parsedAmount(editTextTo);
						}
					}
					try {
						// processNumbers applies the previous operator first, so operators chain
						// from left to right: 5 + 3 then × shows 8 with × pending.
						processNumbers();
						plus=true;devide=false;minus=false;
						mult=false;ison=false;updateFieldsFromCalculator();
						updateTextField();backspace=false;clear=false;
					} catch (NumberFormatException e) {
						Toast.makeText(getBaseContext(), getString(R.string.wrongNumber),
									Toast.LENGTH_SHORT).show();
							clearButton();
					}	
					break;
				case R.id.btnCalcSub:
					if (clear) {
						if (bEditTextFromHasFocus) {
							numberDisplayed = parsedAmount(editTextFrom);
						} else if (bEditTextToHasFocus) {
							numberDisplayed = parsedAmount(editTextTo);
						}
					}
					try {
						processNumbers();
						plus=false;devide=false;minus=true;
						mult=false;ison=false;updateFieldsFromCalculator();
						updateTextField();backspace=false;clear=false;
					} catch (NumberFormatException e) {
						Toast.makeText(getBaseContext(), getString(R.string.wrongNumber),
									Toast.LENGTH_SHORT).show();
							clearButton();
					}
					break;
				case R.id.btnCalcMul:
					if (clear) {
						if (bEditTextFromHasFocus) {
							numberDisplayed = parsedAmount(editTextFrom);
						} else if (bEditTextToHasFocus) {
							numberDisplayed = parsedAmount(editTextTo);
						}
					}
					try {
						processNumbers();
						plus=false;devide=false;minus=false;
						mult=true;ison=false;updateFieldsFromCalculator();
						updateTextField();backspace=false;clear=false;
					} catch (NumberFormatException e) {
						Toast.makeText(getBaseContext(), getString(R.string.wrongNumber),
									Toast.LENGTH_SHORT).show();
							clearButton();
					}
					
					break;
				case R.id.btnCalcDiv:
					if (clear) {
						if (bEditTextFromHasFocus) {
							numberDisplayed = parsedAmount(editTextFrom);
						} else if (bEditTextToHasFocus) {
							numberDisplayed = parsedAmount(editTextTo);
						}
					}
					try {
						processNumbers();
						plus=false;devide=true;minus=false;
						mult=false;ison=false;updateFieldsFromCalculator();
						updateTextField();backspace=false;clear=false;
					} catch (NumberFormatException e) {
						Toast.makeText(getBaseContext(), getString(R.string.wrongNumber),
									Toast.LENGTH_SHORT).show();
							clearButton();
					}
					break;
				case R.id.btnCalcBackspace:
					// Backspace works in three ways: it trims the typed operand; with an empty
					// operand after an operator, it drops the operator; otherwise it trims the
					// shown result itself.
					clear=false;
					if (numberDisplayed.length()>=1) {
						numberDisplayed=numberDisplayed.substring(0, numberDisplayed.length()-1);
						updateTextField();
					} else if ((txtCalcResult.getText().toString().trim().endsWith("+")
							||txtCalcResult.getText().toString().trim().endsWith("-")
							||txtCalcResult.getText().toString().trim().endsWith("*")
							||txtCalcResult.getText().toString().trim().endsWith("/"))) {
							// The display ends in "result op " with a trailing space, so cutting
							// two characters removes the operator and that space. processNumbers
							// then applies the empty operand as 0 or 1, leaving the value
							// unchanged, and ison marks it finished.
							txtCalcResult.setText(txtCalcResult.getText().toString().
									substring(0, txtCalcResult.getText().toString().length()-2));
							processNumbers();plus=false;devide=false;minus=false;
							mult=false;ison=true;updateTextField();
			        } else {
			        	// The first press copies the formatted result and later presses keep
			        	// trimming that copy; a trailing point goes along with it. E.g. with two
			        	// decimals, 12.50 becomes "12.5" (12.5), then "12." trimmed to "12" (12),
			        	// then "1" (1), then "" (0).
			        	if (!backspace) {
			        		backSpaceResult=formatter.format(resultNumber);
			        		backspace=true;
						} 
			        	if (backSpaceResult.length()>=1) {
			        		backSpaceResult=backSpaceResult.substring(0, backSpaceResult.length()-1);
			        		try {
			        			if (!backSpaceResult.endsWith(".")) {
			        				if (!backSpaceResult.equals("")) {
			        					resultNumber=formatter.parse(backSpaceResult).doubleValue();
										txtCalcResult.setText(formatter.format(resultNumber));
										updateFieldsFromCalculator();
									} else {
										resultNumber=0.0;
										txtCalcResult.setText(formatter.format(resultNumber));
										updateFieldsFromCalculator();
									}
								} else if (backSpaceResult.length()>=2) {
									backSpaceResult=backSpaceResult.substring(0,
											backSpaceResult.length()-1);
									resultNumber=formatter.parse(backSpaceResult).doubleValue();
									txtCalcResult.setText(formatter.format(resultNumber));
									updateFieldsFromCalculator();
								}			        			
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}					
					}
					break;
				default:
					clear=false;
					// Digits and the point. After a backspace has left the display at "1", the key
					// is appended to the operand.
					if (backspace&&txtCalcResult.getText().toString().equals("1")&&(
							((Button) v).getText().equals("1")||((Button) v).getText().equals("2")
							||((Button) v).getText().equals("3")||((Button) v).getText().equals("4")
							||((Button) v).getText().equals("5")||((Button) v).getText().equals("6")
							||((Button) v).getText().equals("7")||((Button) v).getText().equals("8")
							||((Button) v).getText().equals("9")
							||((Button) v).getText().equals("0")||((Button) v).getText().equals("."))) {
						numberDisplayed = numberDisplayed + ((Button) v).getText();
						updateTextField();
					} else if (!plus && !minus && !mult && !devide
							&& !resultNumber.toString().equals("1.0")) {
						// With no operator and a real value shown: in backspace mode the key
						// extends the trimmed result, the parsed value is shown, and resultNumber
						// goes back to the 1.0 marker so later keys append to the operand.
						// Otherwise the key starts a new number that replaces the result.
						if (backspace) {
							if (numberDisplayed.equals("")) {
								numberDisplayed=formatter.format(resultNumber);
							}
							if (!numberDisplayed.equals("")) {
								numberDisplayed = numberDisplayed + ((Button) v).getText();
								try {
									resultNumber=formatter.parse(numberDisplayed).doubleValue();
									updateTextField();
									resultNumber = 1.0;
								} catch (ParseException e) {
									e.printStackTrace();
								}
								
							}
							
						} else {
							numberDisplayed = "";resultNumber = 1.0;
							numberDisplayed = numberDisplayed + ((Button) v).getText();
							updateTextField();
						}
						
						ison = false;
					} else {
						// A second decimal point in one operand is refused with a message.
						if (((Button) v).getText().equals(".")) {
							if (numberDisplayed.indexOf(".") != -1) {
								Toast.makeText(getBaseContext(),
										getString(R.string.wrongNumber), Toast.LENGTH_SHORT)
										.show();
								break;
							}
						}
						numberDisplayed = numberDisplayed + ((Button) v).getText();
						// A leading zero is dropped once the operand is longer than two
						// characters: "0", "5", "7" gives "057" and then "57". "0.5" becomes ".5",
						// which Double.parseDouble still reads as 0.5.
						if (numberDisplayed.length() > 2) {
							if (numberDisplayed.startsWith("0")) {
								numberDisplayed = numberDisplayed.substring(1);
							}
						}
						updateTextField();
						
					}
					backspace=false;
					break;
				}

			}
		}	
	}
	
	private class EditTextChangeListener implements TextWatcher{
		/**
		 * Only the focused field's watcher converts. The other watcher sees its own field
		 * unfocused and does nothing, which keeps the two setText calls from triggering each other
		 * in a loop.
		 */
		int _iEditText=0;public EditTextChangeListener(int iEditText) {
			_iEditText=iEditText;
		}
		@Override
		public void afterTextChanged(Editable s) {
			if (_iEditText==iEDIT_TEXT_FROM) {
				if (bEditTextFromHasFocus&&!s.toString().equals("")) {
					try {
						// From → To multiplies the base amount by the base→second rate, directly
						// or through EUR. E.g. 100 USD with USDEUR 0.90 and EURGBP 0.85 gives 0.85
						// × (0.90 × 100) = 76.5 GBP. The From amount becomes the adapter factor,
						// so the list redraws for it.
						float newFactor=formatter.parse(s.toString().trim()).floatValue();
						adapter.setFactor(newFactor);
						if (sSecondBaseIsoCode.equalsIgnoreCase(sBaseIsoCode)) {
							editTextTo.setText(formatter.format(newFactor));
						} else {
							if (ratesMap.containsKey(sBaseIsoCode+sSecondBaseIsoCode)) {
								editTextTo.setText(formatter.format(ratesMap.get(sBaseIsoCode+sSecondBaseIsoCode)*newFactor));
							} else {
								editTextTo.setText(formatter.format(ratesMap.get("EUR"+sSecondBaseIsoCode)*
												(ratesMap.get(sBaseIsoCode+"EUR")*newFactor)));
							}
						}
						//Notify list to draw with new updated factor
						adapter.updateValues(!ratesMap.isEmpty());
						adapter.notifyDataSetChanged();	
					} catch (NullPointerException e) {
						Toast.makeText(getBaseContext(), getString(R.string.ErrorOccured)+": "+
                                e.getMessage(), Toast.LENGTH_LONG).show();
					} catch (ParseException e) {
						Toast.makeText(getBaseContext(), getString(R.string.ErrorOccured)+": "+
                                e.getMessage(), Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}	
				}
			}else if(_iEditText==iEDIT_TEXT_TO){
				if (bEditTextToHasFocus&&!s.toString().equals("")) {
					try {
						// To → From runs the conversion backwards with second→base rates, writes
						// the base amount into From and makes it the adapter factor. E.g. 76.5 GBP
						// with GBPEUR ≈ 1.176 and EURUSD ≈ 1.111 returns about 100 USD.
						float newFactor;
						if (sSecondBaseIsoCode.equalsIgnoreCase(sBaseIsoCode)) {
							newFactor=formatter.parse(s.toString().trim()).floatValue();
						} else {
							if (ratesMap.containsKey(sSecondBaseIsoCode+sBaseIsoCode)) {
								newFactor=formatter.parse(s.toString().trim()).floatValue()*
										ratesMap.get(sSecondBaseIsoCode+sBaseIsoCode);
							} else {
								newFactor=formatter.parse(s.toString().trim()).floatValue()*
													ratesMap.get(sSecondBaseIsoCode+"EUR")*
													ratesMap.get("EUR"+sBaseIsoCode);
							}
						}
						editTextFrom.setText(formatter.format(newFactor));
						adapter.setFactor(newFactor);	
						//Notify list to draw with new updated factor
						adapter.updateValues(!ratesMap.isEmpty());
						adapter.notifyDataSetChanged();
					} catch (NullPointerException e) {
						Toast.makeText(getBaseContext(), getString(R.string.ErrorOccured)+" : "+
                                e.getMessage(), Toast.LENGTH_LONG).show();
					} catch (ParseException e) {
						e.printStackTrace();
						Toast.makeText(getBaseContext(), getString(R.string.ErrorOccured)+" : "+
                                e.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			}
		
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}	
	}

	  private class EditTextFocusListener implements View.OnFocusChangeListener{
	    	int _iEditText=0;public EditTextFocusListener(int iEditText) {
	    		_iEditText=iEditText;
			}
			@SuppressLint("NewApi")
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// One event sets both flags, so after any focus change exactly one of them is
				// true; when one field loses focus, the other is marked focused even if focus went
				// elsewhere.
				if (_iEditText==iEDIT_TEXT_FROM) {					
					bEditTextFromHasFocus=hasFocus;bEditTextToHasFocus=!hasFocus;
				}else if(_iEditText==iEDIT_TEXT_TO){
					bEditTextToHasFocus=hasFocus;bEditTextFromHasFocus=!hasFocus;	
				}
			}
	    	
	    }
	
	@SuppressLint("NewApi")
	private void openCalcAnim(){
		Animation bottomUp = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.bottom_up);

		// For newest api levels
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
			// The animation background color is set only from HONEYCOMB_MR1 on; earlier versions
			// run the animation without it.
			bottomUp.setBackgroundColor(getBaseContext().getResources().getColor(
					R.color.lightGrayCenterGradient));
		}
		hiddenCalc.startAnimation(bottomUp);
		// The panel becomes visible at once and slides in; the listeners test its visibility to
		// tell whether the calculator is open.
		hiddenCalc.setVisibility(View.VISIBLE);
	}
	
	@SuppressLint("NewApi")
	private void closeCalcAnim(){
		Animation bottomDown = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.bottom_down);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
			bottomDown.setBackgroundColor(getBaseContext().getResources().getColor(
					R.color.lightGrayCenterGradient));
		}
		// Unlike opening, the panel stays visible until the slide ends, so buttons still respond
		// during it; bIsCalcAnimating keeps Back from starting another close.
		bottomDown.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				bIsCalcAnimating=true;
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {					
			}			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The display is left showing the raw Double text of the result, not the formatted
				// amount.
				txtCalcResult.setText(resultNumber.toString());
				hiddenCalc.setVisibility(View.GONE);
				bIsCalcAnimating=false;
				plus = false;devide = false;minus = false;
				mult = false;ison = false;
			}
		});
		hiddenCalc.startAnimation(bottomDown);
	}
	
	@Override
	public void onBackPressed() {
	    // Back closes an open calculator instead of leaving the screen.
	    if (hiddenCalc.getVisibility()==View.VISIBLE) {
			if (!bIsCalcAnimating) {
				closeCalcAnim();
			}
	    } else {
	    	super.onBackPressed();
	    } 
	}

	@SuppressLint("NewApi")
	private void showBaseChooserDialog(final int iBase) {
		// Builds a plain dialog listing the selected currencies converted into
		// CurrencyChooserDoubleRow items. The pick is read when the dialog closes, so Cancel and
		// every other dismissal go through the same handler.
		final Dialog dlg = new Dialog (this);
		if (iBase==iEDIT_TEXT_FROM) {
			dlg.setTitle(getString(R.string.baseFirstCurChooserDialogTitle));
		}else if (iBase==iEDIT_TEXT_TO) {
			dlg.setTitle(getString(R.string.baseSecondCurChooserDialogTitle));
		}
		LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_list, null, false);
	    ListView dialogList = (ListView) v.findViewById(R.id.listdialog);
	    Button btnCancel=(Button) v.findViewById(R.id.btnCancel);
	    btnCancel.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				dlg.dismiss();				
			}
		});
	    final ArrayList<CurrencyChooserDoubleRow> doubleCurItems = new ArrayList<CurrencyChooserDoubleRow>();
		doubleCurItems.addAll(GlobalUtilities.convertSingleToDoubleRowItems(items));
	    final BaseCurrencyChooserAdapter badapter=new BaseCurrencyChooserAdapter(this,
                doubleCurItems, iListViewTheme, iListViewFont,dlg);
	    dialogList.setAdapter(badapter);
	    
	    dlg.setContentView(v);
	    
	    dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// If the adapter reports no selection, nothing changes; otherwise the tag decides
				// which side is replaced.
				if (badapter.getCurrencySelected()!=null) {
					if (iBase==iEDIT_TEXT_FROM) {
						changeBaseCurrency(badapter.getCurrencySelected());
					} else if (iBase==iEDIT_TEXT_TO) {
						changeSecondBaseCurrency(badapter.getCurrencySelected());
						}
					}
				}
		    });
	    dlg.show();
	}
	

	/**
	 * Listener for the slide-back animations; clearing bIsAnimating at their end re-enables the
	 * blocked actions.
	 */
	private class AnimationFlagsOver implements Animation.AnimationListener{
		@Override
		public void onAnimationEnd(Animation animation) {
			bIsAnimating=false;
		}
		@Override
		public void onAnimationRepeat(Animation animation) {		
		}
		@Override
		public void onAnimationStart(Animation animation) {			
		}
	}
	
	private void changeSecondBaseCurrency(final TheCurrencies cur){
		// Slides the To block out in 400 ms, swaps its code and flag at the end, then slides it
		// back in over 400 ms; bIsAnimating stays set until the slide-back ends. Only the second
		// code is saved and only the To field is reconverted, because item rates are relative to
		// the base, which did not change.
		bIsAnimating=true;
		Animation animLeftMoveLeft = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.ll_move_right);
		animLeftMoveLeft.setDuration(400);
		rlTo.startAnimation(animLeftMoveLeft);
		// The listener is attached just after startAnimation; this works because a view animation
		// only starts when the view is next drawn.
		animLeftMoveLeft.setAnimationListener(new Animation.AnimationListener() {			
			@Override
			public void onAnimationStart(Animation animation) {				
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {				
			}			
			@Override
			public void onAnimationEnd(Animation animation) {
				iFlagTo=cur.getFlag();
				imgSecondBase.setImageResource(iFlagTo);
				sSecondBaseIsoCode=cur.getIsoCode();
				textViewCodeTo.setText(sSecondBaseIsoCode);
				Animation animLeftMoveRight = AnimationUtils.loadAnimation(
						getBaseContext(),
						R.anim.ll_move_left);
				animLeftMoveRight.setDuration(400);
				rlTo.startAnimation(animLeftMoveRight);
				storeBaseIsoCodesToPrefs(false, true);
				animLeftMoveRight.setAnimationListener(new AnimationFlagsOver());
				updateEditTextTo();
			}
		});		
	}
	
	private void changeBaseCurrency(final TheCurrencies cur) {
		// Uses the same slide sequence for the From block, but a new base changes every item's
		// rate, so the list is recomputed and redrawn as well as the To field. Picking the code
		// already used as second makes both equal, and updateEditTextTo then copies the amount
		// unchanged.
		bIsAnimating = true;
		Animation animRightMoveLeft = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.rr_move_left);
		animRightMoveLeft.setDuration(400);
		rlFrom.startAnimation(animRightMoveLeft);
		animRightMoveLeft.setAnimationListener(new Animation.AnimationListener() {			
			@Override
			public void onAnimationStart(Animation animation) {
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}			
			@Override
			public void onAnimationEnd(Animation animation) {
				iFlagFrom = cur.getFlag();
				imgBase.setImageResource(iFlagFrom);
				sBaseIsoCode = cur.getIsoCode();
				textViewCodeFrom.setText(sBaseIsoCode);
				Animation animRightMoveRight = AnimationUtils.loadAnimation(
						getBaseContext(),
						R.anim.rr_move_right);
				animRightMoveRight.setDuration(400);
				rlFrom.startAnimation(animRightMoveRight);
				animRightMoveRight.setAnimationListener(new AnimationFlagsOver());
				storeBaseIsoCodesToPrefs(true, false);				
				updateListWithNewRates(ratesMap);
				updateEditTextTo();
				adapter.updateDecimals(preferences.getInt("numOfDecimals", GlobalConstants.iDefaultNumOfDecimals),
						preferences.getBoolean("checkboxShowSymbols_Key", true));
				adapter.updateCurrDetails(iCurrencyDetails);
				adapter.updateValues(!ratesMap.isEmpty());
				adapter.updateBaseCurrent(sBaseIsoCode);
				adapter.notifyDataSetChanged();
			}
		});		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case (iREORDER_ACTIVITY):
			if (resultCode == Activity.RESULT_OK) {
				// RESULT_OK without the extra counts as changed, since the default is true; a
				// cancel clears the flag. onRestart reads the flag.
				bMustUpdateRates = (data.getBooleanExtra(CHANGES_HAVE_BEEN_MADE, true)) ? true
						: false;
			}
			if (resultCode == Activity.RESULT_CANCELED)
				bMustUpdateRates = false;
			break;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// A long press makes the row the second currency; returning true consumes the press so
		// onItemClick does not also fire.
		if (!bIsAnimating && !bIsGetingRates           )
			changeSecondBaseCurrency(items.get(position).getCurrency());
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping a row makes it the base; both row actions are refused during a slide or fetch.
		if (!bIsAnimating && !bIsGetingRates           )
			changeBaseCurrency(items.get(position).getCurrency());		
	}
	
	private void clearRatesMap(){
		if (!ratesMap.isEmpty()) {
			ratesMap.clear();
		}
	}

	// Shows the cookie policy message once for the listed countries
	private void showNewPolicyWindow() {
		String myLocale = Locale.getDefault().getCountry();
		// The flag is set right after the dialog is shown, so the message appears at most once,
		// whatever the user picks, until preferences are cleared.
		if (preferences.getBoolean("GOOGLE_COOKIES_MESSAGE_SHOWN", false)) {
			return;
		}
		else if (myLocale.equalsIgnoreCase("IT") || myLocale.equalsIgnoreCase("GB")	|| myLocale.equalsIgnoreCase("FR")
				|| myLocale.equalsIgnoreCase("DE") || myLocale.equalsIgnoreCase("DK") || myLocale.equalsIgnoreCase("IE")
				|| myLocale.equalsIgnoreCase("ES") || myLocale.equalsIgnoreCase("HR") || myLocale.equalsIgnoreCase("LV")
				|| myLocale.equalsIgnoreCase("LT") || myLocale.equalsIgnoreCase("HU") || myLocale.equalsIgnoreCase("NL")
				|| myLocale.equalsIgnoreCase("PL") || myLocale.equalsIgnoreCase("PT") || myLocale.equalsIgnoreCase("SK")
				|| myLocale.equalsIgnoreCase("SI") || myLocale.equalsIgnoreCase("SE") || myLocale.equalsIgnoreCase("AT")
				|| myLocale.equalsIgnoreCase("CZ") || myLocale.equalsIgnoreCase("FI") || myLocale.equalsIgnoreCase("CH")
				|| myLocale.equalsIgnoreCase("BG") || myLocale.equalsIgnoreCase("LU") || myLocale.equalsIgnoreCase("RO")
				|| myLocale.equalsIgnoreCase("CY") || myLocale.equalsIgnoreCase("MT") || myLocale.equalsIgnoreCase("EE")
				|| myLocale.equalsIgnoreCase("BE") || myLocale.equalsIgnoreCase("GR")) {
                final SweetAlertDialog sd = new SweetAlertDialog(this, 0);
                sd.setTitleText(getBaseContext().getString(R.string.app_name) + " !", 0);
                sd.setContentText(getBaseContext().getString(R.string.CookieMainMessage), 0);
                sd.setCancelable(true);
                sd.setCanceledOnTouchOutside(false);
                sd.setConfirmText(getBaseContext().getString(R.string.gotIt), 0);
                sd.setCancelText(getBaseContext().getString(R.string.learmMore), 0);
                
                sd.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Learn more closes the dialog and opens the link resource in a viewer
                        // app; if no app can handle it, an error message is shown.
                        sweetAlertDialog.cancel();
                        String link = getBaseContext().getString(R.string.learmMoreLink);
                        try {
                            Intent browserIntent =
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            startActivity(browserIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getBaseContext(),
                                    getBaseContext().getString(R.string.ErrorOccured), Toast.LENGTH_LONG).show();

                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(getBaseContext(),
                                    getBaseContext().getString(R.string.ErrorOccured), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                });
                sd.show();
                preferences.edit().putBoolean("GOOGLE_COOKIES_MESSAGE_SHOWN", true).commit();
			}
	}
}
