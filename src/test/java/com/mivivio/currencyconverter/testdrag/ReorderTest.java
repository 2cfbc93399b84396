/*
 * Robolectric tests for ListViewDraggingAnimation, the screen where selected currencies are
 * dragged into a new order. They cover saving with Up, the Yes/No/Cancel prompt on Back, handing
 * off to the currency chooser, and the info dialog. setUp resets the adapter singleton and seeds
 * USD, EUR, GBP and JPY in orders 1 to 4. The tests compare the order shown against the stored
 * order, and check the reported change flag, using helpers from CurrencyChooserTest; drag
 * simulates a long press followed by a drop onto a lower row.
 */
package com.mivivio.currencyconverter.testdrag;

import static com.mivivio.currencyconverter.CurrencyChooserTest.changes;
import static com.mivivio.currencyconverter.CurrencyChooserTest.stored;
import static com.mivivio.currencyconverter.CurrencyChooserTest.waitFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivio.currencyconverter.CurrencyChooserActivity;
import com.mivivio.currencyconverter.Database.DBAdapter;
import com.mivivio.currencyconverter.MainActivity;
import com.mivivio.currencyconverter.R;
import com.mivivio.datatypes.TheCurrenciesOrder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ratesserver.RatesServer;

@RunWith(RobolectricTestRunner.class)
public class ReorderTest {

	DBAdapter db;

	@Before
	public void setUp() {
		DBAdapter.sInstance = null;
		// A fresh adapter is bound to this test's application so that every test starts from the
		// same four selected coins.
		db = DBAdapter.getInstance(RuntimeEnvironment.getApplication()).open();
		String[] codes = {"USD", "EUR", "GBP", "JPY"};
		// Each code is inserted with 1 as its selection flag and i + 1 as its order, so USD is
		// first and JPY is fourth.
		for (int i = 0; i < codes.length; i++)
			db.insertSelectedCoin(codes[i], 1, i + 1);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	ActivityController<ListViewDraggingAnimation> start(Intent intent) {
		// A copy of the intent is passed so the started activity does not share the instance
		// recorded from the caller; null starts the screen without an intent.
		ActivityController<ListViewDraggingAnimation> c = Robolectric.buildActivity(ListViewDraggingAnimation.class,
				intent == null ? null : new Intent(intent)).setup();
		idle();
		return c;
	}

	/** Long-presses row from and drags it down onto row to, then lifts the finger. */
	static void drag(Activity a, int from, int to) {
		DynamicListView list = (DynamicListView) a.findViewById(R.id.listview);
		// The long-click listener is called directly to pick up row from, passing its child view
		// and item id.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(from), from, list.getItemIdAtPosition(from));
		View target = list.getChildAt(to);
		// The finger goes to the horizontal centre and vertical middle of the target row; one move
		// and one lift drop the row there.
		float x = list.getWidth() / 2f, y = target.getTop() + target.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	static List<String> shown(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.listview);
		List<String> codes = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			codes.add(((TheCurrenciesOrder) list.getAdapter().getItem(i)).getCurrency().getIsoCode());
		return codes;
	}

	/** Main menu Reorder, drag, Up saves; the main list then follows the new order. */
	@Test
	public void dragThenUpSavesOrderThatMainListFollows() throws Exception {
		// MainActivity runs in this test, so a rates server is started for it and is stopped in
		// finally.
		RatesServer server = new RatesServer();
		server.start();
		try {
			// The seeded selection is cleared, and the reorder screen is then checked against
			// whatever the database holds once MainActivity has been set up.
			db.deleteSelectedCoins();
			ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
			MainActivity main = mc.get();
			main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_reorder));
			Intent intent = shadowOf(main).getNextStartedActivity();
			// MainActivity is paused and stopped while the reorder screen is in front, as it would
			// be on a device.
			mc.pause().stop();
			ListViewDraggingAnimation reorder = start(intent).get();
			List<String> before = shown(reorder);
			assertEquals(stored(db), before);
			drag(reorder, 0, 2);
			List<String> after = new ArrayList<String>(before);
			// A drag from 0 to 2 moves the first code to index 2: [A, B, C, D] becomes [B, C, A,
			// D].
			after.add(2, after.remove(0));
			assertEquals(after, shown(reorder));
			// Up saves the new order and finishes, and the result reports that changes were made.
			reorder.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
			assertTrue(reorder.isFinishing());
			assertEquals(after, stored(db));
			assertTrue(changes(reorder));
			// The reorder result is delivered to MainActivity before it is restarted, and its list
			// must then show the codes in the new order.
			shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(reorder).getResultIntent());
			mc.restart().start().resume();
			idle();
			ListView list = (ListView) main.findViewById(R.id.mainListView);
			for (int i = 0; i < after.size(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				String text = ((TextView) row.findViewById(R.id.IsoCode_Currency)).getText().toString();
				// The row text is the failure message, so a mismatch shows what was actually
				// displayed.
				assertTrue(text, text.contains(after.get(i)));
			}
		} finally {
			server.stop();
		}
	}

	/** Back asks Yes/No/Cancel after a drag; without changes it just closes. */
	@Test
	public void backAsksToSaveDraggedOrder() {
		List<String> initial = stored(db);
		ListViewDraggingAnimation reorder = start(null).get();
		// With no drag, Back shows no dialog, finishes, and reports no changes.
		reorder.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(reorder.isFinishing());
		assertFalse(changes(reorder));

		// Cancel stays, No drops the new order
		reorder = start(null).get();
		// Dragging row 1 onto row 3 turns USD, EUR, GBP, JPY into USD, GBP, JPY, EUR.
		drag(reorder, 1, 3);
		reorder.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button is Cancel: the dialog closes and the screen stays open.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(reorder.isFinishing());
		reorder.onBackPressed();
		// The negative button is No: the screen finishes, the stored order is unchanged, and no
		// change is reported.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(reorder.isFinishing());
		assertFalse(changes(reorder));
		assertEquals(initial, stored(db));

		// Yes stores it
		reorder = start(null).get();
		drag(reorder, 1, 3);
		reorder.onBackPressed();
		// The positive button is Yes: the dragged order is stored and a change is reported.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(reorder.isFinishing());
		assertTrue(changes(reorder));
		assertEquals(Arrays.asList("USD", "GBP", "JPY", "EUR"), stored(db));
	}

	/** Add/remove (button and menu) saves a pending drag, opens the chooser; its result refreshes the list. */
	@Test
	public void chooserResultRefreshesList() throws Exception {
		ActivityController<ListViewDraggingAnimation> rc = start(null);
		ListViewDraggingAnimation reorder = rc.get();
		// The menu entry opens the chooser through its action name rather than its class.
		reorder.onOptionsItemSelected(new RoboMenuItem(R.id.menu_choose));
		assertEquals("com.mivivio.currencyconverter.CurrencyChooserActivity",
				shadowOf(reorder).getNextStartedActivity().getAction());
		// Dragging 0 onto 1 swaps the first two rows; the add/remove button stores this pending
		// order before starting the chooser, giving EUR, USD, GBP, JPY in the database.
		drag(reorder, 0, 1);
		reorder.findViewById(R.id.btnAddRemoveCoins).performClick();
		Intent intent = shadowOf(reorder).getNextStartedActivity();
		assertEquals(Arrays.asList("EUR", "USD", "GBP", "JPY"), stored(db));
		rc.pause().stop();

		// In the chooser tick the first currency (AED) and save
		CurrencyChooserActivity chooser = Robolectric.buildActivity(CurrencyChooserActivity.class, new Intent(intent)).setup().get();
		idle();
		ListView list = (ListView) chooser.findViewById(R.id.listCurChooser);
		list.getChildAt(0).findViewById(R.id.checkBox1).performClick();
		chooser.onOptionsItemSelected(new RoboMenuItem(R.id.saveSelectedCoins));
		waitFinish(chooser);
		// The chooser's own result code and intent are handed back to the reorder screen, which is
		// then resumed.
		shadowOf(reorder).receiveResult(intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		rc.restart().start().resume();
		idle();
		// The newly chosen currency is appended after the existing order.
		assertEquals(Arrays.asList("EUR", "USD", "GBP", "JPY", "AED"), shown(reorder));

		// Back with only the chooser's change closes without asking and reports it
		reorder.onBackPressed();
		// The dragged order was already saved, so Back has nothing to ask about, yet it still
		// reports the chooser's change.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(reorder.isFinishing());
		assertTrue(changes(reorder));
	}

	/** The Info menu shows the three steps. */
	@Test
	public void infoShowsSteps() {
		ListViewDraggingAnimation reorder = start(null).get();
		reorder.onOptionsItemSelected(new RoboMenuItem(R.id.menu_info));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView steps = (ListView) dialog.findViewById(R.id.listdialog);
		// The info dialog lists exactly three steps.
		assertEquals(3, steps.getAdapter().getCount());
	}
}
