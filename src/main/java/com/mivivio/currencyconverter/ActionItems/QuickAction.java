package com.mivivio.currencyconverter.ActionItems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A pop-up under the anchor view listing the added ActionItems, icon and title, one per row. A
 * tap reports the row's position and action id to the listener, then closes the pop-up. The
 * views are built in code.
 */
public class QuickAction {

	Context _context;
	LinearLayout _layout;
	PopupWindow _popup;
	OnActionItemClickListener _listener;
	int _iPad;

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public QuickAction(Context context) {
		_context = context;
		_iPad = (int) (12 * context.getResources().getDisplayMetrics().density);
		_layout = new LinearLayout(context);
		_layout.setOrientation(LinearLayout.VERTICAL);
		_popup = new PopupWindow(_layout, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the pop-up close it.
		_popup.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
		_popup.setOutsideTouchable(true);
	}

	public void addActionItem(final ActionItem item) {
		// The row's position is its index in the pop-up, counted before it is added.
		final int pos = _layout.getChildCount();
		TextView row = new TextView(_context);
		row.setText(item.getTitle());
		row.setTextColor(Color.WHITE);
		row.setTextSize(16);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(_iPad, _iPad, _iPad * 2, _iPad);
		row.setCompoundDrawablePadding(_iPad);
		row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (_listener != null)
					_listener.onItemClick(QuickAction.this, pos, item.getActionId());
				_popup.dismiss();
			}
		});
		_layout.addView(row);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		_listener = listener;
	}

	public void show(View anchor) {
		_popup.showAsDropDown(anchor);
	}
}
