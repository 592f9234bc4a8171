/*
 * Tests of the tables screen: moving between tables 1 to 10, reading a table aloud row by row,
 * sound stopping when the table changes or the screen pauses, the help board blocking input, and a
 * row tap showing repeated addition. Screens.recordClips makes every clip last 500 ms and appends
 * each opened clip to played. The tests therefore move playback forward only by advancing the main
 * looper with Screens.idle. highlighted finds the row being read from the row backgrounds, and
 * assertTable checks the header and three cells.
 */
package com.belvolio.mathtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnTablesActivityTest {

	/**
	 * Row ids in multiplier order; index i is the row for i + 1.
	 */
	private static final int[] ROWS = { R.id.ll_1za, R.id.ll_2za, R.id.ll_3za, R.id.ll_4za,
			R.id.ll_5za, R.id.ll_6za, R.id.ll_7za, R.id.ll_8za, R.id.ll_9za, R.id.ll_10za };

	/**
	 * Field initializers run in order, so the clip provider is in place before learn opens the
	 * screen.
	 */
	private final List<DataSource> played = Screens.recordClips();
	private final LearnTablesActivity learn = Screens.open(Screens.home(), R.id.img_learn_tables,
			LearnTablesActivity.class);

	private void tap(int id) {
		learn.findViewById(id).performClick();
	}

	/** Index of the highlighted row, -1 for none. */
	private int highlighted() {
		// All rows are scanned, so if several were highlighted the last one would win.
		int row = -1;
		for (int i = 0; i < ROWS.length; i++) {
			if (Screens.background(learn.findViewById(ROWS[i])) == R.drawable.selected) {
				row = i;
			}
		}
		return row;
	}

	private void assertTable(int table) {
		// Header drawables are taken as consecutive ids: table 3 expects numbers_01 + 2, with row
		// 4 showing "12" and row 10 showing "30".
		assertEquals(R.drawable.numbers_01 + table - 1,
				Screens.background(learn.findViewById(R.id.img_number_header)));
		assertEquals("" + table, Screens.text(learn.findViewById(R.id.ll_1za), R.id.tables_img_no_1));
		assertEquals("" + table * 4, Screens.text(learn.findViewById(R.id.ll_4za), R.id.tables_ans_no_4));
		assertEquals("" + table * 10, Screens.text(learn.findViewById(R.id.ll_10za), R.id.tables_ans_no_10));
	}

	private int playButton() {
		return Screens.background(learn.findViewById(R.id.img_playpause_btn));
	}

	@Test
	public void tablesMoveFromOneToTenAndStopAtBothEnds() {
		assertTable(1);
		// Previous on table 1 stays on 1. Two nexts reach 3. Nine more would pass 10 but stop
		// there, so one previous gives 9.
		tap(R.id.img_prev_table_btn);
		assertTable(1);
		tap(R.id.img_next_table_btn);
		tap(R.id.img_next_table_btn);
		assertTable(3);
		for (int i = 0; i < 9; i++) {
			tap(R.id.img_next_table_btn);
		}
		assertTable(10);
		tap(R.id.img_prev_table_btn);
		assertTable(9);
	}

	@Test
	public void playReadsTheTableRowByRowPausesAndResumes() {
		tap(R.id.img_next_table_btn);
		tap(R.id.img_next_table_btn);
		// On table 3, play highlights row 0 and shows the pause icon. At 600 ms the 500 ms first
		// clip has ended and row 1 is read.
		tap(R.id.img_playpause_btn);
		assertEquals(0, highlighted());
		assertEquals(R.drawable.btn_pause_icon, playButton());
		Screens.idle(600);
		assertEquals(1, highlighted());

		// Paused on row 1, no further clip opens over 2000 ms; played holds only the clips for
		// rows 1 and 2.
		tap(R.id.img_playpause_btn);
		assertEquals(R.drawable.btn_play_icon, playButton());
		Screens.idle(2000);
		assertEquals(2, played.size());

		// Resuming replays the paused row from its start, which is why speech_3za2 appears twice
		// below. 5000 ms covers the nine remaining clips (4500 ms), after which no row is
		// highlighted and the play icon returns.
		tap(R.id.img_playpause_btn);
		assertEquals(1, highlighted());
		Screens.idle(5000);
		assertEquals(-1, highlighted());
		assertEquals(R.drawable.btn_play_icon, playButton());
		List<DataSource> expected = new ArrayList<>();
		for (int rawId : new int[] { R.raw.speech_3za1, R.raw.speech_3za2, R.raw.speech_3za2,
				R.raw.speech_3za3, R.raw.speech_3za4, R.raw.speech_3za5, R.raw.speech_3za6,
				R.raw.speech_3za7, R.raw.speech_3za8, R.raw.speech_3za9, R.raw.speech_3za10 }) {
			expected.add(Screens.clip(rawId));
		}
		assertEquals(expected, played);
	}

	@Test
	public void changingTableOrLeavingStopsTheSound() {
		List<MediaPlayer> players = new ArrayList<>();
		// The create listener collects every MediaPlayer made, so the last one is the one reading.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		tap(R.id.img_playpause_btn);
		MediaPlayer reading = players.get(players.size() - 1);
		// Changing table releases the reading player (END is the state after release), clears the
		// highlight and resets the button.
		tap(R.id.img_next_table_btn);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(reading).getState());
		assertEquals(-1, highlighted());
		assertEquals(R.drawable.btn_play_icon, playButton());

		// A second screen is built through a controller so that it can be paused. Pausing releases
		// its player, and no new player is created while time passes.
		ActivityController<LearnTablesActivity> controller = Robolectric
				.buildActivity(LearnTablesActivity.class).setup();
		controller.get().findViewById(R.id.img_playpause_btn).performClick();
		reading = players.get(players.size() - 1);
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(reading).getState());
		int opened = players.size();
		Screens.idle(2000);
		assertEquals(opened, players.size());
	}

	@Test
	public void helpBoardHoldsTheScreenUntilItIsClosed() {
		View board = learn.findViewById(R.id.msg_board);
		assertEquals(View.GONE, board.getVisibility());
		// While the board shows, next, play, a row tap and back all do nothing: the table stays 1,
		// no clip opens, no dialog shows and the screen does not finish.
		tap(R.id.img_help_btn);
		assertEquals(View.VISIBLE, board.getVisibility());
		tap(R.id.img_next_table_btn);
		tap(R.id.img_playpause_btn);
		tap(R.id.ll_2za);
		learn.onBackPressed();
		assertTable(1);
		assertTrue(played.isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(learn.isFinishing());

		board.findViewById(R.id.img_close_btn).performClick();
		assertEquals(View.GONE, board.getVisibility());
		tap(R.id.img_exit_btn);
		assertTrue(learn.isFinishing());
	}

	@Test
	public void rowTapShowsTheRowAsRepeatedAddition() {
		tap(R.id.img_next_table_btn);
		tap(R.id.img_next_table_btn);
		// Row 1 of table 3: after the 4000 ms animation the dialog holds one line "   3" and the
		// answer 3.
		tap(R.id.ll_1za);
		Dialog dialog = ShadowDialog.getLatestDialog();
		Screens.idle(4000);
		LinearLayout rows = dialog.findViewById(R.id.ll_customtxt);
		assertEquals(1, rows.getChildCount());
		assertEquals("   3", ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals("3", Screens.text(rows.getRootView(), R.id.txt_animated_ans1));
		dialog.findViewById(R.id.img_close_btn).performClick();

		// Row 4 of table 3 shows 3 × 4 = 12 with the words in the header.
		tap(R.id.ll_4za);
		dialog = ShadowDialog.getLatestDialog();
		View root = dialog.findViewById(R.id.fl_main1).getRootView();
		assertEquals("3", Screens.text(root, R.id.txt_quize_number_1));
		assertEquals("4", Screens.text(root, R.id.txt_quize_number_2));
		assertEquals("12", Screens.text(root, R.id.txt_ans));
		assertEquals("Three is Four Times", Screens.text(root, R.id.txt_numbers_in_words));

		// Each pass waits out the animation: four lines, "   3" then " + 3" up to the fourth,
		// summing 3+3+3+3 = 12. The play button then replays it, and the second pass shows that a
		// replay rebuilds the same four lines instead of adding to them.
		for (int run = 0; run < 2; run++) {
			Screens.idle(4000);
			rows = dialog.findViewById(R.id.ll_customtxt);
			assertEquals(4, rows.getChildCount());
			assertEquals("   3", ((TextView) rows.getChildAt(0)).getText().toString());
			assertEquals(" + 3", ((TextView) rows.getChildAt(3)).getText().toString());
			assertEquals("12", Screens.text(root, R.id.txt_animated_ans1));
			dialog.findViewById(R.id.img_play_btn).performClick();
		}
		dialog.findViewById(R.id.img_close_btn).performClick();
		assertFalse(dialog.isShowing());
	}
}
