package com.mivivio.currencyconverter.SmartDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a title, a content text, a cancel and a confirm button; its views are
 * built in code. Each button calls its listener, or just closes the dialog when none is set.
 */
public class SweetAlertDialog extends Dialog {

	TextView mTitle;
	TextView mContent;
	Button mConfirm;
	Button mCancel;
	OnSweetClickListener mConfirmListener;
	OnSweetClickListener mCancelListener;

	public interface OnSweetClickListener {
		void onClick(SweetAlertDialog sweetAlertDialog);
	}

	/**
	 * The type 0 is the plain message, the only kind the app shows.
	 */
	public SweetAlertDialog(Context context, int type) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(pad, pad, pad, pad);

		mTitle = new TextView(context);
		mTitle.setTextSize(20);
		mTitle.setTypeface(Typeface.DEFAULT_BOLD);
		mTitle.setGravity(Gravity.CENTER);
		layout.addView(mTitle);

		mContent = new TextView(context);
		mContent.setTextSize(16);
		mContent.setGravity(Gravity.CENTER);
		mContent.setPadding(0, pad, 0, pad);
		layout.addView(mContent);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		mCancel = new Button(context);
		mConfirm = new Button(context);
		buttons.addView(mCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(mConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(buttons);

		mCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mCancelListener != null)
					mCancelListener.onClick(SweetAlertDialog.this);
				else
					dismiss();
			}
		});
		mConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mConfirmListener != null)
					mConfirmListener.onClick(SweetAlertDialog.this);
				else
					dismiss();
			}
		});
		setContentView(layout);
	}

	// In each setter the int is a Typeface style (Typeface.BOLD, ITALIC...) added to the text; 0
	// keeps the text as built.
	public void setTitleText(String text, int iStyle) {
		mTitle.setText(text);
		mTitle.setTypeface(mTitle.getTypeface(), iStyle);
	}

	public void setContentText(String text, int iStyle) {
		mContent.setText(text);
		mContent.setTypeface(mContent.getTypeface(), iStyle);
	}

	public void setConfirmText(String text, int iStyle) {
		mConfirm.setText(text);
		mConfirm.setTypeface(mConfirm.getTypeface(), iStyle);
	}

	public void setCancelText(String text, int iStyle) {
		mCancel.setText(text);
		mCancel.setTypeface(mCancel.getTypeface(), iStyle);
	}

	public void setConfirmClickListener(OnSweetClickListener listener) {
		mConfirmListener = listener;
	}

	public void setCancelClickListener(OnSweetClickListener listener) {
		mCancelListener = listener;
	}
}
