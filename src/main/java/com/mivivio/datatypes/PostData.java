/*
 * Mutable pair of a conversion string and a float rate, both set at construction and replaceable
 * through setters.
 */
package com.mivivio.datatypes;

public class PostData {

	String _sConv;
	float _fRate;

	public PostData(String sConv, float fRate) {
		_sConv = sConv;
		_fRate = fRate;
	}

	public void setConv(String sConv) {
		_sConv = sConv;
	}

	public void setRate(float fRate) {
		_fRate = fRate;
	}

	public String getConv() {
		return _sConv;
	}

	public float getRate() {
		return _fRate;
	}
}
