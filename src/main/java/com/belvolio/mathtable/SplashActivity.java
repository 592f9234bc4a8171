package com.belvolio.mathtable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.belvolio.utils.Utilities;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Splash screen that opens HomeActivity after a fixed delay and passes along whether the logo was
 * tapped during that delay.
 */
public class SplashActivity extends Activity {

    private Utilities myUtilities;
    private boolean isopen = false;
    private final Handler handler = new Handler();
    private Runnable openhome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        myUtilities = new Utilities(SplashActivity.this);

        // The Runnable reads isopen only when it runs, 3000 ms after onCreate (or after a return
        // to the splash), so a logo tap at any point before then sends true as "key".
        openhome = new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, HomeActivity.class);
                mainIntent.putExtra("key",isopen);
                SplashActivity.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back in HomeActivity does
                // not return here.
                SplashActivity.this.finish();

            }
        };
        handler.postDelayed(openhome, 3000);

        Log.e("Scale",((float) getResources().getDisplayMetrics().densityDpi)+"");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Log.e("X-Y",metrics.xdpi+" "+metrics.ydpi);
        Log.e("hP-wP",(float)metrics.heightPixels+" "+(float)metrics.widthPixels);

        ImageView iv_logo = (ImageView) findViewById(R.id.iv_logo);
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only takes effect if tapped before the delayed start fires.
                isopen = true;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the inflated views.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        myUtilities.hidesystemui(getWindow());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the splash, by Back or for another app, takes back the pending start, so
        // HomeActivity does not open after the user has gone. onRestart posts it again.
        handler.removeCallbacks(openhome);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(openhome, 3000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars can reappear when focus returns to the window, so immersive mode is
        // reapplied here as well as in onResume.
        myUtilities.hidesystemui(getWindow());
    }
}
