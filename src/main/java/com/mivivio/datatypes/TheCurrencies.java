/*
 * Describes one currency: country, capital, continent, ISO code, currency name, int flag and sign,
 * plus a list of other countries using it.
 */
package com.mivivio.datatypes;

import java.util.ArrayList;

public class TheCurrencies {

	String _sCountry;
	String _sCapital;
	String _sContinental;
	String _sIsoCode;
	String _sCurrency;
	int _iFlag;
	String _sSign;
	ArrayList<RestCountriesCur> _restCountries;

	public TheCurrencies(String sCountry, String sCapital, String sContinental, String sIsoCode ,String sCurrency, int iFlag,String sSign,ArrayList<RestCountriesCur> restCountries) {
		// A fresh list is filled by addAll, so later changes to the caller's list don't reach this
		// object; a null argument leaves it empty.
		_restCountries = new ArrayList<RestCountriesCur>();
		_sCountry = sCountry;
		_sCapital = sCapital;
		_sContinental = sContinental;
		_sIsoCode = sIsoCode;
		_sCurrency = sCurrency;
		_iFlag = iFlag;
		_sSign = sSign;
		if (restCountries!=null){
			_restCountries.addAll(restCountries);
		}
	}

	public String getCountry() {
		return _sCountry;
	}

	public String getCapital() {
		return _sCapital;
	}

	public String getContinental() {
		return _sContinental;
	}

	public String getIsoCode() {
		return _sIsoCode;
	}

	public String getCurrency() {
		return _sCurrency;
	}

	public int getFlag() {
		return _iFlag;
	}

	public String getSign() {
		return _sSign;
	}
}
