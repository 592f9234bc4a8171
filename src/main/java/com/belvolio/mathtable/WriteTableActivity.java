/*
 * Runs a times-table drill: a keypad of numbers, then a ten-row table where the user types each
 * product while a chronometer counts. keypadclick swaps the keypad for the table and calls
 * setuptables, which restarts the timer and writes the chosen number and its ten expected products
 * into the rows. btnclick either restarts the timer and clears the entries through resetbtn, or
 * stops the timer and calls result to mark each filled row. The back button swaps the keypad back
 * in. All state lives in view fields looked up once in initwidget, so it must run after
 * setContentView and before any other method here.
 */
package com.belvolio.mathtable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvolio.utils.Utilities;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WriteTableActivity extends Activity {

    /**
     * Row labels and expected answers, one of each per row 1 to 10; the tables_ans_no_N fields
     * hold the TextViews whose layout ids are txt_ans_N, and result compares against their text.
     */
    private TextView tables_img_no_1,tables_img_no_2,tables_img_no_3,tables_img_no_4,tables_img_no_5,tables_img_no_6,
            tables_img_no_7,tables_img_no_8,tables_img_no_9,tables_img_no_10,tables_ans_no_1,tables_ans_no_2,tables_ans_no_3,
            tables_ans_no_4,tables_ans_no_5,tables_ans_no_6,tables_ans_no_7,tables_ans_no_8,tables_ans_no_9,
            tables_ans_no_10;
    private Chronometer chronometer;
    /**
     * Editable answer boxes, one per row; each txt_ans_N field is bound to the layout id
     * tables_ans_no_N, the reverse of the TextView naming above.
     */
    private EditText txt_ans_1,txt_ans_2,txt_ans_3,txt_ans_4,txt_ans_5,txt_ans_6,txt_ans_7,txt_ans_8,txt_ans_9,txt_ans_10;
    /**
     * Per-row icons that result turns into a right or wrong mark, plus the exit and back buttons
     * wired in initwidget.
     */
    private ImageView img_ans_1,img_ans_2,img_ans_3,img_ans_4,img_ans_5,img_ans_6,img_ans_7,img_ans_8,img_ans_9,img_ans_10,
            img_exit_btn,img_back_btn;
    /**
     * ll_keypad is shown while choosing a number; ll_repateresult, rl_tables, the chronometer and
     * the back button are shown instead while a table is open.
     */
    private LinearLayout ll_keypad,ll_repateresult;
    private RelativeLayout rl_tables,rootView;
    private Utilities myUtilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myUtilities = new Utilities(WriteTableActivity.this);
        // The layout has to be set before initwidget, because every findViewById there would
        // otherwise return null and the later setText calls would throw.
        setContentView(R.layout.activity_tablewrite);

        initwidget();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy applies its configured fonts through this wrapped context, so the wrap has
        // to happen here, before any view is inflated.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Looks up every view, fills the table, and installs the keyboard watcher and the two button
     * listeners; later methods assume all these fields are non-null.
     */
    public void initwidget()
    {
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

        tables_ans_no_1 = (TextView) findViewById(R.id.txt_ans_1);
        tables_ans_no_2 = (TextView) findViewById(R.id.txt_ans_2);
        tables_ans_no_3 = (TextView) findViewById(R.id.txt_ans_3);
        tables_ans_no_4 = (TextView) findViewById(R.id.txt_ans_4);
        tables_ans_no_5 = (TextView) findViewById(R.id.txt_ans_5);
        tables_ans_no_6 = (TextView) findViewById(R.id.txt_ans_6);
        tables_ans_no_7 = (TextView) findViewById(R.id.txt_ans_7);
        tables_ans_no_8 = (TextView) findViewById(R.id.txt_ans_8);
        tables_ans_no_9 = (TextView) findViewById(R.id.txt_ans_9);
        tables_ans_no_10 = (TextView) findViewById(R.id.txt_ans_10);

        chronometer = (Chronometer) findViewById(R.id.txt_timer);

        txt_ans_1 = (EditText) findViewById(R.id.tables_ans_no_1);
        txt_ans_2 = (EditText) findViewById(R.id.tables_ans_no_2);
        txt_ans_3 = (EditText) findViewById(R.id.tables_ans_no_3);
        txt_ans_4 = (EditText) findViewById(R.id.tables_ans_no_4);
        txt_ans_5 = (EditText) findViewById(R.id.tables_ans_no_5);
        txt_ans_6 = (EditText) findViewById(R.id.tables_ans_no_6);
        txt_ans_7 = (EditText) findViewById(R.id.tables_ans_no_7);
        txt_ans_8 = (EditText) findViewById(R.id.tables_ans_no_8);
        txt_ans_9 = (EditText) findViewById(R.id.tables_ans_no_9);
        txt_ans_10 = (EditText) findViewById(R.id.tables_ans_no_10);

        img_ans_1 = (ImageView) findViewById(R.id.img_ans_1);
        img_ans_2 = (ImageView) findViewById(R.id.img_ans_2);
        img_ans_3 = (ImageView) findViewById(R.id.img_ans_3);
        img_ans_4 = (ImageView) findViewById(R.id.img_ans_4);
        img_ans_5 = (ImageView) findViewById(R.id.img_ans_5);
        img_ans_6 = (ImageView) findViewById(R.id.img_ans_6);
        img_ans_7 = (ImageView) findViewById(R.id.img_ans_7);
        img_ans_8 = (ImageView) findViewById(R.id.img_ans_8);
        img_ans_9 = (ImageView) findViewById(R.id.img_ans_9);
        img_ans_10 = (ImageView) findViewById(R.id.img_ans_10);

        ll_keypad = (LinearLayout) findViewById(R.id.ll_keypad);
        ll_repateresult = (LinearLayout) findViewById(R.id.ll_repateresult);
        rl_tables = (RelativeLayout) findViewById(R.id.rl_tables);

        // Fills the rows with the table of 1 so every label and answer view has text before a
        // number is picked; it also starts the chronometer.
        setuptables(1);

        rootView = (RelativeLayout) findViewById(R.id.rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The decor view keeps its full height while rootView shrinks when the soft
                // keyboard takes space, so the difference approximates the keyboard height.
                // Example: 1920 minus 1100 gives 820, which counts as open.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    Log.e("MyActivity", "keyboard opened");
                }

                // A difference of exactly 100 matches neither branch, so nothing is logged or
                // hidden for that layout pass.
                if (heightDiff < 100)
                {
                    Log.e("MyActivity", "keyboard closed");
                    // Once the keyboard is gone, the system bars are hidden again through the
                    // shared helper.
                    myUtilities.hidesystemui(getWindow());
                }

            }
        });

        img_exit_btn = (ImageView) findViewById(R.id.img_exit_btn);
        img_exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the exit button behaves exactly like the hardware
                // Back key.
                onBackPressed();
            }
        });

        img_back_btn = (ImageView) findViewById(R.id.img_back_btn);
        img_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The focused view supplies the window token the input manager needs; with no
                // focused view there is no keyboard to dismiss, so the step is skipped.
                View view = getCurrentFocus();
                if (view != null)
                {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Reverses keypadclick: the keypad returns and the table views hide. The
                // chronometer is only hidden, and setuptables restarts it from zero on the next
                // pick.
                ll_keypad.setVisibility(View.VISIBLE);
                ll_repateresult.setVisibility(View.GONE);
                rl_tables.setVisibility(View.GONE);
                chronometer.setVisibility(View.GONE);
                img_back_btn.setVisibility(View.GONE);
                // Clears typed answers and marks so the next table starts blank.
                resetbtn();

            }
        });
    }

    /**
     * Takes the table number from the tapped view's tag. Example: a tag of "7" gives
     * setuptables(7), so row 3 shows 7 and the answer 21. A tag that is not a whole number makes
     * parseInt throw NumberFormatException.
     */
    public void keypadclick(View v)
    {
        ll_keypad.setVisibility(View.GONE);
        ll_repateresult.setVisibility(View.VISIBLE);
        rl_tables.setVisibility(View.VISIBLE);
        chronometer.setVisibility(View.VISIBLE);
        img_back_btn.setVisibility(View.VISIBLE);

        setuptables(Integer.parseInt(v.getTag().toString()));
    }

    TextView.OnEditorActionListener editor_action = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

            return false;
        }
    };

    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            Toast.makeText(this, "backpress", Toast.LENGTH_LONG).show();
            return false;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Restarting the base at the current elapsed time makes the chronometer read zero for each new
     * table. Only the text is replaced; answer boxes and marks are left as they are, which is why
     * the back button calls resetbtn.
     */
    public void setuptables(int no)
    {
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        tables_img_no_1.setText(""+no);
        tables_img_no_2.setText(""+no);
        tables_img_no_3.setText(""+no);
        tables_img_no_4.setText(""+no);
        tables_img_no_5.setText(""+no);
        tables_img_no_6.setText(""+no);
        tables_img_no_7.setText(""+no);
        tables_img_no_8.setText(""+no);
        tables_img_no_9.setText(""+no);
        tables_img_no_10.setText(""+no);

        // Products are stored as plain decimal strings because result compares them as text with
        // what the user typed.
        tables_ans_no_1.setText(""+(no*1));
        tables_ans_no_2.setText(""+(no*2));
        tables_ans_no_3.setText(""+(no*3));
        tables_ans_no_4.setText(""+(no*4));
        tables_ans_no_5.setText(""+(no*5));
        tables_ans_no_6.setText(""+(no*6));
        tables_ans_no_7.setText(""+(no*7));
        tables_ans_no_8.setText(""+(no*8));
        tables_ans_no_9.setText(""+(no*9));
        tables_ans_no_10.setText(""+(no*10));
    }

    @Override
    protected void onResume() {

        // Hides the system bars each time the screen comes back to the foreground.
        myUtilities.hidesystemui(getWindow());
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called on every gain or loss of focus, so the bars are hidden again after anything that
        // took focus away.
        myUtilities.hidesystemui(getWindow());
    }

    /**
     * Dispatches by view id; any id other than the two cases does nothing.
     */
    public void btnclick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_reset_btn:

                // Reset zeroes and restarts the chronometer in the same way as setuptables,
                // without changing the table number.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();

                resetbtn();
                break;

            case R.id.img_result_btn:
                // Stopping before result freezes the shown time at the moment of checking.
                chronometer.stop();
                result();
                break;
        }
    }

    /**
     * Marks each row with an exact string comparison between expected and typed text. Example for
     * the table of 7, row 3: "21" is right, while "021" or "21 " is wrong and reveals the expected
     * "21". An empty box skips its row, so its icon and answer keep whatever visibility they had.
     */
    public void result()
    {
        if(!txt_ans_1.getText().toString().equals(""))
        {
            if (!tables_ans_no_1.getText().toString().equals(txt_ans_1.getText().toString())) {
                img_ans_1.setVisibility(View.VISIBLE);
                img_ans_1.setBackgroundResource(R.drawable.wrong_icon);
                // On a wrong entry the expected answer is made visible next to the wrong mark;
                // correct rows leave it hidden.
                tables_ans_no_1.setVisibility(View.VISIBLE);
            } else {
                img_ans_1.setVisibility(View.VISIBLE);
                img_ans_1.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_2.getText().toString().equals("")) {
            if (!tables_ans_no_2.getText().toString().equals(txt_ans_2.getText().toString())) {
                img_ans_2.setVisibility(View.VISIBLE);
                img_ans_2.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_2.setVisibility(View.VISIBLE);
            } else {
                img_ans_2.setVisibility(View.VISIBLE);
                img_ans_2.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_3.getText().toString().equals("")) {
            if (!tables_ans_no_3.getText().toString().equals(txt_ans_3.getText().toString())) {
                img_ans_3.setVisibility(View.VISIBLE);
                img_ans_3.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_3.setVisibility(View.VISIBLE);
            } else {
                img_ans_3.setVisibility(View.VISIBLE);
                img_ans_3.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_4.getText().toString().equals("")) {
            if (!tables_ans_no_4.getText().toString().equals(txt_ans_4.getText().toString())) {
                img_ans_4.setVisibility(View.VISIBLE);
                img_ans_4.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_4.setVisibility(View.VISIBLE);
            } else {
                img_ans_4.setVisibility(View.VISIBLE);
                img_ans_4.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_5.getText().toString().equals("")) {
            if (!tables_ans_no_5.getText().toString().equals(txt_ans_5.getText().toString())) {
                img_ans_5.setVisibility(View.VISIBLE);
                img_ans_5.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_5.setVisibility(View.VISIBLE);
            } else {
                img_ans_5.setVisibility(View.VISIBLE);
                img_ans_5.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_6.getText().toString().equals("")) {
            if (!tables_ans_no_6.getText().toString().equals(txt_ans_6.getText().toString())) {
                img_ans_6.setVisibility(View.VISIBLE);
                img_ans_6.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_6.setVisibility(View.VISIBLE);
            } else {
                img_ans_6.setVisibility(View.VISIBLE);
                img_ans_6.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_7.getText().toString().equals("")) {
            if (!tables_ans_no_7.getText().toString().equals(txt_ans_7.getText().toString())) {
                img_ans_7.setVisibility(View.VISIBLE);
                img_ans_7.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_7.setVisibility(View.VISIBLE);
            } else {
                img_ans_7.setVisibility(View.VISIBLE);
                img_ans_7.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_8.getText().toString().equals("")) {
            if (!tables_ans_no_8.getText().toString().equals(txt_ans_8.getText().toString())) {
                img_ans_8.setVisibility(View.VISIBLE);
                img_ans_8.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_8.setVisibility(View.VISIBLE);
            } else {
                img_ans_8.setVisibility(View.VISIBLE);
                img_ans_8.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_9.getText().toString().equals("")) {
            if (!tables_ans_no_9.getText().toString().equals(txt_ans_9.getText().toString())) {
                img_ans_9.setVisibility(View.VISIBLE);
                img_ans_9.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_9.setVisibility(View.VISIBLE);
            } else {
                img_ans_9.setVisibility(View.VISIBLE);
                img_ans_9.setBackgroundResource(R.drawable.right_icon);
            }
        }

        if(!txt_ans_10.getText().toString().equals("")) {
            if (!tables_ans_no_10.getText().toString().equals(txt_ans_10.getText().toString())) {
                img_ans_10.setVisibility(View.VISIBLE);
                img_ans_10.setBackgroundResource(R.drawable.wrong_icon);
                tables_ans_no_10.setVisibility(View.VISIBLE);
            } else {
                img_ans_10.setVisibility(View.VISIBLE);
                img_ans_10.setBackgroundResource(R.drawable.right_icon);
            }
        }
    }

    /**
     * Empties all answer boxes and hides marks and expected answers with INVISIBLE rather than
     * GONE, so the rows keep their space and the table does not shift. The chronometer is not
     * touched here; callers handle it.
     */
    public void resetbtn()
    {

        txt_ans_1.setText("");
        txt_ans_2.setText("");
        txt_ans_3.setText("");
        txt_ans_4.setText("");
        txt_ans_5.setText("");
        txt_ans_6.setText("");
        txt_ans_7.setText("");
        txt_ans_8.setText("");
        txt_ans_9.setText("");
        txt_ans_10.setText("");

        tables_ans_no_1.setVisibility(View.INVISIBLE);
        tables_ans_no_2.setVisibility(View.INVISIBLE);
        tables_ans_no_3.setVisibility(View.INVISIBLE);
        tables_ans_no_4.setVisibility(View.INVISIBLE);
        tables_ans_no_5.setVisibility(View.INVISIBLE);
        tables_ans_no_6.setVisibility(View.INVISIBLE);
        tables_ans_no_7.setVisibility(View.INVISIBLE);
        tables_ans_no_8.setVisibility(View.INVISIBLE);
        tables_ans_no_9.setVisibility(View.INVISIBLE);
        tables_ans_no_10.setVisibility(View.INVISIBLE);

        img_ans_1.setVisibility(View.INVISIBLE);
        img_ans_2.setVisibility(View.INVISIBLE);
        img_ans_3.setVisibility(View.INVISIBLE);
        img_ans_4.setVisibility(View.INVISIBLE);
        img_ans_5.setVisibility(View.INVISIBLE);
        img_ans_6.setVisibility(View.INVISIBLE);
        img_ans_7.setVisibility(View.INVISIBLE);
        img_ans_8.setVisibility(View.INVISIBLE);
        img_ans_9.setVisibility(View.INVISIBLE);
        img_ans_10.setVisibility(View.INVISIBLE);
    }
}
