/*
 * Shows a list of step texts, each beside a numbered step image picked by its row position. The
 * text comes straight from the string list at that position. Rows are recycled through a view
 * holder kept in the row's tag.
 */
package com.mivivio.currencyconverter.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivio.currencyconverter.R;

import java.util.ArrayList;

public class DetailsStepAdapter extends BaseAdapter 
{

	/**
	 * Static, so every instance shares one inflater and each constructor call replaces it.
	 */
	private static LayoutInflater inflater = null;
	private Context _con;
	private ArrayList<String> _items;
	public int _iTheme;
	public int _iFont;
	public int selectedCounter;
	
	public DetailsStepAdapter(
			Context con,
			ArrayList<String> items) 
	{
		_con = con;
		_items = items;
		// The inflater comes from the context passed in; the layout inflates without a parent.
		inflater = (LayoutInflater) _con
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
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
		TextView txtStep; 
		ImageView imgStep;		
	}

	
	
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		View vi = convertView;
		ViewHolderSingle holder;
		if (convertView == null)
		{
			// inflater the view
			vi = inflater.inflate(R.layout.details_data_row, null);
			// and calls the holder class
			holder = new ViewHolderSingle();
			
			//setting holder Ids
			holder.txtStep = (TextView) vi.findViewById(R.id.txtStep);  
			holder.imgStep = (ImageView) vi.findViewById(R.id.imgStep);
			
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolderSingle) vi.getTag();
		}
		
		
		
	
			// The string at a given index is that row's step text, so the list order fixes the
			// step numbering.
			holder.txtStep.setText(_items.get(position));
			
			
			// Positions 0 to 8 map to step_1 through step_9. For position 9 or higher, no branch
			// runs and the image view keeps whatever it last showed.
			if (position == 0) holder.imgStep.setImageResource(R.drawable.step_1);
			else if (position == 1) holder.imgStep.setImageResource(R.drawable.step_2);
			else if (position == 2) holder.imgStep.setImageResource(R.drawable.step_3);
			else if (position == 3) holder.imgStep.setImageResource(R.drawable.step_4);
			else if (position == 4) holder.imgStep.setImageResource(R.drawable.step_5);
			else if (position == 5) holder.imgStep.setImageResource(R.drawable.step_6);
			else if (position == 6) holder.imgStep.setImageResource(R.drawable.step_7);
			else if (position == 7) holder.imgStep.setImageResource(R.drawable.step_8);
			else if (position == 8) holder.imgStep.setImageResource(R.drawable.step_9);
	
	
		return vi;
	}

}
