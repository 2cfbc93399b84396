/*
 * Holds one entry with an array of names, a symbol and a numeric factor; constructor and setters
 * store the given array reference as is.
 */
package com.mivivio.datatypes;

public class CategoryDataItem {
	
	String[] _sName;
	String _sSymbol;
	double _dFactor;
	
	public CategoryDataItem(String[] sName,String sSymbol,double dFactor){
		_sName = sName;
		_sSymbol = sSymbol;
		_dFactor = dFactor;
	}
	public void setName(String[] sName){
		_sName = sName;
	}
	public String[] getName(){
		return _sName;
	}
	
	public String getSymbol(){
		return _sSymbol;
	}
	public void setSymbol(String sSymbol){
		_sSymbol = sSymbol;
	}
	
	public double getFactor(){
		return _dFactor;
	}
	
	public void setFactor(double dFactor){
		_dFactor = dFactor;
	}

}
