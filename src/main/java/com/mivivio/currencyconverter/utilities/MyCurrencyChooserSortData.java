/*
 * Comparator for currency lists whose sort key is fixed at construction: iCURRENCY_SORTING
 * compares currency names, iISO_CODE_SORTING compares ISO codes, and iPOPULARITY_SORTING and every
 * other value compare country names. A true reverse flag multiplies each result by -1, flipping
 * the order.
 */
package com.mivivio.currencyconverter.utilities;

import com.mivivio.datatypes.TheCurrencies;

import java.util.Comparator;

public class MyCurrencyChooserSortData implements Comparator<TheCurrencies> {

	public static final int iPOPULARITY_SORTING = 1;
	public static final int iCURRENCY_SORTING = 2;
	public static final int iISO_CODE_SORTING = 3;
	public static final int iCOUNTRY_SORTING = 4;
	public static final int iCOINS_SELECTED = 5;

	public static final int iCHOOSE_ALL_COINS = 3;
	public static final int iCHOOSE_SELECTED_COINS = 1;
	public static final int iCHOOSE_UNSELECTED_COINS = 2;

	
	private int _iFilter;
	boolean _bReverse;
	public MyCurrencyChooserSortData(int iFilter,boolean bReverse){
		_iFilter = iFilter;
		_bReverse = bReverse;
	}
	public int compare(TheCurrencies arg0, TheCurrencies arg1) {
		// Example: country "Chile" against "Brazil" gives a positive result, which reversal turns
		// negative, so Chile then sorts first.
		int factor = 1;
		if(_bReverse==true)
		{
			factor = -1;
		}
		if(_iFilter==iPOPULARITY_SORTING){
			return (arg0.getCountry().compareTo(arg1.getCountry()))*factor;
		}else if(_iFilter==iCURRENCY_SORTING){
			return (arg0.getCurrency().compareTo(arg1.getCurrency()))*factor;
		}else if(_iFilter==iISO_CODE_SORTING){
			return (arg0.getIsoCode().compareTo(arg1.getIsoCode()))*factor;
		}else{
			return (arg0.getCountry().compareTo(arg1.getCountry()))*factor;
		}
		
	}
	
}
