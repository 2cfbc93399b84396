/*
 * Record of a country, its capital and an int flag value, all fixed at construction and only read
 * afterwards.
 */
package com.mivivio.datatypes;

public class RestCountriesCur {
	String _sCounty;
	String _sCapital;
	int _iFlag;
	
	public RestCountriesCur(String sCounty, String sCapital, int iFlag){
		_sCounty = sCounty;
		_sCapital = sCapital;
		_iFlag = iFlag;
	}
	
	public String getCountry(){
		return _sCounty;
	}
	
	public String getCapital() {
		return _sCapital;
	}

	public int getFlag() {
		return _iFlag;
	}
}
