/*
 * Wraps a currency with the order number CurrencyFavoriteOrder sorts on and a rate, which starts
 * at 1.0 until setFloatRate changes it.
 */
package com.mivivio.datatypes;

public class TheCurrenciesOrder {

	TheCurrencies _item;
	float _rate;
	int _iOrder;
	public TheCurrenciesOrder(TheCurrencies item,int iOrder){
		_item = item;
		_iOrder = iOrder;
		_rate = 1.0f;
	}
	public void setFloatRate(float rate){
		_rate = rate;
	}
	public float getRate(){
		return _rate;
	}
	public TheCurrencies getCurrency(){
		return _item;
	}
	public int getOrder(){
		return _iOrder;
	}
}
