/*
 * Builds and immediately shows a titled dialog that lists the given strings through
 * DetailsStepAdapter, with an OK button that closes it; creating the object is all a caller needs
 * to do.
 */
package com.mivivio.currencyconverter.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.mivivio.currencyconverter.Adapters.DetailsStepAdapter;
import com.mivivio.currencyconverter.R;

import java.util.ArrayList;

/**
 * Shows the given data as a list inside a dialog with the given title
 */

public class DetailsDialog extends Dialog {

	/**
	 * This is the dialog that gets the title, the list layout and the OK handler, and it is the
	 * one shown; this object's own inherited window is given no content here.
	 */
	Dialog dlg;
	ArrayList<String> _data;
	String _sTitle;

	public DetailsDialog(final Context context, ArrayList<String> data,
						 String sTitle) {
		super(context);
		_data = data;
		_sTitle = sTitle;
		dlg = new Dialog(context);

		dlg.setTitle(_sTitle);
		dlg.setCanceledOnTouchOutside(true);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent because the view is attached to the dialog window by
		// setContentView just after.
		View v = inflater.inflate(R.layout.details_dialog_list, null,
				false);
		dlg.setContentView(v);

		ListView dialogList = (ListView) v.findViewById(R.id.listdialog);
		DetailsStepAdapter adapter = new DetailsStepAdapter(context, data);
		dialogList.setAdapter(adapter);

		Button btnOK = (Button) v.findViewById(R.id.btnOK);
		// if the OK button is clicked, close the custom dialog
		btnOK.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Close dialog
				dlg.dismiss();
			}
		});

		// Shown from the constructor, so callers should not call show() again; tapping outside the
		// dialog also dismisses it.
		dlg.show();
	}
}
