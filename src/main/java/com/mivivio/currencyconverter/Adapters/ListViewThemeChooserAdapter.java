/*
 * Presents sample currency rows, each styled as one theme and font combination, and marks the
 * combination stored in SharedPreferences with a check icon. The constructor reads "listViewTheme"
 * and "listViewFont", which default to light and sans serif, and turns the pair into
 * iSelectedPosition. getView then styles each row by its position alone, so the row index encodes
 * the combination regardless of the saved settings. The currency items supply only the texts and
 * flags.
 */
package com.mivivio.currencyconverter.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivio.currencyconverter.R;
import com.mivivio.currencyconverter.SettingsActivity;
import com.mivivio.datatypes.TheCurrencies;

import java.util.ArrayList;

public class ListViewThemeChooserAdapter extends BaseAdapter 
{
	/**
	 * An instance field here, unlike the static inflaters in the other adapters.
	 */
	private LayoutInflater inflater = null;
	private Activity activity;
	private ArrayList<TheCurrencies> _items;
	int iListViewTheme;
	int iListViewFont;
	/**
	 * Stays at the int default 0, the light serif row, when the stored pair matches none of the
	 * four cases.
	 */
	int iSelectedPosition;
	
	
	// constructor
	public ListViewThemeChooserAdapter(
			Activity activity,
			ArrayList<TheCurrencies> items,SharedPreferences pref) 
	{		
		this.activity = activity;
		_items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		iListViewTheme = pref.getInt("listViewTheme", SettingsActivity.PREF_LISTVIEW_THEME_LIGHT);
		iListViewFont = pref.getInt("listViewFont", SettingsActivity.PREF_LISTVIEW_FONT_SANS);
		
		
		// The mapping matches getView: light serif is 0, light sans is 1, dark serif is 2, dark
		// sans is 3. For example, the defaults light and sans give position 1.
		if (iListViewTheme==SettingsActivity.PREF_LISTVIEW_THEME_LIGHT && iListViewFont==SettingsActivity.PREF_LISTVIEW_FONT_SANS)
			iSelectedPosition=1;
		else if (iListViewTheme==SettingsActivity.PREF_LISTVIEW_THEME_LIGHT && iListViewFont==SettingsActivity.PREF_LISTVIEW_FONT_SERIF)
			iSelectedPosition=0;
		
		else if (iListViewTheme==SettingsActivity.PREF_LISTVIEW_THEME_DARK && iListViewFont==SettingsActivity.PREF_LISTVIEW_FONT_SANS)
			iSelectedPosition=3;
		else if (iListViewTheme==SettingsActivity.PREF_LISTVIEW_THEME_DARK && iListViewFont==SettingsActivity.PREF_LISTVIEW_FONT_SERIF)
			iSelectedPosition=2;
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
		ImageView selected;
	}

	
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		View vi = convertView;
		ViewHolderSingle holder;
		if (convertView == null)
		{
			// inflater the view
			 vi = inflater.inflate(R.layout.listview_chooser_theme_row, null);
			// and calls the holder class
			holder = new ViewHolderSingle();
			
			//setting holder Ids
			holder.isoCode = (TextView) vi.findViewById(R.id.IsoCode);				
			holder.country = (TextView) vi.findViewById(R.id.Country);
			holder.flag_image = (ImageView) vi.findViewById(R.id.currency_flag);
			
			holder.selected = (ImageView) vi.findViewById(R.id.selected);
			
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolderSingle) vi.getTag();
		}
		final TheCurrencies data = _items.get(position);
		
	
		// Hiding the icon in every other row stops a recycled view from carrying a check mark onto
		// the wrong row.
		if (position == iSelectedPosition)
		{
			holder.selected.setImageResource(R.drawable.check_icon);
			holder.selected.setVisibility(View.VISIBLE);
		}
		else
			holder.selected.setVisibility(View.GONE);
		
		// Same text layout as the currency chooser: ISO code and currency, then country, a dash
		// and continent.
		holder.isoCode.setText(data.getIsoCode() + " " + data.getCurrency());
		holder.country.setText(data.getCountry() + "-" + data.getContinental());
		holder.flag_image.setImageResource(data.getFlag());
		
		// rows 0-1 show the light theme, rows 2-3 the dark theme; even rows serif, odd rows sans serif
		if (position < 2)
		{	vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_light_simple));
			// Light rows use the app's own black color resource, while dark rows use the platform
			// white.
			holder.isoCode.setTextColor(activity.getResources().getColor(R.color.black));
			holder.country.setTextColor(activity.getResources().getColor(R.color.black));
			if (position ==0)
			{
				holder.isoCode.setTypeface(Typeface.SERIF);
				holder.country.setTypeface(Typeface.SERIF);
			}
			else if (position ==1)
			{
				holder.isoCode.setTypeface(Typeface.SANS_SERIF);
				holder.country.setTypeface(Typeface.SANS_SERIF);
			}
			
		}
		else if (position >= 2)
		{	vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_dark_simple));
		
			// Dark rows set white text; light rows set black, so a recycled row is readable.
			holder.isoCode.setTextColor(activity.getResources().getColor(android.R.color.white));
			holder.country.setTextColor(activity.getResources().getColor(android.R.color.white));
			// Positions above 3 get the dark colours but neither typeface branch, so they keep the
			// typeface their view last had.
			if (position ==2)
			{
				holder.isoCode.setTypeface(Typeface.SERIF);
				holder.country.setTypeface(Typeface.SERIF);
			}
			else if (position ==3)
			{
				holder.isoCode.setTypeface(Typeface.SANS_SERIF);
				holder.country.setTypeface(Typeface.SANS_SERIF);
			}
		}		

		
		return vi;
	}

}
