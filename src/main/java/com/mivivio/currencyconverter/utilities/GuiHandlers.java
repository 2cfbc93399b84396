/*
 * Runnable that shows a short toast reading the localized error string, " : " and the message
 * given at construction, each time it runs.
 */
package com.mivivio.currencyconverter.utilities;

import android.content.Context;
import android.widget.Toast;

import com.mivivio.currencyconverter.R;

public class GuiHandlers implements Runnable {

	private Context _con;
	private String _msg;

	public GuiHandlers(Context con, String msg) {
		_con = con;
		_msg = msg;
	}

	public void run() {
		Toast.makeText(_con, _con.getResources().getString(R.string.ErrorOccured) + " : " + _msg, Toast.LENGTH_SHORT).show();
	}

}
