/*
 * Tests of the quiz screen. A keypad key hides the keypad and asks table × factor with three
 * distinct options, one of them the product. An option is answered by dragging it onto the
 * question, done here by long-pressing it and dispatching DragEvents by hand. Sounds are recorded
 * through Screens.recordClips and timed with Screens.idle. quiz is not final because one test
 * opens fresh screens into it.
 */
package com.belvolio.mathtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizeMasterActivityTest {

	/**
	 * Option containers; child 0 of each is the TextView holding its value.
	 */
	private static final int[] OPTIONS = { R.id.ll_ans_opt1, R.id.ll_ans_opt2, R.id.ll_ans_opt3 };
	/**
	 * The praise clip played is PRAISE[product % 8]; for example 7 × 6 = 42 gives index 2,
	 * excellent.
	 */
	private static final int[] PRAISE = { R.raw.nice, R.raw.yes, R.raw.excellent, R.raw.good,
			R.raw.good_job, R.raw.good_thinking, R.raw.perfect, R.raw.youdidit };

	private final List<DataSource> played = Screens.recordClips();
	private QuizeMasterActivity quiz = open();

	private static QuizeMasterActivity open() {
		return Screens.open(Screens.home(), R.id.img_play_tables, QuizeMasterActivity.class);
	}

	private int visibility(int id) {
		return quiz.findViewById(id).getVisibility();
	}

	private int product() {
		// The answer text holds the product even while it is GONE, so it serves as the expected
		// value.
		return Integer.parseInt(Screens.text(quiz.getWindow().getDecorView(), R.id.txt_ans));
	}

	/** Asks a question of the table on the key, checks it, and returns its product. */
	private int ask(int table) {
		// Keys are found by a tag equal to the table number as text.
		quiz.findViewById(R.id.ll_keypad).findViewWithTag("" + table).performClick();
		Screens.idle(100); // lays out the question card
		assertEquals(View.GONE, visibility(R.id.ll_keypad));
		assertEquals(View.VISIBLE, visibility(R.id.ll_quize));
		return assertQuestion(table);
	}

	private int assertQuestion(int table) {
		View root = quiz.getWindow().getDecorView();
		assertEquals("" + table, Screens.text(root, R.id.txt_quize_number_1));
		int factor = Integer.parseInt(Screens.text(root, R.id.txt_quize_number_2));
		assertTrue(factor >= 1 && factor <= 10);
		assertEquals(table * factor, product());
		assertEquals(View.VISIBLE, visibility(R.id.questionmark));
		assertEquals(View.GONE, visibility(R.id.txt_ans));
		List<String> options = Arrays.asList(Screens.text(root, R.id.txt_opt_1),
				Screens.text(root, R.id.txt_opt_2), Screens.text(root, R.id.txt_opt_3));
		// A set of size 3 proves the three options are distinct, and one must equal the product.
		assertEquals(3, new HashSet<>(options).size());
		assertTrue(options.contains("" + table * factor));
		for (int option : OPTIONS) {
			assertEquals(View.VISIBLE, visibility(option));
		}
		return table * factor;
	}

	private View option(boolean right) {
		for (int id : OPTIONS) {
			View option = quiz.findViewById(id);
			String value = ((TextView) ((ViewGroup) option).getChildAt(0)).getText().toString();
			// Comparing with == right picks a matching option when right is true and a
			// non-matching one when false; if none fits, the AssertionError below is thrown.
			if (value.equals("" + product()) == right) {
				return option;
			}
		}
		throw new AssertionError();
	}

	/**
	 * A long press starts the drag. As the system sends it, its start and end go to the whole
	 * window through the decor view, and a drop to the question if it is under the finger.
	 */
	private void drag(View option, boolean onQuestion) {
		option.performLongClick();
		assertEquals(View.INVISIBLE, option.getVisibility());
		View window = quiz.getWindow().getDecorView();
		window.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, option));
		if (onQuestion) {
			quiz.findViewById(R.id.ll_que).dispatchDragEvent(event(DragEvent.ACTION_DROP, option));
		}
		window.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, option));
	}

	private static DragEvent event(int action, View option) {
		// The dragged option goes in as the local state, and the result flag is set only on the
		// drop event.
		return DragEvent.obtain(action, 0, 0, 0, 0, 0, option, null, null, null, null,
				action == DragEvent.ACTION_DROP);
	}

	@Test
	public void keyAsksAQuestionOfItsTable() {
		assertEquals(View.GONE, visibility(R.id.ll_quize));
		ask(10);
	}

	@Test
	public void rightAnswerDroppedOnTheQuestionIsPraisedAndANewQuestionFollows() {
		int product = ask(7);
		// A wrong option dropped on the question comes back and the question mark stays; the 600
		// ms wait lets its try_again clip end.
		View wrong = option(false);
		drag(wrong, true);
		assertEquals(View.VISIBLE, wrong.getVisibility());
		assertEquals(View.VISIBLE, visibility(R.id.questionmark));
		Screens.idle(600);

		// The right option stays hidden and the answer shows. played holds try_again followed by
		// the praise for this product, and 600 ms later a new question of table 7 is asked.
		View right = option(true);
		drag(right, true);
		assertEquals(View.INVISIBLE, right.getVisibility());
		assertEquals(View.GONE, visibility(R.id.questionmark));
		assertEquals(View.VISIBLE, visibility(R.id.txt_ans));
		assertEquals(new ArrayList<>(Arrays.asList(Screens.clip(R.raw.try_again),
				Screens.clip(PRAISE[product % 8]))), played);

		Screens.idle(600);
		assertQuestion(7);
	}

	@Test
	public void lostDragShowsTheOptionAgainAndATapOnlyPlaysTheHint() {
		// The order in which the end of a drag reaches the views changes from one screen to the
		// next, so the lost drag is tried on many.
		View right = null;
		for (int screen = 0; screen < 20; screen++) {
			quiz = open();
			ask(3);
			right = option(true);
			// A drag that ends without a drop shows the option again and plays nothing.
			drag(right, false);
			assertEquals(View.VISIBLE, right.getVisibility());
		}
		assertTrue(played.isEmpty());

		// A tap on an option plays only the hint clip and leaves the question open.
		right.performClick();
		assertEquals(Arrays.asList(Screens.clip(R.raw.placemissingnumber)), played);
		assertEquals(View.VISIBLE, visibility(R.id.questionmark));
	}

	@Test
	public void backReturnsToTheKeypadAndExitLeaves() {
		ask(2);
		// Back shows the keypad and hides the question again.
		quiz.findViewById(R.id.img_back_btn).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.ll_keypad));
		assertEquals(View.GONE, visibility(R.id.ll_quize));
		quiz.findViewById(R.id.img_exit_btn).performClick();
		assertTrue(quiz.isFinishing());
	}
}
