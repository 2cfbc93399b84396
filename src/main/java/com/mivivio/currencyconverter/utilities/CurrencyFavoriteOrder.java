/*
 * Sorts favourite entries by ascending order number: order 2 against order 5 gives -3, placing it
 * first.
 */
package com.mivivio.currencyconverter.utilities;

import com.mivivio.datatypes.TheCurrenciesOrder;

import java.util.Comparator;

public class CurrencyFavoriteOrder implements Comparator<TheCurrenciesOrder> {

	public int compare(TheCurrenciesOrder arg0, TheCurrenciesOrder arg1) {
		return (arg0.getOrder()- arg1.getOrder());
	}
}
