/*
 * Backs a dialog list whose rows each show two currencies side by side, taken from
 * CurrencyChooserDoubleRow items, and records which half the user taps. Tapping either half stores
 * that currency in curSelected and dismisses the dialog passed to the constructor, so callers read
 * getCurrencySelected once the dialog has closed. Rows are recycled through a view holder kept in
 * the row's tag. Each getView call rebinds the texts, flags, click listeners and light or dark
 * colours, so nothing from a reused row's previous position is left showing.
 */
package com.mivivio.currencyconverter.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivio.currencyconverter.R;
import com.mivivio.currencyconverter.SettingsActivity;
import com.mivivio.datatypes.CurrencyChooserDoubleRow;
import com.mivivio.datatypes.TheCurrencies;

import java.util.ArrayList;

public class BaseCurrencyChooserAdapter extends BaseAdapter 
{

	/**
	 * Static, so every adapter instance shares one inflater and each constructor call replaces it.
	 */
	private static LayoutInflater inflater = null;
	private Activity activity;
	private ArrayList<CurrencyChooserDoubleRow> _items;
	private Dialog _dlg;
	/**
	 * Written only by the two half-row click listeners; the constructor starts it at null.
	 */
	private TheCurrencies curSelected;
	public int _iTheme;
	public int _iFont;
	public int selectedCounter;
	public boolean bChangesMade;
	
	
	// constructor
	public BaseCurrencyChooserAdapter(
			Activity activity,
			ArrayList<CurrencyChooserDoubleRow> items, int iTheme, int iFont, Dialog dlg) 
	{
		this.activity = activity;
		_items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_iTheme=iTheme;
		_iFont = iFont;
		_dlg = dlg;
		curSelected = null;
		
		
	}

	public TheCurrencies getCurrencySelected()
	{
		// Null until a half of some row has been tapped.
		return this.curSelected;
	}
	
	public int getCount() 
	{
		return _items.size();
	}

	
	/**
	 * Returns the position itself as an Integer, not the double row stored at that position.
	 */
	public Object getItem(int position)
	{
		return position;
	}

	
	public long getItemId(int position)
	{
		return position;
	}

	
	/**
	 * Caches the views of both halves so a recycled row skips the findViewById lookups.
	 */
	static class ViewHolderSingle
	{
		TextView isoCode1; 
		TextView country1;
		ImageView flag_image1;
		
		TextView isoCode2; 
		TextView country2;
		ImageView flag_image2;
		
		RelativeLayout rlLeft;
		RelativeLayout rlRight;
	}

	
	
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		View vi = convertView;
		ViewHolderSingle holder;
		// A null convertView means the list has no view to reuse, so a new row is inflated and its
		// holder is attached as the tag.
		if (convertView == null)
		{
			// inflater the view
			vi = inflater.inflate(R.layout.base_currency_chooser_row, null);
			// and calls the holder class
			holder = new ViewHolderSingle();
			
			//setting holder Ids
			holder.isoCode1 = (TextView) vi.findViewById(R.id.IsoCode1);				
			holder.country1 = (TextView) vi.findViewById(R.id.Country1);
			holder.flag_image1 = (ImageView) vi.findViewById(R.id.currency_flag1);
			
			holder.isoCode2 = (TextView) vi.findViewById(R.id.IsoCode2);				
			holder.country2 = (TextView) vi.findViewById(R.id.Country2);
			holder.flag_image2 = (ImageView) vi.findViewById(R.id.currency_flag2);
			
			holder.rlLeft = (RelativeLayout) vi.findViewById(R.id.leftSide);
			holder.rlRight = (RelativeLayout) vi.findViewById(R.id.rightSide);
			
			
			
			
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolderSingle) vi.getTag();
		}
		// Both halves of the row come from the same double-row item at this position.
		final TheCurrencies data1 = _items.get(position).getItem1();
		final TheCurrencies data2 = _items.get(position).getItem2();
		
		// Listeners are attached again on every bind because a recycled view may now show another
		// position. The captured final data1 and data2 tie each click to the currencies shown
		// right now.
		holder.rlLeft.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				curSelected = data1;		
				_dlg.dismiss();
			}
		});
		holder.rlRight.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				curSelected = data2;		
				_dlg.dismiss();
			}
		});
		
		// The upper text is the ISO code, two spaces, then the country; the lower text is the
		// capital.
		holder.isoCode1.setText(data1.getIsoCode() + "  " + data1.getCountry());
		holder.country1.setText(data1.getCapital());
		holder.isoCode2.setText(data2.getIsoCode() + "  " + data2.getCountry());
		holder.country2.setText(data2.getCapital());
		holder.flag_image1.setImageResource(data1.getFlag());		
		holder.flag_image2.setImageResource(data2.getFlag());
		 
		// Any theme value other than the light constant takes the dark branch.
		if(_iTheme==SettingsActivity.PREF_LISTVIEW_THEME_LIGHT)
		{
			// setBackground exists only from Jelly Bean on, and older versions fall back to
			// setBackgroundDrawable. The version check is why the NewApi lint warning is
			// suppressed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				vi.setBackground(activity.getResources().getDrawable(R.drawable.list_selector_light_simple));
			else vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_light_simple));
			
			holder.isoCode1.setTextColor(activity.getResources().getColor(android.R.color.black));
			holder.country1.setTextColor(activity.getResources().getColor(android.R.color.black));
			holder.isoCode2.setTextColor(activity.getResources().getColor(android.R.color.black));
			holder.country2.setTextColor(activity.getResources().getColor(android.R.color.black));
		
		}
		else
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				vi.setBackground(activity.getResources().getDrawable(R.drawable.list_selector_dark_simple));
			else vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_dark_simple));
				
			holder.isoCode1.setTextColor(activity.getResources().getColor(android.R.color.white));
			holder.country1.setTextColor(activity.getResources().getColor(android.R.color.white));
			holder.isoCode2.setTextColor(activity.getResources().getColor(android.R.color.white));
			holder.country2.setTextColor(activity.getResources().getColor(android.R.color.white));

		}
		
		return vi;
	}

}
