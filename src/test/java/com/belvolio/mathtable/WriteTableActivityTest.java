/*
 * Tests of the write-table screen. A keypad key opens its table to fill in, together with the
 * result bar, the timer and the back button, and the chronometer counts from the moment the table
 * opens. Result marks each typed answer right or wrong and stops the timer. Reset clears the marks
 * and restarts the timer from zero. Back returns to the keypad and clears everything.
 */
package com.belvolio.mathtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WriteTableActivityTest {

	/**
	 * Views hidden while the keypad shows and all shown once a table is picked.
	 */
	private static final int[] TABLE = { R.id.rl_tables, R.id.ll_repateresult, R.id.txt_timer,
			R.id.img_back_btn };

	private final WriteTableActivity write = Screens.open(Screens.home(), R.id.img_write_tables,
			WriteTableActivity.class);
	/**
	 * Initialized after write, since field initializers run in order.
	 */
	private final Chronometer timer = write.findViewById(R.id.txt_timer);

	{
		// Robolectric leaves the window GONE, where a Chronometer does not tick; a device shows it.
		write.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
	}

	private View view(int id) {
		return write.findViewById(id);
	}

	private void type(int id, String answer) {
		((EditText) view(id)).setText(answer);
	}

	private void pick(int table) {
		view(R.id.ll_keypad).findViewWithTag("" + table).performClick();
	}

	private void assertUnmarked(int typedId, int productId, int markId) {
		// findViewById on a view returns the view itself when the id matches, so this reads the
		// typed field's own text.
		assertEquals("", Screens.text(view(typedId), typedId));
		assertEquals(View.INVISIBLE, view(productId).getVisibility());
		assertEquals(View.INVISIBLE, view(markId).getVisibility());
	}

	@Test
	public void keyOpensItsTableWithTheTimerFromZero() {
		for (int id : TABLE) {
			assertEquals(View.GONE, view(id).getVisibility());
		}
		// Waiting 5000 ms before the pick shows that the timer counts from the pick, not from the
		// screen's start: "00:00" at 100 ms and "00:02" at 2100 ms.
		Screens.idle(5000);
		pick(6);
		assertEquals(View.GONE, view(R.id.ll_keypad).getVisibility());
		for (int id : TABLE) {
			assertEquals(View.VISIBLE, view(id).getVisibility());
		}
		assertEquals("6", Screens.text(view(R.id.rl_tables), R.id.tables_img_no_1));
		assertEquals("6", Screens.text(view(R.id.rl_tables), R.id.tables_img_no_10));
		Screens.idle(100);
		assertEquals("00:00", timer.getText().toString());
		Screens.idle(2000);
		assertEquals("00:02", timer.getText().toString());
	}

	@Test
	public void resultMarksTypedAnswersAndResetClearsThem() {
		pick(6);
		// Table 6: "6" in row 1 is right, so it gets the right icon with the product hidden. "13"
		// in row 2 is wrong (6 × 2 = 12), so it gets the wrong icon with "12" shown. Row 3 was
		// never typed and stays unmarked.
		type(R.id.tables_ans_no_1, "6");
		type(R.id.tables_ans_no_2, "13");
		Screens.idle(3500);
		view(R.id.img_result_btn).performClick();
		assertEquals(View.VISIBLE, view(R.id.img_ans_1).getVisibility());
		assertEquals(R.drawable.right_icon, Screens.background(view(R.id.img_ans_1)));
		assertEquals(View.INVISIBLE, view(R.id.txt_ans_1).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.img_ans_2).getVisibility());
		assertEquals(R.drawable.wrong_icon, Screens.background(view(R.id.img_ans_2)));
		assertEquals(View.VISIBLE, view(R.id.txt_ans_2).getVisibility());
		assertEquals("12", Screens.text(view(R.id.txt_ans_2), R.id.txt_ans_2));
		assertUnmarked(R.id.tables_ans_no_3, R.id.txt_ans_3, R.id.img_ans_3);
		// Result at 3500 ms stops the timer at "00:03", and it stays there 2000 ms later.
		String stopped = timer.getText().toString();
		assertEquals("00:03", stopped);
		Screens.idle(2000);
		assertEquals(stopped, timer.getText().toString());

		// An emptied row keeps the mark it had.
		type(R.id.tables_ans_no_1, "");
		view(R.id.img_result_btn).performClick();
		assertEquals(View.VISIBLE, view(R.id.img_ans_1).getVisibility());

		// Reset unmarks the rows and restarts the timer from zero, so 1100 ms later it reads
		// "00:01".
		view(R.id.img_reset_btn).performClick();
		assertUnmarked(R.id.tables_ans_no_1, R.id.txt_ans_1, R.id.img_ans_1);
		assertUnmarked(R.id.tables_ans_no_2, R.id.txt_ans_2, R.id.img_ans_2);
		Screens.idle(1100);
		assertEquals("00:01", timer.getText().toString());
	}

	@Test
	public void backReturnsToTheKeypadClearingTheTableAndExitLeaves() {
		pick(4);
		type(R.id.tables_ans_no_1, "5");
		view(R.id.img_result_btn).performClick();
		// Back after a result returns to the keypad with the table hidden and its typed answers
		// and marks cleared.
		view(R.id.img_back_btn).performClick();
		assertEquals(View.VISIBLE, view(R.id.ll_keypad).getVisibility());
		for (int id : TABLE) {
			assertEquals(View.GONE, view(id).getVisibility());
		}
		assertUnmarked(R.id.tables_ans_no_1, R.id.txt_ans_1, R.id.img_ans_1);
		view(R.id.img_exit_btn).performClick();
		assertTrue(write.isFinishing());
	}
}
