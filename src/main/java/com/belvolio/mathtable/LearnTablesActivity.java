/*
 * Shows one multiplication table at a time, from 1 to 10: a header image, ten rows of products,
 * narrated audio for the rows, and a dialog that animates one product as repeated addition.
 * current_index picks the table. The prev and next buttons move it between 0 and 9, and
 * setuptablesraw loads that table's audio list before setuptables redraws the grid. The play
 * button chains playmedia calls through the completion listener and highlights each row with
 * setSelected while its clip plays. Tapping a row opens learndialog, whose animation callbacks add
 * one addend per run and keep a running total; while the help board flag is set, these actions and
 * the back button do nothing.
 */
package com.belvolio.mathtable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvolio.utils.Utilities;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves as the click listener only for the play/pause button, which initwidget registers; every
 * other button and row is handled by onbtnnextprev or on123zallclick according to the view id it
 * receives.
 */
public class LearnTablesActivity extends Activity implements OnClickListener {
	/**
	 * Left-hand column of the grid: every one of these ten views shows the current table number.
	 */
	private TextView tables_img_no_1, tables_img_no_2, tables_img_no_3,
			tables_img_no_4, tables_img_no_5, tables_img_no_6,
			tables_img_no_7, tables_img_no_8, tables_img_no_9,
			tables_img_no_10;
	/**
	 * Right-hand column: row k shows the table number times k.
	 */
	private TextView tables_ans_no_1, tables_ans_no_2, tables_ans_no_3,
			tables_ans_no_4, tables_ans_no_5, tables_ans_no_6,
			tables_ans_no_7, tables_ans_no_8, tables_ans_no_9,
			tables_ans_no_10;
	private ImageView img_header,img_playpause_btn;
	private MediaPlayer mplaMediaPlayer;
	/**
	 * current_tables holds the raw audio resource ids for the rows of the shown table, in row
	 * order, and each one is handed to MediaPlayer.create; numberImages holds header drawables
	 * indexed by current_index.
	 */
	private ArrayList<Integer> current_tables,numberImages;
	/**
	 * wordsList is read at number minus one, so index 0 is the word for 1.
	 */
	private ArrayList<String> wordsList,tables_ans;
	/**
	 * current_index is the shown table, 0 to 9. current_play is the row whose clip plays next.
	 * current_pahada is kept equal to current_index + 1.
	 */
	private int current_index=0,current_play=0,current_pahada =1;
	private RelativeLayout msg_board;
	private Dialog mdialDialog;
	private LayoutInflater minInflater;
	/**
	 * These dialog views are reassigned by every learndialog call, so moveViewToScreenCenter
	 * always works on the dialog opened most recently.
	 */
	private TextView txt_animated_values,txt_for_animated;
	/**
	 * Length in milliseconds of one run of the animation; za runs take za times this, so za 4
	 * lasts 2800 ms.
	 */
	private long animation_duration = 700;
	private LinearLayout ll_animatedtxt;
	/**
	 * za is the multiplier of the row tapped, 1 to 10. currentValue is the running sum shown in
	 * the dialog.
	 */
	private int za=1,currentValue=0;
	/**
	 * While isanimplay is true the dialog's play button does nothing. isHelpBoardOpen mirrors
	 * whether msg_board is visible.
	 */
	private boolean isanimplay=true,isHelpBoardOpen=false;
	private FrameLayout fl_main;
	private Utilities myUtilities;
	/**
	 * Stays 0 until the first addend row is written, which chooses between the "   " and " + "
	 * prefixes.
	 */
	private int isrepeat =0;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the window feature cannot be
		// requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_learntables);
		// Must exist before initwidget, which reads its image, audio and word lists.
		myUtilities = new Utilities(this);
		minInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initwidget();
	}

	@Override
	protected void onPause() {
		// Playback is released here, but current_play and the row highlight are kept, so the next
		// tap on play starts again from that row's clip.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		
		super.onPause();
		if (mplaMediaPlayer != null) {
			mplaMediaPlayer.release();
			mplaMediaPlayer = null;
			// Resetting the tag makes the next tap on the button start playback rather than stop
			// it.
			img_playpause_btn.setTag("false");
			img_playpause_btn
					.setBackgroundResource(R.drawable.btn_play_icon);
		}
	}
	public void initwidget()
	{
		// The table lists are indexed by current_index, and wordsList is indexed by a number minus
		// one.
		numberImages = myUtilities.getnumberimg();
		current_tables = myUtilities.onezatables();
		wordsList = myUtilities.numbers_inwords();
		tables_img_no_1 = (TextView) findViewById(R.id.tables_img_no_1);
		tables_img_no_2 = (TextView) findViewById(R.id.tables_img_no_2);
		tables_img_no_3 = (TextView) findViewById(R.id.tables_img_no_3);
		tables_img_no_4 = (TextView) findViewById(R.id.tables_img_no_4);
		tables_img_no_5 = (TextView) findViewById(R.id.tables_img_no_5);
		tables_img_no_6 = (TextView) findViewById(R.id.tables_img_no_6);
		tables_img_no_7 = (TextView) findViewById(R.id.tables_img_no_7);
		tables_img_no_8 = (TextView) findViewById(R.id.tables_img_no_8);
		tables_img_no_9 = (TextView) findViewById(R.id.tables_img_no_9);
		tables_img_no_10 = (TextView) findViewById(R.id.tables_img_no_10);
		tables_ans_no_1 = (TextView) findViewById(R.id.tables_ans_no_1);
		tables_ans_no_2 = (TextView) findViewById(R.id.tables_ans_no_2);
		tables_ans_no_3 = (TextView) findViewById(R.id.tables_ans_no_3);
		tables_ans_no_4 = (TextView) findViewById(R.id.tables_ans_no_4);
		tables_ans_no_5 = (TextView) findViewById(R.id.tables_ans_no_5);
		tables_ans_no_6 = (TextView) findViewById(R.id.tables_ans_no_6);
		tables_ans_no_7 = (TextView) findViewById(R.id.tables_ans_no_7);
		tables_ans_no_8 = (TextView) findViewById(R.id.tables_ans_no_8);
		tables_ans_no_9 = (TextView) findViewById(R.id.tables_ans_no_9);
		tables_ans_no_10 = (TextView) findViewById(R.id.tables_ans_no_10);
		img_playpause_btn = (ImageView) findViewById(R.id.img_playpause_btn);
		img_header = (ImageView) findViewById(R.id.img_number_header);
		
		img_playpause_btn.setOnClickListener(this);
		msg_board = (RelativeLayout) findViewById(R.id.msg_board);
		// current_index starts at 0, so table 1 is shown first; this call also gives the play
		// button the "false" tag that onClick reads, so it must run before any tap on that button.
		setuptablesraw(current_index);
	}
	/**
	 * actual tables set up
	 * @param index
	 */
	@SuppressLint("NewApi")
	public void setuptables(int index) {
		// index must lie in 0..9 to select a header image. count is the table number: with index
		// 2, count is 3 and the rows read 3, 6, ... up to 30.
		img_header.setBackgroundResource(numberImages.get(index));
		int count=index+1;
		tables_img_no_1.setText(""+count);
		tables_img_no_2.setText(""+count);
		tables_img_no_3.setText(""+count);
		tables_img_no_4.setText(""+count);
		tables_img_no_5.setText(""+count);
		tables_img_no_6.setText(""+count);
		tables_img_no_7.setText(""+count);
		tables_img_no_8.setText(""+count);
		tables_img_no_9.setText(""+count);
		tables_img_no_10.setText(""+count);
		tables_ans_no_1.setText(""+count*1);
		tables_ans_no_2.setText(""+count*2);
		tables_ans_no_3.setText(""+count*3);
		tables_ans_no_4.setText(""+count*4);
		tables_ans_no_5.setText(""+count*5);
		tables_ans_no_6.setText(""+count*6);
		tables_ans_no_7.setText(""+count*7);
		tables_ans_no_8.setText(""+count*8);
		tables_ans_no_9.setText(""+count*9);
		tables_ans_no_10.setText(""+count*10);
		// Switching tables abandons any playback, so the button goes back to its play state.
		img_playpause_btn.setBackgroundResource(R.drawable.btn_play_icon);	
		img_playpause_btn.setTag("false");
	}
	public void onbtnnextprev(View view)
	{
		
		int id=view.getId();
		switch(id)
		{
		case R.id.img_prev_table_btn:
			// While the help board (msg_board) is up, table changes, playback and back are
			// ignored.
			if(!isHelpBoardOpen)
			{
				// Index 0 is table 1, the lowest, so prev does nothing there.
				if(current_index>0)
				{
					// Playback for the old table is torn down first so its completion chain cannot
					// go on into the new table's rows.
					if(mplaMediaPlayer!=null)
					{
						if(mplaMediaPlayer.isPlaying())
						{
							mplaMediaPlayer.stop();
							mplaMediaPlayer.release();
						}
						else
						{
							mplaMediaPlayer.release();
						}
						mplaMediaPlayer =null;
					}
					// Clearing the highlight and setting current_play to 0 makes the next play
					// start at row 1 of the new table.
					setSelected(-1);
					current_play =0;
					current_index--;
					// current_pahada has to move in step with current_index, because the dialog
					// multiplies by it.
					current_pahada =current_index+1;
					setuptablesraw(current_index);
				}
			}
			break;
		case R.id.img_next_table_btn:
			if(!isHelpBoardOpen)
			{
				// Index 9 is table 10, the highest.
				if(current_index<9)
				{
					if(mplaMediaPlayer!=null)
					{
						mplaMediaPlayer.release();
						mplaMediaPlayer =null;
					}
					current_play =0;
					setSelected(-1);
					current_index++;
					current_pahada =current_index+1;
					setuptablesraw(current_index);
				}
			}
			break;
		case R.id.img_help_btn:
			isHelpBoardOpen=true;
			msg_board.setVisibility(View.VISIBLE);
			break;
		case R.id.img_close_btn:
			isHelpBoardOpen=false;
			msg_board.setVisibility(View.GONE);
			break;
		case R.id.img_exit_btn:
			onBackPressed();
			break;
		}
	}
	/**
	 * 
	 * @param index for tables
	 */
	public void setuptablesraw(int index)
	{
		// Tables 4 to 10 assign only current_tables, so for them tables_ans stays this empty list.
		current_tables = new ArrayList<Integer>();
		tables_ans = new ArrayList<String>();
		switch (index) {
		case 0:
			current_tables = myUtilities.onezatables();
			tables_ans = myUtilities.tables_ans_one();
			break;
		case 1:
			current_tables = myUtilities.twozatables();
			tables_ans = myUtilities.tables_ans_two();
			break;
		case 2:
			current_tables = myUtilities.threezatables();
			tables_ans = myUtilities.tables_ans_three();
			break;
		case 3:
			current_tables = myUtilities.fourzatables();
			break;
		case 4:
			current_tables = myUtilities.fivezatables();
			break;
		case 5:
			current_tables = myUtilities.sixzatables();
			break;
		case 6:
			current_tables = myUtilities.sevenzatables();
			break;
		case 7:
			current_tables = myUtilities.eightzatables();
			break;
		case 8:
			current_tables = myUtilities.ninezatables();
			break;
		case 9:
			current_tables = myUtilities.tenzatables();
			break;
		}
		// The grid is drawn from current_index, which every caller in this class passes as index.
		setuptables(current_index);
	}
	public void on123zallclick(View view) {
		if(!isHelpBoardOpen)
		{
			// Stops the table audio before the dialog opens so the two do not play together.
			if (mplaMediaPlayer != null) {
				mplaMediaPlayer.release();
				mplaMediaPlayer = null;
			}
			img_playpause_btn
					.setBackgroundResource(R.drawable.btn_play_icon);
			img_playpause_btn.setTag("false");			
			// za is the tapped row's number: ll_7za gives 7, and with table 3 the dialog shows 3 ×
			// 7 = 21.
			switch (view.getId()) {
			case R.id.ll_1za:
				za=1;
				learndialog();
				break;
			case R.id.ll_2za:
				za=2;
				learndialog();
				break;
			case R.id.ll_3za:
				za=3;
				learndialog();
				break;
			case R.id.ll_4za:
				za=4;
				learndialog();
				break;
			case R.id.ll_5za:
				za=5;
				learndialog();
				break;
			case R.id.ll_6za:
				za=6;
				learndialog();
				break;
			case R.id.ll_7za:
				za=7;
				learndialog();
				break;
			case R.id.ll_8za:
				za=8;
				learndialog();
				break;
			case R.id.ll_9za:
				za=9;
				learndialog();
				break;
			case R.id.ll_10za:
				za=10;
				learndialog();
				break;
			}
		}
	}
	/**
	 * for learn dialog
	 */
	public void learndialog() {
		// The view is inflated with no parent; the dialog that receives it through setContentView
		// lays it out.
		View view = minInflater.inflate(R.layout.learn_dialog, null);
		final ImageView playButton = (ImageView) view
				.findViewById(R.id.img_play_btn);
		ImageView closeButton = (ImageView) view
				.findViewById(R.id.img_close_btn);
		TextView txt_quize_number_1 = (TextView) view
				.findViewById(R.id.txt_quize_number_1);
		TextView txt_quize_number_2 = (TextView) view
				.findViewById(R.id.txt_quize_number_2);
		TextView txt_numbers_in_words = (TextView) view
				.findViewById(R.id.txt_numbers_in_words);
		TextView txt_ans = (TextView) view.findViewById(R.id.txt_ans);
		// These fields are overwritten so the animation callbacks write into this dialog and not
		// an earlier one.
		txt_animated_values = (TextView) view.findViewById(R.id.txt_animated_ans1);
		txt_for_animated = (TextView) view.findViewById(R.id.txt_for_animated);
		ll_animatedtxt = (LinearLayout) view.findViewById(R.id.ll_customtxt);
		fl_main = (FrameLayout) view.findViewById(R.id.fl_main1);

		
		Log.e("current_index", current_pahada+"");
		Log.e("current_index", za+"");

		// For table 3 and za 4 the answer shown is 12, the same total the animation reaches.
		txt_ans.setText((current_pahada * za)+"");
		txt_quize_number_1.setText(current_pahada+"");
		txt_quize_number_2.setText(za+"");
		// Both numbers are shifted down by one because wordsList starts at the word for 1.
		txt_numbers_in_words.setText(""+ wordsList.get(current_pahada-1) + " is "
				+ wordsList.get(za-1) + " Times");
		// Cleared here as well as before a replay, so the running sum counts only this dialog. The
		// opening run is marked as playing, so the play button waits for its end.
		isanimplay=true;
		currentValue=0;
		txt_for_animated.setText(current_pahada+"");
		playButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A replay is accepted only after onAnimationEnd has cleared isanimplay, so two
				// runs never add into the same total.
				if(!isanimplay)
				{
					isanimplay=true;
					currentValue=0;
					moveViewToScreenCenter(txt_for_animated,za);
				}
			}
		});
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only the dialog closes; the table screen and its state stay as they were.
				mdialDialog.cancel();
			}
		});

		// A new Dialog is built for each row tapped, and mdialDialog always refers to the newest
		// one.
		mdialDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mdialDialog.setContentView(view);
		mdialDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// The first animation starts when the dialog is shown, not while it is being built.
		mdialDialog.setOnShowListener(new OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				moveViewToScreenCenter(txt_for_animated,za);
			}
		});
		mdialDialog.show();
		// Applied to the dialog's own window after show, because that window is separate from the
		// activity's.
		myUtilities.hidesystemui(mdialDialog.getWindow());
		

	}
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.img_playpause_btn:
			if(!isHelpBoardOpen)
			{
				// The tag carries the button state as a string: "false" means stopped, "true"
				// means playing.
				if (view.getTag().toString().equals("false")) {
					img_playpause_btn.setTag("true");
					img_playpause_btn
							.setBackgroundResource(R.drawable.btn_pause_icon);
					// Resumes at current_play, which after a stop still names the row that was
					// playing, so that row's clip restarts from its beginning.
					playmedia(current_play);
				} else {
					img_playpause_btn.setTag("false");
					img_playpause_btn
							.setBackgroundResource(R.drawable.btn_play_icon);
					// current_play is kept so the next play picks up at the same row.
					if (mplaMediaPlayer != null) {
						mplaMediaPlayer.release();
						mplaMediaPlayer = null;
					}
				}
			}
			break;
		
		}

	}
	/**
	 * for table audio
	 * @param index
	 */
	public void playmedia(final int index) {
		// Each call plays one row and its completion listener calls the next one; when index
		// reaches the list size the chain ends. An empty list goes straight to the reset branch.
		if (index < current_tables.size()) {
			setSelected(index);
			Log.i("current_index",current_index+"");
			// Any earlier player is released first, so at most one clip plays at a time.
			if (mplaMediaPlayer != null) {
				mplaMediaPlayer.release();
				mplaMediaPlayer = null;
			}
			mplaMediaPlayer = MediaPlayer.create(this,
					current_tables.get(index));
			mplaMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer arg0) {
					// With a 10-row list, the end of row 9's clip calls playmedia(10), which fails
					// the size check and resets.
					current_play = index + 1;
					playmedia(current_play);

				}
			});
			mplaMediaPlayer.start();
		} else {
			// Reaching the end clears the highlight, rewinds to row 0 and puts the button back to
			// play.
			setSelected(-1);
			current_play = 0;
			img_playpause_btn.setTag("false");
			img_playpause_btn
					.setBackgroundResource(R.drawable.btn_play_icon);
		}
	}
	/**
	 * for set up selector
	 * @param position
	 */
	public void setSelected(int position) {
		// Positions 0 to 9 highlight the row of the same index and clear the others; any other
		// value, such as the -1 used on resets, clears all ten.
		if (position == 0) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		} 
		else if (position == 1) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}
		else if (position == 2) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}else if (position == 3) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}else if (position == 4) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}else if (position == 5) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}else if (position == 6) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}else if (position == 7) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}else if (position == 8) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.selected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}else if (position == 9) {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.selected);
		}
		else {
			findViewById(R.id.ll_1za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_2za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_3za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_4za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_5za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_6za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_7za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_8za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_9za).setBackgroundResource(R.drawable.unselected);
			findViewById(R.id.ll_10za).setBackgroundResource(R.drawable.unselected);
		}
	}
	/**
	 * for animated text view
	 * @param v
	 * @param repeat
	 */
	 private void moveViewToScreenCenter(final View v, final int repeat)
	  {
	    // Rows from an earlier run are removed so a replay starts with an empty sum column.
	    ll_animatedtxt.removeAllViews();
	    // Resetting the flag makes the first row of this run get the unsigned prefix.
	    isrepeat=0;
	    // Destination offset from the view's own position: with fl_main 800 px wide and v 100 px
	    // wide, xDest is 400 - 50 - 100 = 250. yDest is computed the same way from the heights.
	    final int  xDest = (fl_main.getWidth()/2 - v.getWidth()/2)-100;
	    int yDest = (fl_main.getHeight()/2 - v.getHeight()/2) -100;
	    
	    TranslateAnimation anim = new TranslateAnimation(
	    TranslateAnimation.ABSOLUTE, 0,
	    TranslateAnimation.ABSOLUTE, xDest,
	    TranslateAnimation.ABSOLUTE, 0,
	    TranslateAnimation.ABSOLUTE, yDest);

	    // Each of the repeat runs slides the view from offset 0 to (xDest, yDest) over
	    // animation_duration.
	    anim.setDuration(animation_duration);
	    // Keeps the final offset after the last run until onAnimationEnd clears the animation.
	    anim.setFillAfter(true);
	    // The animation runs repeat times in all: onAnimationRepeat fires repeat-1 times and
	    // onAnimationEnd once, and each adds current_pahada, so currentValue ends at
	    // current_pahada * repeat. For example, 3 and 4 gives rows "   3", " + 3", " + 3", " + 3"
	    // and a total of 12. With repeat 1 there is no repeat callback, so onAnimationEnd writes
	    // the only row, "   3", and the total is 3.
	    anim.setRepeatCount(repeat-1);
	    v.startAnimation(anim);
	    anim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animAnimation) {
			    // The view is made visible at the start of every run, since onAnimationEnd hides
			    // it after each run.
			    v.setVisibility(TextView.VISIBLE);
				
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				LayoutParams params;
				 // The typeface is loaded from assets again for each row added.
				 Typeface typeface = Typeface.createFromAsset(getAssets(), "Halogen.ttf");
				TextView textView;
				textView = new TextView(LearnTablesActivity.this);
		        textView.setTextColor(getResources().getColor(R.color.txt_10));
		        textView.setTextSize(getResources().getDimension(R.dimen.dynamic_txt_size));
		        // Only the first row written gets three spaces in place of " + ", so the column
		        // reads like a sum.
		        if(isrepeat ==0)
		        {
		        	
		        	isrepeat =1;
		        	textView.setText("   "+current_pahada);
		        }
		        else
		        {
		        	textView.setText(" + "+current_pahada);
		        }
		        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		        textView.setLayoutParams(params);
		        textView.setTypeface(typeface);
		        ll_animatedtxt.addView(textView);
		        // The total shown is updated after every run, so it climbs by current_pahada each
		        // time: 3, 6, 9 and so on.
		        currentValue=(currentValue+current_pahada);
		        txt_animated_values.setText(""+currentValue);
			}

			@Override
			public void onAnimationEnd(Animation animAnimation) {
				// Clearing the animation drops the offset held by fillAfter, and the view is then
				// hidden until a replay starts.
				v.clearAnimation();
			    v.setVisibility(TextView.INVISIBLE);
				LayoutParams params;
			    Typeface typeface = Typeface.createFromAsset(getAssets(), "Halogen.ttf");
				TextView textView;
	        	textView = new TextView(LearnTablesActivity.this);
	            textView.setTextColor(getResources().getColor(R.color.txt_10));
	            textView.setTextSize(getResources().getDimension(R.dimen.dynamic_txt_size));
        		// isrepeat is still 0 here only when repeat was 1, so a single run gets the
        		// unsigned prefix.
        		textView.setText((isrepeat ==0 ? "   " : " + ")+current_pahada);
            	params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            	textView.setLayoutParams(params);
            	textView.setTypeface(typeface);
            	ll_animatedtxt.addView(textView);
		        
		        currentValue=(currentValue+current_pahada);
		        txt_animated_values.setText(""+currentValue);
		        // The last run is over, so the dialog's play button may start a replay.
		        isanimplay=false;
			}
		});
	  }
	 
	 @Override
	public void onBackPressed() 
	 {
	    // While the help board is up, back does nothing; it has to be closed with its close button
	    // first.
	    if(!isHelpBoardOpen)
	    {
	    	finish();
	    }
	  }
	@Override
	protected void attachBaseContext(Context newBase) {
        // The activity's context is wrapped with Calligraphy so that views inflated from it get
        // that library's font handling.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }
	@Override
	protected void onResume() {
		super.onResume();
		// Applied again on each resume, because the activity's window can come back with its
		// system UI changed.
		myUtilities.hidesystemui(getWindow());
	
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Applied again on each focus change as well, for example after a dialog closes.
		myUtilities.hidesystemui(getWindow());
	
	}
	
}
