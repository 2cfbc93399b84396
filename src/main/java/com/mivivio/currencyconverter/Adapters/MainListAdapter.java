/*
 * Binds a list of TheCurrenciesOrder items to ListView rows. Each row shows the currency code and
 * name, its flag, its symbol as text or an image, an amount equal to _factor times the item's
 * rate, and an optional rate line. Display settings live in fields set by the constructor and the
 * update/set methods, and getView reads them every time it draws a row, so a change appears only
 * in rows drawn afterwards. Rows are recycled: each inflated row keeps a ViewHolderSingle in its
 * tag, so child views are looked up once.
 */
package com.mivivio.currencyconverter.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivio.currencyconverter.Global.GlobalConstants;
import com.mivivio.currencyconverter.Global.GlobalUtilities;
import com.mivivio.currencyconverter.R;
import com.mivivio.currencyconverter.SettingsActivity;
import com.mivivio.datatypes.TheCurrencies;
import com.mivivio.datatypes.TheCurrenciesOrder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MainListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Static, so each new adapter replaces the inflater that every instance of this class uses.
     */
    private static LayoutInflater inflater=null;
    public int _iTheme;
    public int _iFont;
    /**
     * Multiplier applied to each item's rate in getView; for example, factor 2 and rate 1.5 show
     * 3, formatted to the current number of decimals.
     */
    private float _factor;
    /**
     * Chooses which SettingsActivity PREF_CURRENCY_DETAIL_* form the rate line takes. A value
     * matching none of them leaves a recycled row's previous rate-line text and visibility
     * unchanged.
     */
    int _iCurrDetail;
    boolean _bDisplaySymbols;
    /**
     * When false, the result is blanked and the "= value" parts of the rate line are left out,
     * while codes and the base still show.
     */
    boolean _bUpdateValues;
    private ArrayList<TheCurrenciesOrder> _items;
    /**
     * Used both to build formatter and in the "%.Nf" patterns of the rate line, so both show the
     * same number of decimals.
     */
    int _iNumOfDecimals;
    DecimalFormat formatter;
    /**
     * Base currency code, placed in the rate line next to the item's own code.
     */
    private String _sBase;

    public MainListAdapter(Activity a, ArrayList<TheCurrenciesOrder> items, int iTheme, int iFont, float fFactor,int iCurrDetail, boolean bUpdateValues, String sBase) {
        activity = a;
        _items = items;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _iTheme =iTheme;
        _iFont = iFont;
        _factor =fFactor;
        _iNumOfDecimals =GlobalConstants.iDefaultNumOfDecimals;
        _iCurrDetail = iCurrDetail;
        _bDisplaySymbols =true;
        _bUpdateValues = bUpdateValues;
        // formatter is still null here, so updateFormatter receives null on this first call.
        formatter = GlobalUtilities.updateFormatter(_iNumOfDecimals,formatter);
        _sBase=sBase;
    }

    public void updateBaseCurrent(String sCur){
        _sBase = sCur;
    }

    public void updateValues(boolean update){
        _bUpdateValues = update;
    }
    /**
     * Rebuilds formatter together with the decimal count so the result and the rate line stay in
     * step.
     */
    public void updateDecimals(int iNumOfDecimals, boolean bDisplaySymbols){
         _iNumOfDecimals = iNumOfDecimals;
        _bDisplaySymbols = bDisplaySymbols;
        formatter = GlobalUtilities.updateFormatter(_iNumOfDecimals,formatter);
    }

    public void updateCurrDetails(int iCurrDetails){
        _iCurrDetail = iCurrDetails;
    }

    public void setFactor(float factor){
        _factor=factor;
    }
    public void updateTheme(int theme){
        _iTheme = theme;
    }

    public void updateFont(int font){
        _iFont = font;
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the TheCurrenciesOrder, so callers must read _items themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    static class ViewHolderSingle {

        TextView isoCodeCurrency;
        TextView result;
        TextView symbol;
        TextView simpleConvert;
        ImageView flag_image;
        ImageView img_symbol;
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolderSingle holder;

        // A null convertView means no recycled row is available, so a new one is inflated without
        // a parent and given a holder.
        if (convertView == null) {
            //If it is not recycled, inflate it from xml
            vi = inflater.inflate(R.layout.mainlist_row, null);
            //Populate the holder
            holder = new ViewHolderSingle();
            holder.isoCodeCurrency=(TextView)vi.findViewById(R.id.IsoCode_Currency);
            holder.flag_image=(ImageView)vi.findViewById(R.id.currency_flag);
            holder.result=(TextView)vi.findViewById(R.id.textViewResult);
            holder.symbol=(TextView)vi.findViewById(R.id.Currency_Symbol);
            holder.simpleConvert = (TextView)vi.findViewById(R.id.SimpleConvertRate);
            holder.img_symbol=(ImageView)vi.findViewById(R.id.img_symbol);
            //Assign it as the tag to be used later
            vi.setTag(holder);
        }
        else
            holder = (ViewHolderSingle)vi.getTag();

        TheCurrencies data=_items.get(position).getCurrency();

        // Every branch sets both the text symbol and the image visibility, because a recycled row
        // still carries the previous currency's state. A sign starting with "-" is treated as a
        // drawable key for the current theme, and any other sign is shown as text.
        if (!_bDisplaySymbols){
            holder.symbol.setText("");
            holder.img_symbol.setVisibility(View.GONE);
        }
        else if (!data.getSign().startsWith("-")) {
            holder.symbol.setText(data.getSign());
            holder.img_symbol.setVisibility(View.GONE);
        } else {
            int iSymbol = GlobalUtilities.getSignDrawable(data.getSign(), _iTheme);
            // -1 means no drawable for this sign, so the image stays hidden and no sign is shown.
            if (iSymbol==-1) {
                holder.symbol.setText("");
                holder.img_symbol.setVisibility(View.GONE);
            } else {
                holder.symbol.setText("");
                holder.img_symbol.setImageResource(iSymbol);
                holder.img_symbol.setVisibility(View.VISIBLE);
            }
        }
        holder.isoCodeCurrency.setText(data.getIsoCode() + " - " + data.getCurrency());
        // For example, factor 10 and rate 0.9 show 9 through formatter.
        holder.result.setText(_bUpdateValues ? formatter.format(_factor * _items.get(position).getRate()) : "");

        // With base USD, code EUR, rate 0.9 and 2 decimals, the three detail forms give "1 EUR =
        // 1.11 USD", "1 USD = 0.90 EUR" and, with factor 10, "10.0 EUR = 11.11 USD". The rate-only
        // form hides the line.
        if (_iCurrDetail==SettingsActivity.PREF_CURRENCY_DETAIL_RATEONLY) {
            holder.simpleConvert.setText("");
            holder.simpleConvert.setVisibility(View.GONE);
        } else if (_iCurrDetail==SettingsActivity.PREF_CURRENCY_DETAIL_RATE_AND_UNIT_INVSERSE) {
            holder.simpleConvert.setText("1 " + data.getIsoCode() + (_bUpdateValues ? " = " + String.format("%." + _iNumOfDecimals + "f", 1 / _items.get(position).getRate()) : "") + " " + _sBase);
            holder.simpleConvert.setVisibility(View.VISIBLE);
        } else if (_iCurrDetail==SettingsActivity.PREF_CURRENCY_DETAIL_RATE_AND_UNIT_CONVERSION) {
            holder.simpleConvert.setText("1 " + _sBase + (_bUpdateValues ? " = " + String.format("%." + _iNumOfDecimals + "f", _items.get(position).getRate()) : "") + " " + data.getIsoCode());
            holder.simpleConvert.setVisibility(View.VISIBLE);
        } else if (_iCurrDetail==SettingsActivity.PREF_CURRENCY_DETAIL_RATE_AND_INVSERSE) {
            // _factor is concatenated as a float, so a factor of 10 appears as "10.0".
            holder.simpleConvert.setText(_factor +" "+ data.getIsoCode() + (_bUpdateValues ? " = " + String.format("%." + _iNumOfDecimals + "f", _factor / _items.get(position).getRate()) : "") + " " + _sBase);
            holder.simpleConvert.setVisibility(View.VISIBLE);
        }

        // Any theme other than light gets the dark background and white text.
        if (_iTheme ==SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
            // setBackground exists only from API 16; older devices use setBackgroundDrawable,
            // which is also why NewApi is suppressed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                vi.setBackground(activity.getResources().getDrawable(R.drawable.list_selector_light_simple));
            } else {
                vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_light_simple));
            }
            holder.isoCodeCurrency.setTextColor(activity.getResources().getColor(android.R.color.black));
            holder.result.setTextColor(activity.getResources().getColor(android.R.color.black));
            holder.symbol.setTextColor(activity.getResources().getColor(android.R.color.black));
            holder.simpleConvert.setTextColor(activity.getResources().getColor(android.R.color.black));
        } else {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                vi.setBackground(activity.getResources().getDrawable(R.drawable.list_selector_dark_simple));
            } else {
                vi.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.list_selector_dark_simple));
            }
            holder.isoCodeCurrency.setTextColor(activity.getResources().getColor(android.R.color.white));
            holder.result.setTextColor(activity.getResources().getColor(android.R.color.white));
            holder.symbol.setTextColor(activity.getResources().getColor(android.R.color.white));
            holder.simpleConvert.setTextColor(activity.getResources().getColor(android.R.color.white));
        }

        // Font 2 is sans-serif, anything else serif
        if (_iFont==SettingsActivity.PREF_LISTVIEW_FONT_SANS){
            holder.isoCodeCurrency.setTypeface(Typeface.SANS_SERIF);
            holder.result.setTypeface(Typeface.SANS_SERIF);
            holder.symbol.setTypeface(Typeface.SANS_SERIF);
            holder.simpleConvert.setTypeface(Typeface.SANS_SERIF);
        } else {
            holder.isoCodeCurrency.setTypeface(Typeface.SERIF);
            holder.result.setTypeface(Typeface.SERIF);
            holder.symbol.setTypeface(Typeface.SERIF);
            holder.simpleConvert.setTypeface(Typeface.SERIF);
        }

        holder.flag_image.setImageResource(data.getFlag());

        // On a freshly inflated row, result has not been laid out yet, so its height is 0 at this
        // point.
        if (holder.img_symbol.getVisibility()== View.VISIBLE) {
            holder.img_symbol.getLayoutParams().height = holder.result.getHeight();
        }
        return vi;
    }
}
