/*
 * Shows every currency in a list with tick boxes so the user can choose, filter, search and sort
 * currencies, then write the ticked set back to the database in order. onCreate loads and sorts
 * the currencies. It then fills adapter.boxes (ISO code to ticked) and orderHashMap (ISO code to
 * stored order), either from the saved instance state or from the database's selected coins. The
 * sort buttons, the search field's text watcher and the quick-action menu all rebuild the shared
 * currencies list in place and then call notifyDataSetChanged. iCurrentSortingApplied and
 * iCurrentCoinsSelection record which view is current. Back, up and save either ask through a
 * dialog or save on a worker thread, then set a result carrying changesHaveBeenMade and finish.
 */
package com.mivivio.currencyconverter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.currencyconverter.ActionItems.ActionItem;
import com.mivivio.currencyconverter.ActionItems.QuickAction;
import com.mivivio.currencyconverter.Adapters.CurrencyChooserAdapter;
import com.mivivio.currencyconverter.Database.DBAdapter;
import com.mivivio.currencyconverter.Dialog.DetailsDialog;
import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.currencyconverter.Global.GlobalMethods;
import com.mivivio.currencyconverter.Global.GlobalMethodsIsoCodeList;
import com.mivivio.currencyconverter.Global.GlobalMethodsIsoCodeSearch;
import com.mivivio.currencyconverter.Global.GlobalUtilities;
import com.mivivio.currencyconverter.utilities.MyCurrencyChooserSortData;
import com.mivivio.datatypes.TheCurrencies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The fields below are shared by onCreate, the inner listeners and the lifecycle callbacks, so a
 * change in one place affects the others.
 */
public class CurrencyChooserActivity extends ActionBarActivity {

	DBAdapter db;
	CurrencyChooserAdapter adapter;
	/**
	 * Filters and sorts clear and refill this same instance, each followed by
	 * adapter.notifyDataSetChanged(); it is only reassigned once, in onCreate, before the adapter
	 * is built from it.
	 */
	private ArrayList<TheCurrencies> currencies = new ArrayList<TheCurrencies>();
	/**
	 * Written by the quick-action listener and reset by the text watcher; the sort buttons read it
	 * to decide which set of coins to rebuild.
	 */
	int iCurrentCoinsSelection; // 1: selected Coins, 2: unselected coins, 3: all coins
	// HashMaps
	private String theHashMapCodes = "HashMapCodes";
	/**
	 * Bundle keys for two pairs of parallel arrays: codes with choices, and codes-order with
	 * order-order. The same index in each pair belongs to one coin.
	 */
	private String theHashMapChoices = "HashMapChoices";
	private String theHashMapCodesOrder = "HashMapCodesOrder";
	private String theHashMapOrderOrder = "HashMapOrderOrder";
	// booleans
	private String sSelectedCounter = "CHECK_BOXES_SELECTED";
	/**
	 * The same literal is also used as the extra name in the result intent.
	 */
	private String sCHANGES_HAVE_BEEN_MADE = "changesHaveBeenMade";
	/**
	 * Toggled only by the search menu item; true while the search views are visible.
	 */
	boolean bSearchPanelShown = false;
	// for the search panel
	RelativeLayout rl;
	LinearLayout ll;
	EditText editText;
	/**
	 * Gate for the text watcher. Code that calls editText.setText("") sets it false first, so
	 * clearing the field does not reload the list, then sets it true again. It stays false until
	 * the end of onCreate.
	 */
	boolean bEditTextToSearch;
	public static final String PREFERENCE_SELECTED_COINS_ADDED_DATABASE =  "selectedCoinsAddedToDatabase";
	SharedPreferences preferences;
	// listview
	private ListView listView;
	// for the quick actions menu
	ActionItem allItem, selectedItem, unSelectedItem;
	QuickAction mQuickAction;
	// buttons
	Button btnIsoCode, btnCurrency, btnSelected;
	/**
	 * True means ascending: the arrow is down_arrow and the comparator is given false as its
	 * second argument.
	 */
	boolean bIsoCodeAsc = true, bCurrencyAsc = true;
	int iCurrentSortingApplied; // 2: sort by currency, 3: sort by iso code
	
	/**
	 * ISO code to its stored selectedCoinOrder. Its insertion order is the order in which
	 * saveSelectedCoinsAndFinish writes the still-ticked coins first.
	 */
	LinkedHashMap<String, Integer> orderHashMap = new LinkedHashMap<String, Integer>();

	@SuppressLint("NewApi")
	@Override
 	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (savedInstanceState == null) // this is for the animation to show
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		
		setContentView(R.layout.currencychooserlist);
		
		// Theme and font come from the default preferences, falling back to the SettingsActivity
		// light theme and sans font.
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		final int iListViewTheme = preferences.getInt("listViewTheme", SettingsActivity.PREF_LISTVIEW_THEME_LIGHT);
		final int iListViewFont = preferences.getInt("listViewFont", SettingsActivity.PREF_LISTVIEW_FONT_SANS);
		
		LinearLayout bodylayout = (LinearLayout) findViewById (R.id.ll);
		
		bodylayout.setBackgroundColor(getResources().getColor(android.R.color.white));
		
		GlobalUtilities.initActionBar(this, iListViewTheme, getString(R.string.currencyChooserTitle), getString(R.string.currencyChooserSubTitle), true);
		
		// The shared database instance is opened here and used by the cursor below and by the save
		// thread.
		db = DBAdapter.getInstance(getBaseContext());
		db.open();
		
		if (!orderHashMap.isEmpty())
			orderHashMap.clear();
		
		// all coins your are going to show
		iCurrentCoinsSelection = MyCurrencyChooserSortData.iCHOOSE_ALL_COINS;
		
		rl = (RelativeLayout)findViewById(R.id.RelativeLayoutSeach);			// the relative layout container
		ll = (LinearLayout)findViewById(R.id.LinearLayoutSeach);				// the linear layout with 2 divs
		editText = (EditText)findViewById(R.id.editText);						// EditText to enter Iso Code
		btnIsoCode = (Button) findViewById(R.id.buttonIsoCode);					// Button Iso Code
			// Each button gets its own listener instance holding a choice constant, and onClick
			// branches on that constant.
			btnIsoCode.setOnClickListener(new TheButtonsClickListeners(MyCurrencyChooserSortData.iISO_CODE_SORTING));
		btnCurrency = (Button) findViewById(R.id.buttonCurrency);				// Button currency
			btnCurrency.setOnClickListener(new TheButtonsClickListeners(MyCurrencyChooserSortData.iCURRENCY_SORTING));
		btnSelected = (Button) findViewById(R.id.buttonSelected);				// Button selected coins
			btnSelected.setOnClickListener(new TheButtonsClickListeners(MyCurrencyChooserSortData.iCOINS_SELECTED));
		editText.addTextChangedListener(new EditTextChangeListener());

		// populate the list view
		listView = (ListView) findViewById(R.id.listCurChooser);
		
		// fill the currencies array with all countries currencies
		currencies = GlobalMethods.getAllCountryCurrenciesFilteredCurrency(getBaseContext(), "-50", true);
		// first sort by iso code
		Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iISO_CODE_SORTING, false));
		// set the green arrow for Iso Code, by default all the coins are sorted by IsoCode
		updateButtonColor(MyCurrencyChooserSortData.iISO_CODE_SORTING);
		// Assigned only after updateButtonColor, because that method compares the requested choice
		// with the sorting currently applied.
		iCurrentSortingApplied = MyCurrencyChooserSortData.iISO_CODE_SORTING;
		
		// From here on the list must be changed in place, not reassigned.
		adapter = new CurrencyChooserAdapter(this, currencies, iListViewTheme, iListViewFont);			
		
		// if savedInstanceState is NOT null, populate boxes with the data there
		if (savedInstanceState != null) {
			//then you need to restore all the arrayLists and booleans
			adapter.selectedCounter = savedInstanceState.getInt(sSelectedCounter);
			// Restores the counters written by onSaveInstanceState.
			adapter.bChangesMade = savedInstanceState.getBoolean(sCHANGES_HAVE_BEEN_MADE);
			
			// These arrays are aligned by index: choices[i] is the tick state of SelectedCoins[i].
			// Every listed currency is reset to false first, so a code missing from the saved
			// arrays ends up unticked.
			boolean choices[] = savedInstanceState.getBooleanArray(theHashMapChoices);
			String SelectedCoins[] = savedInstanceState.getStringArray(theHashMapCodes);
			// first set everything to false
			for (int j = 0; j < currencies.size(); j++)
				adapter.boxes.put(currencies.get(j).getIsoCode(), false);
			// now loop through and restore the saved boxes
			for (int i = 0; i < SelectedCoins.length; i++)
				adapter.boxes.put(SelectedCoins[i], choices[i]);
			
			// Restored in saved order, so the LinkedHashMap keeps the sequence it had before the
			// state was saved.
			int orderOrder[] = savedInstanceState.getIntArray(theHashMapOrderOrder);
			SelectedCoins = savedInstanceState.getStringArray(theHashMapCodesOrder);
			
			for (int i = 0; i < SelectedCoins.length; i++)
				orderHashMap.put(SelectedCoins[i], orderOrder[i]);
		} 
		// savedInstanceState is null
		else if (savedInstanceState == null) {

			// One row per selected coin; the row count becomes selectedCounter. For example, rows
			// (EUR, 1) and (USD, 2) tick EUR and USD and give orderHashMap {EUR=1, USD=2}.
			Cursor c = db.getSelectedCoins(GlobalConstants.COIN_IS_SELECTED, true);
			
			adapter.selectedCounter = c.getCount();
			
			// first set everything to false
			for (int j = 0; j < currencies.size(); j++)
				adapter.boxes.put(currencies.get(j).getIsoCode(), false);
			// now loop through and add only the true boxes selected
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToPosition(i);
				adapter.boxes.put(c.getString(c.getColumnIndex("_id")), true);
				orderHashMap.put(c.getString(c.getColumnIndex("_id")), c.getInt(c.getColumnIndex("selectedCoinOrder")));
			}
			if (c != null) {
				c.close();
			}
			
		}

		// Attached only after boxes holds an entry for every currency.
		listView.setAdapter(adapter);
		
		// the quick actions to show
		initQuickActions();
		
		// allow searching from now on
		bEditTextToSearch = true;
		
		// The ad is loaded only when Play Services reports SUCCESS; otherwise adView stays null.
		int connectionStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
		
		// adView is only assigned in this branch, which is why
		// onResume, onPause and onDestroy check it for null.
		if (connectionStatus == ConnectionResult.SUCCESS) {
		      // Look up the AdView as a resource and load a request.
		      adView = (AdView) findViewById(R.id.adView);
		      AdRequest adRequest = new AdRequest.Builder().build();
		      adView.loadAd(adRequest);
		      
		      adView.setAdListener(new AdListener() {
		          @Override
		          public void onAdLoaded() {
		        	  // The view is made visible only once an ad has actually loaded.
		        	  adView.setVisibility(View.VISIBLE);
		        	  try {
		        		  // if this works, it seems some ads keep displayed even if i close the app, so bu setting
		        		  // transparent to this instead of just keep showing them
		        		  adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		        	  } catch (Exception e) {
		        		  // else, just set a black background, and if there is one again, it will be black
		        		  adView.setBackgroundColor(Color.BLACK);
		        	  }
		          }
		 
		          @Override
		          public void onAdFailedToLoad(int errorCode) {
		        	  // An ad that is already showing stays visible when a later load fails; a
		        	  // view that never showed an ad is removed from the layout.
		        	  if (adView.getVisibility() != View.VISIBLE)
		        		  adView.setVisibility(View.GONE);
		          }
		      });
	  }
	}
	
	// create updated arrays of currencies which are selected or not selected
	private void updateCurrenciesSelectedCoins(boolean bSelectedCoins) {
		// Collects the codes whose box equals the flag, then appends their currencies. It adds
		// rather than replaces, so callers clear currencies first. For example, with boxes
		// {EUR=true, USD=false, GBP=true} and true, it appends EUR and GBP in key-set order,
		// unsorted.
		Set<String> set = adapter.boxes.keySet();
		ArrayList<String> IsoCodes = new ArrayList<String>();
		for (String s:set) {
			if (adapter.boxes.get(s) == bSelectedCoins) {
				IsoCodes.add(s);
			}
		}
		// fill the currencies array with all countries currencies
		currencies.addAll(GlobalMethodsIsoCodeList.getAllCountryCurrenciesFilteredIsoCodeList(getBaseContext(), IsoCodes));
		if (!IsoCodes.isEmpty())
			IsoCodes.clear();
	}

	/**
	 * Built once; the same three items are added to each new QuickAction created when the
	 * selection button is pressed.
	 */
	private void initQuickActions() {
        allItem = new ActionItem(MyCurrencyChooserSortData.iCHOOSE_ALL_COINS, getString(R.string.actionItemAllCoins), getResources().getDrawable(R.drawable.all_coins));
        selectedItem = new ActionItem(MyCurrencyChooserSortData.iCHOOSE_SELECTED_COINS, getString(R.string.actionItemSelectedCoins), getResources().getDrawable(R.drawable.selected_coins));
        unSelectedItem = new ActionItem(MyCurrencyChooserSortData.iCHOOSE_UNSELECTED_COINS, getString(R.string.actionItemUnselectedCoins), getResources().getDrawable(R.drawable.unselected_coins));
	}

	/**
	 * Builds the list to store in two passes, replaces the table's selected rows, then posts
	 * finish back through a Handler created on the calling thread. For example, orderHashMap
	 * {USD=1, EUR=2} with boxes {EUR=true, GBP=true, USD=false} gives [EUR, GBP], stored as EUR
	 * with order 1 and GBP with order 2.
	 */
	private void saveSelectedCoinsAndFinish() {

		// The thread reads copies of the maps, so a rotation's onDestroy, which clears both maps,
		// or a box ticked meanwhile does not change the selection being written.
		final HashMap<String, Boolean> boxes = new HashMap<String, Boolean>(adapter.boxes);
		final Set<String> set = boxes.keySet();
		final Set<String> setOrder = new LinkedHashMap<String, Integer>(orderHashMap).keySet();
		
		final Handler handler = new Handler();
		
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				final ArrayList<String> initFavCodes = new ArrayList<String>();
				
				// First pass: coins in their previously stored order, skipping any that are now
				// unticked.
				for (String s:setOrder) {
					if (boxes.get(s)) {
						initFavCodes.add(s);
					}
				}
				
				// Second pass: newly ticked coins are appended after the kept ones; the contains
				// check prevents a code from being added twice.
				for (String s:set) {
					if (boxes.get(s) && !initFavCodes.contains(s)) {
						initFavCodes.add(s);
					}
				}
				
				
				// Deleting first means the table ends up holding exactly initFavCodes. Positions
				// come from the list index, so gaps left by removed coins close up.
				db.deleteSelectedCoins();

				for (int i = 0; i < initFavCodes.size(); i++) 
					db.insertSelectedCoin(initFavCodes.get(i), GlobalConstants.COIN_IS_SELECTED, (i+1));

				if (!initFavCodes.isEmpty())
					initFavCodes.clear();
				
				Intent returnIntent = new Intent();
				// Read from the adapter at this moment, not taken from the copies made before the
				// thread started.
				returnIntent.putExtra("changesHaveBeenMade", adapter.bChangesMade);
				setResult(RESULT_OK, returnIntent);
				
				// finish is posted to the thread that created the handler, rather than called from
				// the worker thread.
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						CurrencyChooserActivity.this.finish();						
					}
				});
			}
		});
		
		thread.start();
	}
	
	/**
	 * Assigned only in onCreate when Play Services is available.
	 */
	private AdView adView;
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The watcher is turned off while the field is cleared, so the reset does not reload the
		// list.
		bEditTextToSearch = false;
		editText.setText("");
		if (!currencies.isEmpty())
			currencies.clear();
		if (!adapter.boxes.isEmpty())
			adapter.boxes.clear();
		if (!orderHashMap.isEmpty())
			orderHashMap.clear();
		
		if (adView != null)
			adView.destroy();
		
		bEditTextToSearch = true;
	}
	
	@Override
    public void onResume() {
		super.onResume();
      // The ad is paused and resumed with the activity, but only if it was created.
      if (adView != null) {
        adView.resume();
      }
    }
    @Override
    public void onPause() {
    	if (adView != null) {
    		adView.pause();
    	}
	    super.onPause();
    }
	   
    // restoring booleans, arrays... by making the app keep the states of booleans. boxes...
    @Override
    protected void onSaveInstanceState(Bundle outState) {
          // this method can be used to make the app remember a boolean. you just put the ket which is a string. if you want to actually
          // restore the boolean, you have to do that in the onCreate. look at the onCreate and you should be able to find it.
    	// first boxes
    	outState.putInt(sSelectedCounter, adapter.selectedCounter);
    	
    	// A Bundle stores arrays, not maps, so each map is flattened into parallel arrays, with k
    	// keeping both arrays of a pair aligned. For example, {EUR=true, USD=false} gives codes
    	// [EUR, USD] and choices [true, false], in key-set order.
    	boolean choices[] = new boolean[adapter.boxes.size()];
    	String SelectedCoins[] = new String[adapter.boxes.size()];

    	Set<String> set = adapter.boxes.keySet();
    	int k = 0;
    	for (String s:set) {
    		choices[k] = adapter.boxes.get(s);
    		SelectedCoins[k] = s;
    		k++;
    	}  
    	
    	int orderOrder[] = new int[orderHashMap.size()];
    	String order[] = new String[orderHashMap.size()];

    	// The set variable is reused here for the order map.
    	set = orderHashMap.keySet();
    	k = 0;
    	for (String s:set) {
    		orderOrder[k] = orderHashMap.get(s);
    		order[k] = s;
    		k++;
    	} 
    	
    	outState.putIntArray(theHashMapOrderOrder, orderOrder);
    	outState.putStringArray(theHashMapCodesOrder, order);
    	
    	outState.putBooleanArray(theHashMapChoices, choices);
    	outState.putStringArray(theHashMapCodes, SelectedCoins);
    	
    	// then booleans
    	outState.putBoolean(sCHANGES_HAVE_BEEN_MADE, adapter.bChangesMade);
    	// call to super
    	super.onSaveInstanceState(outState);
    }    

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated menu be shown.
		getMenuInflater().inflate(R.menu.currency_chooser_menu, menu);
		
		return true;
	}
	
	// needed to be able to access the alertDialog inside the code!
	private void makeAlertDialog() {
		// Declared final so the button listeners can cancel this dialog instance.
		final AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getString(R.string.dialogSaveChangesTitle));
		alertDialog.setMessage(getString(R.string.dialogSaveChangesMessage));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setIcon(R.drawable.question);
    	// Yes saves on the worker thread, which also sets the result and finishes.
    	alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Yes), new DialogInterface.OnClickListener() {
    	   public void onClick(DialogInterface dialog, int id) {
    		   saveSelectedCoinsAndFinish();
               alertDialog.cancel();
    	   }
    	});
    	// No discards the edits: the result is reported as unchanged and the activity closes
    	// without writing to the database.
    	alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.No), new DialogInterface.OnClickListener() {
    	   public void onClick(DialogInterface dialog, int id) {
    		   alertDialog.cancel();
           	  Intent returnIntent = new Intent();
           	  returnIntent.putExtra("changesHaveBeenMade", false);
           	  setResult(RESULT_OK, returnIntent);
           	  finish();
    	   }
    	});
    	// Cancel only closes the dialog and keeps the user on this screen.
    	alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.Cancel), new DialogInterface.OnClickListener() {
     	   public void onClick(DialogInterface dialog, int id) {
     		  alertDialog.cancel();
   	   }
   	});
   	alertDialog.show();
	}

	@Override
	public void onBackPressed() {
	      // Without changes the default back handling runs, which ends in the overridden finish
	      // and its exit animation.
	      if (adapter.bChangesMade)
	    	 makeAlertDialog();
	      else
	    	 super.onBackPressed();
	}
	
	@Override
	public void finish() {
		// Every exit path (back, up, save and the dialog buttons) goes through here, so all of
		// them get the slide-out animation.
		super.finish();
		// this is for the animation to display
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Up behaves like back, except that without changes it finishes directly.
		switch (item.getItemId()) {
		case android.R.id.home://this is the up button
			if (adapter.bChangesMade)
				makeAlertDialog();
	    	else
				finish();
			return true;
		case R.id.seachMenu:
		    // Both layouts are shown or hidden together, and focus moves to the search field only
		    // when opening. Hiding does not clear the text.
		    if (!bSearchPanelShown) {
		    	bSearchPanelShown = true;
		    	rl.setVisibility(View.VISIBLE);
		    	ll.setVisibility(View.VISIBLE);
		    	editText.requestFocusFromTouch();
		    } else {
		    	bSearchPanelShown = false;
		    	rl.setVisibility(View.GONE);
		    	ll.setVisibility(View.GONE);
		    }
			return true;
		case R.id.saveSelectedCoins: // RETURN TO MAIN
			// Without changes the activity finishes without calling setResult here.
			if (adapter.bChangesMade)
				saveSelectedCoinsAndFinish();
			else
				finish();
			return true;
		case R.id.infoMenu:
			// info menu
			ArrayList<String> items = new ArrayList<String>();
			items.add(getResources().getString(R.string.chooserStep1));
			items.add(getResources().getString(R.string.chooserStep2));
			items.add(getResources().getString(R.string.chooserStep3));
			items.add(getResources().getString(R.string.chooserStep4));
			items.add(getResources().getString(R.string.chooserStep5));
			// Built with the five step strings and a title; no reference to the dialog is kept.
			new DetailsDialog(this, items, getString(R.string.currencyOrderTitle));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	

	/**
	 * Only afterTextChanged does any work: each edit while the gate is open resets the filter to
	 * all coins and reloads the list from the search text. The reloaded list is not sorted here.
	 */
	private class EditTextChangeListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			if (bEditTextToSearch) {
				// if not already set to all coins 
				if (!btnSelected.getText().toString().trim().equals(getString(R.string.AllCoins))) {
					btnSelected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.all_coins), null, null, null);
					btnSelected.setText(R.string.AllCoins);
					iCurrentCoinsSelection = MyCurrencyChooserSortData.iCHOOSE_ALL_COINS;
				}
				
				if (!currencies.isEmpty())
					currencies.clear();
				if (iCurrentSortingApplied == MyCurrencyChooserSortData.iISO_CODE_SORTING) {
					// Empty text reloads the full list. Any other text is trimmed and upper-cased
					// before the ISO search, so " usd" is searched as "USD".
					if (s.toString().equals(""))
						currencies.addAll(GlobalMethods.getAllCountryCurrenciesFilteredCurrency(getBaseContext(), "-50", true));
					else
						currencies.addAll(GlobalMethodsIsoCodeSearch.getAllCountryCurrenciesFilteredIsoCode(getBaseContext(), s.toString().trim().toUpperCase()));
					adapter.notifyDataSetChanged();
				} else if (iCurrentSortingApplied == MyCurrencyChooserSortData.iCURRENCY_SORTING) {
					if (s.toString().equals(""))
						currencies.addAll(GlobalMethods.getAllCountryCurrenciesFilteredCurrency(getBaseContext(), "-50", true));
					else
						currencies.addAll(GlobalMethods.getAllCountryCurrenciesFilteredCurrency(getBaseContext(), s.toString().trim(), false));
					adapter.notifyDataSetChanged();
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
	
	/**
	 * Replaces the list with all, ticked or unticked coins, then updates the selection button's
	 * icon and label and records the choice. None of these branches re-sorts the list.
	 */
	private class ActionMenusListener implements QuickAction.OnActionItemClickListener	{
		
		public ActionMenusListener(){
			
		}

		@Override
		public void onItemClick(QuickAction source, int pos, int actionId) {
	
			// The action ids match those given to the ActionItems in initQuickActions.
			if (actionId == MyCurrencyChooserSortData.iCHOOSE_ALL_COINS) {
				if (!currencies.isEmpty())
					currencies.clear();
				currencies.addAll(GlobalMethods.getAllCountryCurrenciesFilteredCurrency(getBaseContext(), "-50", true));
				
				adapter.notifyDataSetChanged();;
				btnSelected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.all_coins), null, null, null);
				btnSelected.setText(R.string.AllCoins);
				iCurrentCoinsSelection = MyCurrencyChooserSortData.iCHOOSE_ALL_COINS;
			}
			else if (actionId == MyCurrencyChooserSortData.iCHOOSE_SELECTED_COINS) {
				if (!currencies.isEmpty())
					currencies.clear();
								
				// The list was cleared just above because this helper appends.
				updateCurrenciesSelectedCoins(true);
				
				adapter.notifyDataSetChanged();
				btnSelected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selected_coins), null, null, null);
				btnSelected.setText(R.string.SelectedCoins);
				iCurrentCoinsSelection = MyCurrencyChooserSortData.iCHOOSE_SELECTED_COINS;
			} else if (actionId == MyCurrencyChooserSortData.iCHOOSE_UNSELECTED_COINS) {
				if (!currencies.isEmpty())
					currencies.clear();
				
				updateCurrenciesSelectedCoins(false);
				
				adapter.notifyDataSetChanged();;
				btnSelected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.unselected_coins), null, null, null);
				btnSelected.setText(R.string.UnselectedCoins);
				iCurrentCoinsSelection = MyCurrencyChooserSortData.iCHOOSE_UNSELECTED_COINS;
			}
		}
	}
	
	// set the green arrow
	private void updateButtonColor(int iChoice) {
		if (iChoice == MyCurrencyChooserSortData.iISO_CODE_SORTING) {
			if (iCurrentSortingApplied != MyCurrencyChooserSortData.iISO_CODE_SORTING) {
				btnIsoCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.sort_inner_press_bottom));
				btnCurrency.setBackgroundDrawable(getResources().getDrawable(R.drawable.sort_button_background));
			}
		} else if (iChoice == MyCurrencyChooserSortData.iCURRENCY_SORTING) {
			if (iCurrentSortingApplied != MyCurrencyChooserSortData.iCURRENCY_SORTING) {
				btnCurrency.setBackgroundDrawable(getResources().getDrawable(R.drawable.sort_inner_press_bottom));
				btnIsoCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.sort_button_background));
			}
		}
	}
	 
	// make the app sort the currencies, by currency iso code ..., or selected currencies, unselected currencies
	private class TheButtonsClickListeners implements android.view.View.OnClickListener {
		
		/**
		 * Fixed when the listener is created; it selects the branch in onClick.
		 */
		int _iChoice = 0;
		
		public TheButtonsClickListeners(int iChoice) {
			_iChoice = iChoice;
		}
		
		@Override
		public void onClick(View v) {
			
			if (_iChoice == MyCurrencyChooserSortData.iISO_CODE_SORTING) { // iso code
				// The watcher is disabled so that clearing the search text does not reload the
				// list; it is re-enabled at the end of the branch.
				bEditTextToSearch = false;
				editText.setText("");
				updateButtonColor(MyCurrencyChooserSortData.iISO_CODE_SORTING);
				// Switching to this column rebuilds the list for the current coin filter, sorted
				// with a false second argument, and sets its flag and arrow back to ascending.
				// Pressing the already active column only flips the direction.
				if (iCurrentSortingApplied != MyCurrencyChooserSortData.iISO_CODE_SORTING) {
					bIsoCodeAsc = true;
					btnIsoCode.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_arrow), null, null, null);
					
					if (!currencies.isEmpty())
						currencies.clear();
					
					if (iCurrentCoinsSelection == MyCurrencyChooserSortData.iCHOOSE_ALL_COINS) {
						currencies.addAll(GlobalMethods.getAllCountryCurrenciesFilteredCurrency(getBaseContext(), "-50", true));
						Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iISO_CODE_SORTING, false));
					} else if (iCurrentCoinsSelection == MyCurrencyChooserSortData.iCHOOSE_SELECTED_COINS) {
						
						updateCurrenciesSelectedCoins(true);
						
						Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iISO_CODE_SORTING, false));
					} else if (iCurrentCoinsSelection == MyCurrencyChooserSortData.iCHOOSE_UNSELECTED_COINS) {
						
						updateCurrenciesSelectedCoins(false);
						
						Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iISO_CODE_SORTING, false));
					}
				} else {
					// Pressing the active column toggles the direction. For example, ascending
					// becomes false with an up_arrow and a comparator given true; pressing again
					// restores the down_arrow and false.
					if (bIsoCodeAsc) {
						bIsoCodeAsc = false;
						btnIsoCode.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_arrow), null, null, null);
					} else {
						bIsoCodeAsc = true;
						btnIsoCode.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_arrow), null, null, null);
					}
					// Sorts the current contents in place, so a filtered set stays filtered.
					Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iISO_CODE_SORTING, bIsoCodeAsc ? false : true));
				}
				adapter.notifyDataSetChanged();
				iCurrentSortingApplied = MyCurrencyChooserSortData.iISO_CODE_SORTING;
				bEditTextToSearch = true;
			} else if (_iChoice == MyCurrencyChooserSortData.iCURRENCY_SORTING) { // currency
				// Mirrors the ISO branch for the currency column, using bCurrencyAsc and the
				// currency comparator.
				bEditTextToSearch = false;
				editText.setText("");
				updateButtonColor(MyCurrencyChooserSortData.iCURRENCY_SORTING);
				if (iCurrentSortingApplied != MyCurrencyChooserSortData.iCURRENCY_SORTING) {
					bCurrencyAsc = true;
					btnCurrency.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_arrow), null, null, null);
					
					if (!currencies.isEmpty())
						currencies.clear();
					
					if (iCurrentCoinsSelection == MyCurrencyChooserSortData.iCHOOSE_ALL_COINS) {
						currencies.addAll(GlobalMethods.getAllCountryCurrenciesFilteredCurrency(getBaseContext(), "-50", true));
						Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iCURRENCY_SORTING, false));
					} else if (iCurrentCoinsSelection == MyCurrencyChooserSortData.iCHOOSE_SELECTED_COINS) {
						
						updateCurrenciesSelectedCoins(true);

						Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iCURRENCY_SORTING, false));
					} else if (iCurrentCoinsSelection == MyCurrencyChooserSortData.iCHOOSE_UNSELECTED_COINS) {
						
						updateCurrenciesSelectedCoins(false);
						
						Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iCURRENCY_SORTING, false));
					}
				} else {
					if (bCurrencyAsc) {
						bCurrencyAsc = false;
						btnCurrency.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_arrow), null, null, null);
					} else {
						bCurrencyAsc = true;
						btnCurrency.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_arrow), null, null, null);
					}
					// As in the ISO branch, an ascending flag passes false to the comparator and a
					// descending flag passes true.
					Collections.sort(currencies, new MyCurrencyChooserSortData(MyCurrencyChooserSortData.iCURRENCY_SORTING, bCurrencyAsc ? false : true));
				}
				adapter.notifyDataSetChanged();
				iCurrentSortingApplied = MyCurrencyChooserSortData.iCURRENCY_SORTING;
				bEditTextToSearch = true;
			} else if (_iChoice == MyCurrencyChooserSortData.iCOINS_SELECTED) { // selected, unselected, all coins
				// Clears any search, then shows a fresh QuickAction anchored to the pressed
				// button. The chosen item is handled later by ActionMenusListener, and the gate is
				// reopened as soon as show returns.
				bEditTextToSearch = false;
				editText.setText("");
				ActionMenusListener actionMenusListener = new ActionMenusListener();
				mQuickAction = new QuickAction(getBaseContext());
				mQuickAction.addActionItem(allItem);
				mQuickAction.addActionItem(selectedItem);
				mQuickAction.addActionItem(unSelectedItem);
				mQuickAction.setOnActionItemClickListener(actionMenusListener);
				mQuickAction.show(v);
				bEditTextToSearch = true;
			}
		}

	}
}
