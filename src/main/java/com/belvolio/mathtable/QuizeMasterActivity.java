/*
 * Runs a multiplication quiz. A keypad tap sets the first factor, a random 1 to 10 sets the
 * second, and the product hides behind a question mark among three options. Long-pressing an
 * option drags it. Dropping the right value on the question panel plays a praise clip, after which
 * a new question with the same first factor is built; any other drop plays a try-again clip. Drag
 * listeners and media callbacks share the isplaydone flag, which decides whether a dragged option
 * reappears when the drag ends, and they share one MediaPlayer field that each new clip releases
 * first.
 */
package com.belvolio.mathtable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvolio.utils.Utilities;

import java.util.ArrayList;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class QuizeMasterActivity extends Activity {

	/**
	 * Tags of the three option panels. MyLongClickListener casts a tag to CharSequence for the
	 * drag data, so these must stay Strings.
	 */
	private static final String ANS_ONE_TAG = "ans 1";
	private static final String ANS_TWO_TAG = "ans 2";
	private static final String ANS_THREE_TAG = "ans 3";

	private LinearLayout ll_keypad, ll_que, ll_ans_opt1, ll_ans_opt2,
			ll_ans_opt3;

	private TextView txt_quize_number_1, txt_quize_number_2, txt_opt_1,
			txt_opt_2, txt_opt_3, questionmark, txt_ans;

	private MediaPlayer mPlayer;
	private Utilities myUtilities;
	/**
	 * Set true by a handled drop; if it is still false at ACTION_DRAG_ENDED, the dragged option,
	 * hidden on long press, is made visible again.
	 */
	private boolean isplaydone = false;
	/**
	 * Praise clips that playmediaright picks by answer value modulo 8, so indexes 0 to 7 are read.
	 */
	private ArrayList<Integer> list_rightans;

	/**
	 * Slot, 1 to 3, where the last question put the correct answer; setuppuzzle reads it and
	 * updates it.
	 */
	private int randompos = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_quize);

		myUtilities = new Utilities(this);

		initWidget();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("NewApi")
	public void initWidget() {
		list_rightans = myUtilities.getrightanstxt();
		ll_keypad = (LinearLayout) findViewById(R.id.ll_keypad);
		txt_quize_number_1 = (TextView) findViewById(R.id.txt_quize_number_1);
		txt_quize_number_2 = (TextView) findViewById(R.id.txt_quize_number_2);
		txt_opt_1 = (TextView) findViewById(R.id.txt_opt_1);
		txt_opt_2 = (TextView) findViewById(R.id.txt_opt_2);
		txt_opt_3 = (TextView) findViewById(R.id.txt_opt_3);
		txt_ans = (TextView) findViewById(R.id.txt_ans);
		questionmark = (TextView) findViewById(R.id.questionmark);

		ll_que = (LinearLayout) findViewById(R.id.ll_que);
		ll_ans_opt1 = (LinearLayout) findViewById(R.id.ll_ans_opt1);
		ll_ans_opt2 = (LinearLayout) findViewById(R.id.ll_ans_opt2);
		ll_ans_opt3 = (LinearLayout) findViewById(R.id.ll_ans_opt3);

		// Each option is both a drag source on long press and a drop target; a drop on an option
		// reaches checkans with a view other than ll_que and counts as wrong.
		ll_ans_opt1.setTag(ANS_ONE_TAG);
		ll_ans_opt1.setOnLongClickListener(new MyLongClickListener());
		ll_ans_opt1.setOnDragListener(new MyDragListener());

		ll_ans_opt2.setTag(ANS_TWO_TAG);
		ll_ans_opt2.setOnLongClickListener(new MyLongClickListener());
		ll_ans_opt2.setOnDragListener(new MyDragListener());

		ll_ans_opt3.setTag(ANS_THREE_TAG);
		ll_ans_opt3.setOnLongClickListener(new MyLongClickListener());
		ll_ans_opt3.setOnDragListener(new MyDragListener());

		// All four listeners return true on ACTION_DRAG_STARTED, so each gets every drag's start
		// and end events, and the reset and reshow logic runs once per listener.
		ll_que.setOnDragListener(new MyDragListener());

		// A plain tap on an option only plays the placemissingnumber clip; answering needs a drag.
		ll_ans_opt1.setOnClickListener(myclick);
		ll_ans_opt2.setOnClickListener(myclick);
		ll_ans_opt3.setOnClickListener(myclick);
	}

	/**
	 * The back image returns from the quiz panel to the keypad; the exit image behaves like the
	 * back key and closes the screen.
	 */
	public void onbtnnextprev(View view) {
		switch (view.getId()) {
		case R.id.img_back_btn:
			findViewById(R.id.ll_keypad).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_quize).setVisibility(View.GONE);
			break;
		case R.id.img_exit_btn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Each key's tag must be an integer string, the first factor. For tag "7" and a draw of 4 the
	 * answer is 28, stored both as text and as the Integer tag that checkans compares against.
	 */
	public void keypadclick(View view) {

		flipCard();

		txt_quize_number_1.setText(view.getTag().toString());
		int no_1 = Integer.parseInt(view.getTag().toString());
		txt_quize_number_1.setTag(no_1);

		Random rand = new Random();
		int n = rand.nextInt(10) + 1;
		txt_quize_number_2.setText(n + "");
		txt_quize_number_2.setTag(n);

		int ans = no_1 * n;

		txt_ans.setText(ans + "");
		txt_ans.setTag(ans);

		setuppuzzle(ans);

	}

	/**
	 * list.get(0) is the answer. Distractors are drawn until there are two distinct values that
	 * also differ from the answer: from 1 to 49 when the answer is 50 or less, else from 1 to 99.
	 * For an answer of 28, a draw of 28 or a repeat is skipped.
	 */
	public void setuppuzzle(int ans) {

		// A correct drop leaves the dragged option invisible, so all three are shown again here.
		ll_ans_opt1.setVisibility(View.VISIBLE);
		ll_ans_opt2.setVisibility(View.VISIBLE);
		ll_ans_opt3.setVisibility(View.VISIBLE);

		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(ans);

		while (list.size() != 3) {

			int posnewopt = 0;
			if (ans < 51) {
				posnewopt = getrandomPos_1to50();

			} else {
				posnewopt = getrandomPos_1to100();
			}

			if (!list.contains(posnewopt)) {
				list.add(posnewopt);
			}
		}

		int randompos = getrandomPos();

		// Redraws once when the draw equals the last question's slot, kept in the field
		// randompos, so one slot seldom comes twice running. The second draw is used as it is.
		if (randompos == this.randompos) {
			randompos = getrandomPos();
		}
		this.randompos = randompos;

		Log.e("random-pos", randompos + "");

		// randompos names the option that gets the answer: 1 puts it in txt_opt_1, 2 in txt_opt_2
		// and 3 in txt_opt_3, with the distractors in the other two.
		if (randompos == 1) {

			txt_opt_1.setText(list.get(0) + "");
			txt_opt_1.setTag(list.get(0));
			txt_opt_2.setText(list.get(1) + "");
			txt_opt_2.setTag(list.get(1));
			txt_opt_3.setText(list.get(2) + "");
			txt_opt_3.setTag(list.get(2));

		} else if (randompos == 2) {

			txt_opt_1.setText(list.get(1) + "");
			txt_opt_1.setTag(list.get(1));
			txt_opt_2.setText(list.get(0) + "");
			txt_opt_2.setTag(list.get(0));
			txt_opt_3.setText(list.get(2) + "");
			txt_opt_3.setTag(list.get(2));

		} else if (randompos == 3) {

			txt_opt_1.setText(list.get(2) + "");
			txt_opt_1.setTag(list.get(2));
			txt_opt_2.setText(list.get(1) + "");
			txt_opt_2.setTag(list.get(1));
			txt_opt_3.setText(list.get(0) + "");
			txt_opt_3.setTag(list.get(0));
		}
	}

	/**
	 * nextInt(49) + 1 gives 1 to 49; getrandomPos gives 1 to 3 and getrandomPos_1to100 gives 1 to
	 * 99.
	 */
	public int getrandomPos_1to50() {
		Random rand = new Random();
		int n = rand.nextInt(49) + 1;
		return n;
	}

	public int getrandomPos() {
		Random rand = new Random();
		int n = rand.nextInt(3) + 1;
		return n;
	}

	public int getrandomPos_1to100() {
		Random rand = new Random();
		int n = rand.nextInt(99) + 1;
		return n;
	}

	/**
	 * Releases any current clip before starting the tap sound, so a tap replaces the current clip
	 * rather than overlapping it.
	 */
	public View.OnClickListener myclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (mPlayer != null) {
				mPlayer.release();
				mPlayer = null;
			}
			mPlayer = MediaPlayer.create(QuizeMasterActivity.this,
					R.raw.placemissingnumber);
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer arg0) {
					mPlayer.release();
				}
			});

			mPlayer.start();

		}
	};

	/**
	 * Swaps the keypad for the quiz panel; img_back_btn in onbtnnextprev swaps them back.
	 */
	private void flipCard() {
		// Flip to the back.
		findViewById(R.id.ll_keypad).setVisibility(View.GONE);
		findViewById(R.id.ll_quize).setVisibility(View.VISIBLE);

	}

	@SuppressLint("NewApi")
	class MyDragListener implements View.OnDragListener {
		/**
		 * Returns true for every event; without true on ACTION_DRAG_STARTED the view would get no
		 * further events of that drag.
		 */
		public boolean onDrag(View v, DragEvent event) {

			int action = event.getAction();
			switch (action) {
			case DragEvent.ACTION_DRAG_STARTED:
				Log.i("action-1", "action-1");
				// Each drag starts unhandled, whatever an earlier drop left in the flag.
				isplaydone = false;
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				Log.i("action-2", "action-2");

				break;
			case DragEvent.ACTION_DRAG_EXITED:
				Log.i("action-3", "action-3");
				break;
			case DragEvent.ACTION_DROP:

				Log.i("action-4", "action-4");
				try {
					// Here we getting the view which is being dragged
					View view = (View) event.getLocalState();
					TextView txt;
					String txt_id = "";
					if (view == findViewById(R.id.ll_ans_opt1)) {
						txt = (TextView) findViewById(R.id.txt_opt_1);
						txt_id = txt.getTag().toString();
					} else if (view == findViewById(R.id.ll_ans_opt2)) {
						txt = (TextView) findViewById(R.id.txt_opt_2);
						txt_id = txt.getTag().toString();
					} else if (view == findViewById(R.id.ll_ans_opt3)) {
						txt = (TextView) findViewById(R.id.txt_opt_3);
						txt_id = txt.getTag().toString();
					} else {
						isplaydone = false;
					}

					// On a right drop, the value modulo 8 picks the praise clip: 28 % 8 = 4 plays
					// list_rightans.get(4). The dragged option stays hidden and the answer
					// replaces the question mark.
					if (checkans(v, txt_id)) {
						Log.e("Hello1", "Hello1");
						isplaydone = true;
						int no_rand = (Integer.parseInt(txt_id)) % 8;

						playmediaright(no_rand);

						view.setVisibility(View.INVISIBLE);

						questionmark.setVisibility(View.GONE);
						txt_ans.setVisibility(View.VISIBLE);
					} else {
						Log.e("Hello2", "Hello2");
						// Both outcomes set isplaydone, so ACTION_DRAG_ENDED keeps the visibility
						// the drop chose; here the option comes back at once.
						isplaydone = true;
						playmediawrong();
						view.setVisibility(View.VISIBLE);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				Log.i("action-5", "action-5");
				// A drag released outside every target never reaches the drop branch, so
				// isplaydone is still false and the option is shown again.
				if (!isplaydone) {
					Log.i("action-6", "action-6");
					View view1 = (View) event.getLocalState();
					view1.setVisibility(View.VISIBLE);

				}
				break;
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Starts the drag with the panel's String tag as plain-text clip data and the panel itself as
	 * local state, then hides the panel so only the shadow appears to move.
	 */
	private final class MyLongClickListener implements View.OnLongClickListener {
		@SuppressLint("NewApi")
		public boolean onLongClick(View v) {
			ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
			String[] clipDescription = { ClipDescription.MIMETYPE_TEXT_PLAIN };
			ClipData dragData = new ClipData(v.getTag().toString(),
					clipDescription, item);
			View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
			v.startDrag(dragData, // the data to be dragged
					myShadow, // the drag shadow builder
					v, // local state: the dragged view
					0 // flags
					);
			v.setVisibility(View.INVISIBLE);
			return true;
		}
	}

	/**
	 * Compares values as strings. The Integer tag 28 matches the option text "28". Only a drop on
	 * the question (ll_que) can be right.
	 */
	public boolean checkans(View view, String currentAns) {
		boolean result = false; // Return success
		// The right answer is held in txt_ans's tag, written by keypadclick or by the praise
		// clip's completion callback.
		String rightAnstxt = txt_ans.getTag().toString();
		Log.e("1250-1", rightAnstxt + "");
		Log.e("1250-2", currentAns + "");

		if (view == ll_que && currentAns.equals(rightAnstxt)) {
			isplaydone = false;
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * The next question starts only when the praise clip finishes. The callback keeps the first
	 * factor from txt_quize_number_1's tag, draws a new second factor from 1 to 10, hides the
	 * answer again and rebuilds the options. Errors are printed and swallowed.
	 */
	public void playmediaright(final int rand) {
		try {
			if (null != mPlayer) {
				mPlayer.release();
			}
			mPlayer = MediaPlayer.create(QuizeMasterActivity.this,
					list_rightans.get(rand));

			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer arg0) {
					mPlayer.release();
					isplaydone = false;
					txt_ans.setVisibility(View.GONE);
					questionmark.setVisibility(View.VISIBLE);

					int no_1 = Integer.parseInt(txt_quize_number_1.getTag()
							.toString());
					Random rand = new Random();
					int n = rand.nextInt(10) + 1;
					txt_quize_number_2.setText(n + "");
					txt_quize_number_2.setTag(n);
					int ans = no_1 * n;
					txt_ans.setText(ans + "");
					txt_ans.setTag(ans);
					setuppuzzle(ans);

				}
			});

			mPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The question stays as it is; on completion the player is released and isplaydone is cleared.
	 */
	public void playmediawrong() {
		try {
			if (null != mPlayer) {
				mPlayer.release();
			}
			mPlayer = MediaPlayer.create(QuizeMasterActivity.this,
					R.raw.try_again);
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer arg0) {
					mPlayer.release();
					isplaydone = false;
				}
			});

			mPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(new CalligraphyContextWrapper(newBase));
	}

	@Override
	protected void onResume() {
		super.onResume();
		myUtilities.hidesystemui(getWindow());
	}

	@Override
	protected void onPause() {
		// Sets the fade animation for the transition away from this screen.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		// A praise or try-again sound still playing stops with the screen.
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		myUtilities.hidesystemui(getWindow());
	}

}
