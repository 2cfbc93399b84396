/*
 * Shows the user's selected currencies in a draggable list so they can be reordered, and writes
 * the chosen order back to the database. onCreate reads theme and font preferences, opens the
 * database, fills `items` through refreshItems and hands that same list to both the adapter and
 * the DynamicListView, so drag moves land in the list that updateFavoritesOrder saves. Pending
 * edits are tracked by listView.getChanges(), adapter.hasChanges() and bMustRefreshOnRestart,
 * which is set when the currency chooser returns. Back, Up and launching the chooser check these
 * flags to decide whether to save, and the result intent reports "changesHaveBeenMade" to the
 * caller. An ad banner is loaded only when Google Play Services is available, and it follows the
 * activity lifecycle.
 */
package com.mivivio.currencyconverter.testdrag;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.currencyconverter.Adapters.CurrencyOrderedAdapter;
import com.mivivio.currencyconverter.Database.DBAdapter;
import com.mivivio.currencyconverter.Dialog.DetailsDialog;
import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.currencyconverter.Global.GlobalMethodsIsoCodeList;
import com.mivivio.currencyconverter.Global.GlobalUtilities;
import com.mivivio.currencyconverter.R;
import com.mivivio.currencyconverter.SettingsActivity;
import com.mivivio.currencyconverter.utilities.CurrencyFavoriteOrder;
import com.mivivio.datatypes.TheCurrencies;
import com.mivivio.datatypes.TheCurrenciesOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ListViewDraggingAnimation extends ActionBarActivity {
	/**
	 * The same list object is shared with the adapter and with listView through setCheeseList,
	 * which is why refreshItems clears and refills it in place instead of replacing it.
	 */
	ArrayList<TheCurrenciesOrder> items = new ArrayList<TheCurrenciesOrder>();
	
	DynamicListView listView;
	CurrencyOrderedAdapter adapter;
	
	Button btnAddRemove; 
	
	DBAdapter db; 
	
	/**
	 * Request code sent with the chooser intent, so that onActivityResult can tell that result
	 * apart.
	 */
	public final static int iCURRENCY_CHOOSER_ACTIVITY  = 1; 
	
	/** ------------ UI related -------------- */
    int iListViewTheme; 
    int iListViewFont;
    
    SharedPreferences preferences;
	
	// google AD banner
	private AdView adView; 
	
	// To indicate a change has been made for a layout refresh
	boolean bMustRefreshOnRestart; 
	    
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_view);
		
		bMustRefreshOnRestart = false; 
		
		btnAddRemove = (Button) findViewById(R.id.btnAddRemoveCoins);
		btnAddRemove.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				startCurrencyChooserActivity();
			} });


        // Missing preference keys fall back to the light theme and the sans font.
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());  
 
		// Retrieve the UI parameters  
		iListViewTheme = preferences.getInt("listViewTheme", SettingsActivity.PREF_LISTVIEW_THEME_LIGHT);
		iListViewFont = preferences.getInt("listViewFont", SettingsActivity.PREF_LISTVIEW_FONT_SANS);
		// Has to run after btnAddRemove is found and iListViewTheme is read, because it uses both.
		updateButtonTheme();
		
        LinearLayout bodylayout = (LinearLayout) findViewById(R.id.rl);
        // Any theme value other than light gets a black background.
        if (iListViewTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT){
        	bodylayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
        else{
        	bodylayout.setBackgroundColor(getResources().getColor(android.R.color.black));
        }
        // -------------------------------------   
		
		 // The ActionBar
		GlobalUtilities.initActionBar(this, iListViewTheme, getString(R.string.currencyOrderTitle), 
				getString(R.string.currencyOrderSubtitle), true);
		
		// A fresh list is built before refreshItems and the adapter, so both refer to this
		// instance from here on.
		items = new ArrayList<TheCurrenciesOrder>();

		/** ----- Populate the list with the current coin selection and order ------ */ 
		db = DBAdapter.getInstance(getBaseContext());
		db.open();	
		
		// Get the View pointer
		listView = (DynamicListView) findViewById(R.id.listview);
		// Set dynamic list items now ... 
		refreshItems(); 
		// Define a new adapter
		adapter = new CurrencyOrderedAdapter(this, items, iListViewTheme, iListViewFont, listView);
		
		// In order to save the current state, "pass"  the list to the DynamicList 
		listView.setCheeseList(items);
		
		// Listview 		
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// The banner is set up only when Play Services reports SUCCESS; otherwise adView stays
		// null, which is why the lifecycle methods check it.
		int connectionStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
		if (connectionStatus == ConnectionResult.SUCCESS){
			adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build(); 
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {				
					adView.setVisibility(View.VISIBLE);
					try{
						adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					}
					catch(Exception e){
						adView.setBackgroundColor(Color.BLACK);	
					}				
				} 
				@Override
				public void onAdFailedToLoad(int errorCode) {
					// A failed load hides the view only if it is not already visible, so a banner
					// that loaded earlier stays on screen after a later failed refresh.
					if (adView.getVisibility() != View.VISIBLE){						
							adView.setVisibility(View.GONE);
					}
				}} 
            ); 
		} 	
	}
	
	/**
	 * Rebuilds `items` from the database. Each selected row maps its ISO code to its stored order;
	 * for example, rows (USD,2) and (EUR,1) give {USD:2, EUR:1}. The currency catalogue is
	 * filtered to the favourite codes, each currency is wrapped with its order from that map, and
	 * the result is sorted with CurrencyFavoriteOrder.
	 */
	private void refreshItems() {
		ArrayList<String> isoFavCodes = new ArrayList<String>();
		                    	
		// Will use it to order currencies
		HashMap<String, Integer> orderCur = new HashMap<String, Integer>(); 
		
		// Get the selected currencies 
     	Cursor c = db.getSelectedCoins(GlobalConstants.COIN_IS_SELECTED, true);
    	// Rows are read by absolute position, so the cursor's starting position does not matter.
    	for (int i = 0; i < c.getCount(); i++){  
    		c.moveToPosition(i); 
    		String sIsoCode = c.getString(c.getColumnIndex("_id")); 
    		int iKey = c.getInt(c.getColumnIndex("selectedCoinOrder"));
    		
    		// Rows with NO_ISOCODE_SELECTED as id still go into the order map but are kept out of the favorites
    		// list.
    		if (!GlobalConstants.NO_ISOCODE_SELECTED.equals(sIsoCode)){
    			isoFavCodes.add(sIsoCode); 
    		}
    		orderCur.put(sIsoCode, iKey);
    	} 
    	if (c != null){
    		c.close();  
    	}
		
		// Update the coins to be converted, now filter the names 
 		ArrayList<TheCurrencies> currencies = GlobalMethodsIsoCodeList.getAllCountryCurrenciesFilteredIsoCodeList(getBaseContext(), isoFavCodes); 
    	
 		// Clean up the list items if not empty
 		if (!isoFavCodes.isEmpty()){
 			isoFavCodes.clear(); 
 		}
 		// Cleared in place so the adapter and listView, which hold this same list, see the new
 		// contents.
 		if (!items.isEmpty()){
        	items.clear();
		}
 		
        for (int i = 0; i < currencies.size(); i++)
        	items.add(new TheCurrenciesOrder(currencies.get(i), orderCur.get(currencies.get(i).getIsoCode())));     
        
        // Clean up the currencies list if not empty
 		if (!currencies.isEmpty()){
 			currencies.clear(); 
 		}
 		
        // Order the list 
        Collections.sort(items, new CurrencyFavoriteOrder()); 
	}
	
	/**
	 * Replaces the whole selection with the current list order, using 1-based positions; for
	 * example, [EUR, USD, GBP] is stored as EUR=1, USD=2, GBP=3. The order comes only from each
	 * item's index in `items`, which drag moves rearrange.
	 */
	private void updateFavoritesOrder(){
		// First, update selected currencies
		db.deleteSelectedCoins(); 
		for (int i = 0; i < items.size(); i++){ 
			db.insertSelectedCoin(items.get(i).getCurrency().getIsoCode(), GlobalConstants.COIN_IS_SELECTED, (i + 1));
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onRestart()
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		// Reloads only after the chooser has reported changes. refreshItems runs first so that
		// updateHashMap and the redraw work from the new list.
		if (bMustRefreshOnRestart){
			
			// Update the changes we made!!!!!
			refreshItems();
			/** --------------------------------------------- */  
			
			// And apply list changes to the adapter ... 
			adapter.updateHashMap();
			adapter.notifyDataSetChanged();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() {
		Log.d("onStop DragNDropListActivity", "onStop DragNDropListActivity");
		super.onStop();
		
	}
	
	/**
	 * Must be called before finish() so the calling activity receives the flag.
	 */
	private void returnIfChangesMade(boolean bChanges){
		Intent returnIntent = new Intent();
		returnIntent.putExtra("changesHaveBeenMade", bChanges);
		setResult(RESULT_OK,returnIntent);	
	}
	
	@Override
	public void onBackPressed(){
		// Adapter changes alone don't prompt once bMustRefreshOnRestart is set, because
		// onActivityResult marks the adapter as changed after the chooser returns and the list is
		// then reloaded from the database.
		if (listView.getChanges() || (adapter.hasChanges() && !bMustRefreshOnRestart)){
			final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getString(R.string.dialogSaveChangesTitle));
			alertDialog.setMessage(getString(R.string.dialogSaveChangesMessage));
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.setIcon(R.drawable.question);
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Yes), new DialogInterface.OnClickListener() {
					   		public void onClick(DialogInterface dialog, int id) {
					   			updateFavoritesOrder();
					   			alertDialog.cancel();
					   			// Yes saves the order and reports true if any of the three flags
					   			// is set.
					   			returnIfChangesMade(listView.getChanges() || adapter.hasChanges() || bMustRefreshOnRestart);
					   			finish();
					   		}});
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.No), new DialogInterface.OnClickListener() {
					   		public void onClick(DialogInterface dialog, int id) {
					   			alertDialog.cancel();
					   			// No drops unsaved reordering but still reports changes made
					   			// through the chooser, because those are what the list was
					   			// reloaded from.
					   			returnIfChangesMade(bMustRefreshOnRestart);
					   			finish();
					   		}});
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.Cancel), new DialogInterface.OnClickListener() {
							// Cancel only closes the dialog and stays on this screen.
							public void onClick(DialogInterface dialog, int id) {
								alertDialog.cancel();
							}
						}); 	
			alertDialog.show();
		}
		else{
			returnIfChangesMade(bMustRefreshOnRestart);
        	super.onBackPressed();	
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    
	        // Respond to the action bar's Up/Home button
	    	case android.R.id.home:
	    		// Unlike Back, Up saves pending changes without asking.
	    		if (listView.getChanges() || adapter.hasChanges()){
					updateFavoritesOrder(); 
				}
	    		returnIfChangesMade(listView.getChanges() || adapter.hasChanges() || bMustRefreshOnRestart);
	    		finish(); 
	    		return true;
	    	case R.id.menu_choose:
	    		startCurrencyChooserActivity(); 
	    		return true;
	    	case R.id.menu_info: 
	    		// A local list of help-step strings that hides the `items` field within this case.
	    		ArrayList<String>           items = new ArrayList<String>();
				items.add( getResources().getString(R.string.orderStep1) );
				items.add( getResources().getString(R.string.orderStepNew) );
				items.add( getResources().getString(R.string.orderStep3) );				
				new DetailsDialog(this, items, getString(R.string.currencyOrderTitle));
	    		return true; 
	        	
	    }
	    return super.onOptionsItemSelected(item);
	}	
	
	private void startCurrencyChooserActivity(){
		// Pending drag changes are saved before leaving because onRestart's refreshItems reloads
		// from the database and would otherwise lose them. The flags are then cleared so this
		// order does not count as unsaved if the chooser changes nothing.
		if (listView.getChanges() || adapter.hasChanges()){
			updateFavoritesOrder();
			// Reset edit mode right away in case we didn't chose a new currency (changes made were different from zero)
			listView.updateListViewChanges(false);
			adapter.setAdapterChanges(false);
		}
		Intent iChoose = new Intent("com.mivivio.currencyconverter.CurrencyChooserActivity");
        startActivityForResult(iChoose, iCURRENCY_CHOOSER_ACTIVITY);
	}
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu items for use in the action bar
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.order_currency_menu, menu);
	    return true;
	} 
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == iCURRENCY_CHOOSER_ACTIVITY){
			if(resultCode == RESULT_OK){
				if (!bMustRefreshOnRestart){
					// Once true, the flag stays true for the rest of the activity, and a result
					// with no extra counts as a change.
					bMustRefreshOnRestart = (data.getBooleanExtra("changesHaveBeenMade", true));
				} 
				// Set the adapter to edit mode 
				adapter.setAdapterChanges(bMustRefreshOnRestart);
				// Will refresh layout (from db) when resuming from the Activity
			}
		}
	} 
	
	@SuppressLint("NewApi")
	private void updateButtonTheme(){
		if (iListViewTheme == SettingsActivity.PREF_LISTVIEW_THEME_DARK){ // dark theme: light button
			// setBackground needs API 16 (Jelly Bean); older devices use the deprecated
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
				btnAddRemove.setBackground(getResources().getDrawable(R.drawable.button_theme_back_light));	
			}
			else{
			    btnAddRemove.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_theme_back_light));
			}
			btnAddRemove.setTextColor(getResources().getColor(R.color.black));
		}
	    else{  // light theme: dark button
	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
	    		btnAddRemove.setBackground(getResources().getDrawable(R.drawable.button_theme_back_dark));
			}
			else{
				btnAddRemove.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_theme_back_dark));
			}
			btnAddRemove.setTextColor(getResources().getColor(R.color.white));  
		}		
	}
	
	/** ----------------- Ad Banner related ------------------- */
	// Called when leaving the activity
    @Override
    public void onPause() {
    	// adView is null when Play Services was unavailable in onCreate.
    	if (adView != null){
    		adView.pause();	
    	}
        super.onPause();
    }
      
    // Called when returning to the activity
    @Override
    public void onResume() {
    	super.onResume();
    	if (adView != null){
    		adView.resume();	
    	}
    }
	
    @Override
	public void finish() {
        super.finish();
        // Every exit path ends here, so each one gets the slide-out-right animation.
        overridePendingTransition(0, R.anim.anim_slide_out_right);
    }

    // Called before the activity is destroyed
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	if (adView != null){
    		adView.destroy();	
    	}
    }	
}
