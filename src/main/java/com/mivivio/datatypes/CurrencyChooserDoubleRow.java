/*
 * Holds two currencies together so both can be passed around as one row object.
 */
package com.mivivio.datatypes;

public class CurrencyChooserDoubleRow {
	TheCurrencies _item1;
	TheCurrencies _item2;
	
	public CurrencyChooserDoubleRow(TheCurrencies item1,TheCurrencies item2){
		_item1 = item1;
		_item2 = item2;
		
	}

	public TheCurrencies getItem1() {
		return _item1;
	}

	public TheCurrencies getItem2() {
		return _item2;
	}

}
