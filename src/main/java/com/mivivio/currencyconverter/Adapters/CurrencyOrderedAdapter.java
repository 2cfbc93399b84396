package com.mivivio.currencyconverter.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivio.currencyconverter.R;
import com.mivivio.currencyconverter.SettingsActivity;
import com.mivivio.currencyconverter.testdrag.DynamicListView;
import com.mivivio.datatypes.TheCurrencies;
import com.mivivio.datatypes.TheCurrenciesOrder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per selected currency (flag, ISO code, currency name) in the list theme and font, for
 * the reorder screen. Ids follow the ISO code, so a row keeps its id while it is dragged.
 */
public class CurrencyOrderedAdapter extends BaseAdapter 
{
	private static LayoutInflater inflater = null;
	private Activity activity;
	private ArrayList<TheCurrenciesOrder> _items;
	int _iTheme;
	int _iFont;
	DynamicListView _listView;
	boolean _bChanges;
	HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();
	
	
	public CurrencyOrderedAdapter(Activity a, ArrayList<TheCurrenciesOrder> items, int iTheme, int iFont, DynamicListView listView) 
	{
		activity = a;
		_items = items;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_iTheme = iTheme;
		_iFont = iFont;
		_listView = listView;
		_bChanges = false;
		updateHashMap();
	}
	
	// Call after the list has been refilled, so each ISO code has an id.
	public void updateHashMap()
	{
		mIdMap.clear();
		for (int i = 0; i < _items.size(); i++)
			mIdMap.put(_items.get(i).getCurrency().getIsoCode(), i);
	}
	
	public boolean hasChanges()
	{
		return _bChanges;
	}
	
	public void setAdapterChanges(boolean bChanges)
	{
		_bChanges = bChanges;
	}

	public int getCount() 
	{	
		return _items.size();
	}
	
	public Object getItem(int position)
	{
		return _items.get(position);
	}
	
	public long getItemId(int position)
	{
		return mIdMap.get(_items.get(position).getCurrency().getIsoCode());
	}
	
	@Override
	public boolean hasStableIds()
	{
		return true;
	}
	
	static class ViewHolderSingle
	{
		TextView isoCode; 
		TextView currency;
		ImageView flag_image;
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View vi = convertView;
		ViewHolderSingle holder;
		if (convertView == null)
		{
			vi = inflater.inflate(R.layout.listview_chooser_theme_row, null);
			holder = new ViewHolderSingle();
			holder.isoCode = (TextView) vi.findViewById(R.id.IsoCode);				
			holder.currency = (TextView) vi.findViewById(R.id.Country);
			holder.flag_image = (ImageView) vi.findViewById(R.id.currency_flag);
			// The check mark of the theme chooser is not used here.
			vi.findViewById(R.id.selected).setVisibility(View.GONE);
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolderSingle) vi.getTag();
		}
		TheCurrencies data = _items.get(position).getCurrency();
		
		holder.isoCode.setText(data.getIsoCode());
		holder.currency.setText(data.getCurrency());
		holder.flag_image.setImageResource(data.getFlag());
		
		// Theme 1 is light, anything else dark
		if (_iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT)
		{
			vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_light_simple));
			holder.isoCode.setTextColor(activity.getResources().getColor(android.R.color.black));
			holder.currency.setTextColor(activity.getResources().getColor(android.R.color.black));
		}
		else
		{
			vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_dark_simple));
			holder.isoCode.setTextColor(activity.getResources().getColor(android.R.color.white));
			holder.currency.setTextColor(activity.getResources().getColor(android.R.color.white));
		}
		
		// Font 2 is sans-serif, anything else serif
		if (_iFont == SettingsActivity.PREF_LISTVIEW_FONT_SANS)
		{
			holder.isoCode.setTypeface(Typeface.SANS_SERIF);
			holder.currency.setTypeface(Typeface.SANS_SERIF);
		}
		else
		{
			holder.isoCode.setTypeface(Typeface.SERIF);
			holder.currency.setTypeface(Typeface.SERIF);
		}
		
		// The row being dragged is shown faded until it is dropped.
		vi.setAlpha(position == _listView.getMobilePosition() ? 0.4f : 1f);
		return vi;
	}
}
