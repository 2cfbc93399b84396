package com.mivivio.currencyconverter.testdrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivivio.currencyconverter.Adapters.CurrencyOrderedAdapter;
import com.mivivio.datatypes.TheCurrenciesOrder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A ListView whose rows can be reordered: a long press picks a row up, moving the finger carries
 * it, and each row it passes swaps places with it in the list given to setCheeseList. Lifting
 * the finger drops it. The adapter must be a CurrencyOrderedAdapter over that same list.
 */
public class DynamicListView extends ListView {

	ArrayList<TheCurrenciesOrder> mCheeseList;
	// Position of the row being dragged, INVALID_POSITION when none
	int mMobilePosition = INVALID_POSITION;
	boolean bChanges = false;

	public DynamicListView(Context context) {
		super(context);
		init();
	}

	public DynamicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				mMobilePosition = position;
				((CurrencyOrderedAdapter) getAdapter()).notifyDataSetChanged();
				return true;
			}
		});
	}

	public void setCheeseList(ArrayList<TheCurrenciesOrder> cheeseList) {
		mCheeseList = cheeseList;
	}

	public boolean getChanges() {
		return bChanges;
	}

	public void updateListViewChanges(boolean bChanged) {
		bChanges = bChanged;
	}

	public int getMobilePosition() {
		return mMobilePosition;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				if (mMobilePosition != INVALID_POSITION) {
					moveCell((int) event.getY());
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mMobilePosition != INVALID_POSITION) {
					mMobilePosition = INVALID_POSITION;
					((CurrencyOrderedAdapter) getAdapter()).notifyDataSetChanged();
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Swaps the dragged row one step at a time with each neighbour up to the row under y. Only
	 * the height counts, so x is taken from the middle of the list.
	 */
	private void moveCell(int y) {
		int position = pointToPosition(getWidth() / 2, y);
		if (position == INVALID_POSITION || position == mMobilePosition)
			return;
		while (mMobilePosition < position) {
			Collections.swap(mCheeseList, mMobilePosition, mMobilePosition + 1);
			mMobilePosition++;
		}
		while (mMobilePosition > position) {
			Collections.swap(mCheeseList, mMobilePosition, mMobilePosition - 1);
			mMobilePosition--;
		}
		bChanges = true;
		CurrencyOrderedAdapter adapter = (CurrencyOrderedAdapter) getAdapter();
		adapter.setAdapterChanges(true);
		adapter.notifyDataSetChanged();
	}
}
