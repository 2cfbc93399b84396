/*
 * Backs a list of single currency rows, each with a checkbox, and keeps each tick in the boxes map
 * keyed by ISO code so the state survives view recycling. A click listener on every checkbox
 * updates boxes and selectedCounter within the bounds in GlobalConstants. When a bound would be
 * crossed, it reverts the tick and shows a toast instead. The first accepted change sets
 * bChangesMade. The constructor starts with an empty map and a zero counter, so a caller that
 * preloads ticks into boxes must also set selectedCounter to match for the bounds to hold. The
 * theme and font given at construction set the colours and typefaces on each bind.
 */
package com.mivivio.currencyconverter.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.currencyconverter.R;
import com.mivivio.currencyconverter.SettingsActivity;
import com.mivivio.datatypes.TheCurrencies;

import java.util.ArrayList;
import java.util.HashMap;

public class CurrencyChooserAdapter extends BaseAdapter 
{

	/**
	 * Static, so each new adapter replaces the inflater that all instances use.
	 */
	private static LayoutInflater inflater = null;
	private Activity activity;
	private ArrayList<TheCurrencies> _items;

	public int _iTheme;
	public int _iFont;
	public int selectedCounter;
    public boolean bChangesMade;
	/**
	 * Maps ISO code to tick state. It is public, so callers can preload or read the current
	 * selection.
	 */
	public HashMap<String, Boolean> boxes;
			
	
	// constructor
	public CurrencyChooserAdapter(
			Activity activity,
			ArrayList<TheCurrencies> items, int iTheme, int iFont) 
	{
		this.activity = activity;
		_items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Counts accepted ticks and is compared against the minimum and maximum on every click.
		selectedCounter = 0;
		boxes = new HashMap<String,Boolean>();
		bChangesMade = false;
		_iTheme=iTheme;
		_iFont = iFont;
	}

	public int getCount() 
	{	
		return _items.size();
	}

	
	public Object getItem(int position)
	{
		return position;
	}

	
	public long getItemId(int position)
	{
		return position;
	}

	
	static class ViewHolderSingle
	{
		TextView isoCode; 
		TextView country;
		
		ImageView flag_image;
		CheckBox cbx;
	}

	
	
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		View vi = convertView;
		ViewHolderSingle holder;
		if (convertView == null)
		{
			// inflater the view
			vi = inflater.inflate(R.layout.currency_chooser_row, null);
			// and calls the holder class
			holder = new ViewHolderSingle();
			
			//setting holder Ids
			holder.isoCode = (TextView) vi.findViewById(R.id.IsoCode);				
			holder.country = (TextView) vi.findViewById(R.id.Country);
			holder.flag_image = (ImageView) vi.findViewById(R.id.currency_flag);
			holder.cbx = (CheckBox) vi.findViewById(R.id.checkBox1);
		
			
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolderSingle) vi.getTag();
		}
		final TheCurrencies data = _items.get(position);
		// A final reference to the holder lets the anonymous listener reach this row's checkbox.
		final ViewHolderSingle single = holder;
        
		
		
		// The upper text is the ISO code and currency name; the lower text is country, a dash,
		// then continent.
		holder.isoCode.setText(data.getIsoCode() + " " + data.getCurrency());
		holder.country.setText(data.getCountry() + "-" + data.getContinental());
		
			
			 // A stored entry restores the tick on a recycled view. The first bind of a code
			 // records false, so every code shown has an entry in boxes.
			 if (boxes.get(data.getIsoCode()) != null)
				 holder.cbx.setChecked(boxes.get(data.getIsoCode()));
			 else
			 {
				 holder.cbx.setChecked(false);
				 boxes.put(data.getIsoCode(),false);
			 }
		
		// keeps the selection between 2 and 20 currencies
		holder.cbx.setOnClickListener(new OnClickListener()
        {
        	@Override
        	public void onClick(View v)
        	{
        		 // A CheckBox toggles before onClick runs, so isChecked already gives the state
        		 // the user is asking for.
        		 if (single.cbx.isChecked())
        		 {
        			 // At the maximum, checking one more is undone and a toast shown.
        			 if(selectedCounter < GlobalConstants.iMAX_SELECTED_COINS)
        			 {
        				 // Example: with the counter one below the maximum, a tick is stored and
        				 // the counter reaches the maximum, so the next tick is undone with a
        				 // toast and boxes keeps false for that code.
        				 boxes.put(data.getIsoCode(), true);
                		 selectedCounter++;
                		// bChangesMade only ever moves from false to true; nothing here clears it.
                		if (!bChangesMade) bChangesMade = true;
        			 }
        			 else
        			 {
        				 Toast.makeText(activity.getBaseContext(),
                         		activity.getString(R.string.MaxSelectedCoinsReaches) + " : " + GlobalConstants.iMAX_SELECTED_COINS, Toast.LENGTH_SHORT).show();
                         single.cbx.setChecked(false); 
        			 }
                		 	
        		 }
                else
                {
                	// At the minimum, unchecking one is undone and a toast shown.
                	if (selectedCounter > GlobalConstants.iMIN_SELECTED_COINS)
                	{
            			 // Both the map and the counter change only when the bound allows it. A
            			 // refused untick sets the box back to checked and leaves boxes true.
            			 boxes.put(data.getIsoCode(), false);
                    	selectedCounter--;
                    	if (!bChangesMade) bChangesMade = true;
                	}
                	else
                	{
                		Toast.makeText(activity.getBaseContext(),
                        		activity.getString(R.string.MinSelectedCoinsReaches) + " : " + GlobalConstants.iMIN_SELECTED_COINS, Toast.LENGTH_SHORT).show();
                        single.cbx.setChecked(true); 
                	}     		 
                }
        	}
        });
		
		
		
		
		
		// Any theme other than light gets the dark selector and white text.
		if(_iTheme==SettingsActivity.PREF_LISTVIEW_THEME_LIGHT)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				vi.setBackground(activity.getResources().getDrawable(R.drawable.list_selector_light_simple));
			else vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_light_simple));
			holder.isoCode.setTextColor(activity.getResources().getColor(android.R.color.black));
			holder.country.setTextColor(activity.getResources().getColor(android.R.color.black));
		}
		else
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				vi.setBackground(activity.getResources().getDrawable(R.drawable.list_selector_dark_simple));
			else vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_dark_simple));

			holder.isoCode.setTextColor(activity.getResources().getColor(android.R.color.white));
			holder.country.setTextColor(activity.getResources().getColor(android.R.color.white));
		}
		
		
		// Any font value other than sans gets the serif typeface.
		if(_iFont==SettingsActivity.PREF_LISTVIEW_FONT_SANS)
		{
			holder.isoCode.setTypeface(Typeface.SANS_SERIF);
			holder.country.setTypeface(Typeface.SANS_SERIF);
		}
		else
		{
			holder.isoCode.setTypeface(Typeface.SERIF);
			holder.country.setTypeface(Typeface.SERIF);
		}
		
		holder.flag_image.setImageResource(data.getFlag());
		return vi;
	}

}
