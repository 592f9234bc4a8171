/*
 * Shared helpers for the table screens: a long toast, a full-screen switch for a window, and
 * builders for fixed lists of drawable, raw audio and string resources. Every list method builds a
 * new ArrayList on each call, so a caller may change its copy without affecting later calls. The
 * ten-entry number lists line up by index, with position i standing for i+1. For example, index 4
 * gives the fifth number image, the word "Five", the clip for a table times five and that product
 * as text. The only state is the context passed in at construction, which the toast uses.
 */
package com.belvolio.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.belvolio.mathtable.R;

import java.util.ArrayList;

public class Utilities {

/**
 * The context is kept for the object's whole lifetime, so passing an Activity here keeps that
 * Activity reachable for as long as this object lives.
 */
Context mconContext;

public Utilities(Context context){
	mconContext=context;
}

/**
 * Shows msg with the long toast duration through the stored context; like any Toast call, it must
 * run on a thread with a Looper, normally the main thread.
 */
public void showtoastmsg(String msg){
Toast.makeText(mconContext, msg, Toast.LENGTH_LONG).show();	
}
@SuppressLint("NewApi")
public void hidesystemui(Window window){
	// KITKAT is API 19 and the test is strictly greater, so immersive mode applies from API 20
	// upward while API 19 and lower take the window-flag path. Sticky immersive hides the status
	// and navigation bars and lets a swipe reveal them briefly before they hide again. The LAYOUT
	// flags lay content out as if the bars were absent, so views don't shift when the bars appear.
	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
									| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}else{
    // Sets FLAG_FULLSCREEN under a mask of that same flag, so only the status bar is hidden and
    // every other window flag is left as it was.
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	}
	
}

/**
 * Ten number images in order, numbers_01 at index 0 through numbers_10 at index 9.
 */
public ArrayList<Integer> getnumberimg(){
	
	ArrayList<Integer> imageslist=new ArrayList<Integer>();
	
	imageslist.add(R.drawable.numbers_01);
	imageslist.add(R.drawable.numbers_02);
	imageslist.add(R.drawable.numbers_03);
	imageslist.add(R.drawable.numbers_04);
	imageslist.add(R.drawable.numbers_05);
	imageslist.add(R.drawable.numbers_06);
	imageslist.add(R.drawable.numbers_07);
	imageslist.add(R.drawable.numbers_08);
	imageslist.add(R.drawable.numbers_09);
	imageslist.add(R.drawable.numbers_10);
	
	return imageslist;	
}

/**
 * Clips for the table of one, with index i holding speech_1za(i+1). Each table method below
 * follows the same pattern; for example, sevenzatables().get(2) is speech_7za3.
 */
public ArrayList<Integer> onezatables(){
	
	ArrayList<Integer> onezatables=new ArrayList<Integer>();
	
	onezatables.add(R.raw.speech_1za1);
	onezatables.add(R.raw.speech_1za2);
	onezatables.add(R.raw.speech_1za3);
	onezatables.add(R.raw.speech_1za4);
	onezatables.add(R.raw.speech_1za5);
	onezatables.add(R.raw.speech_1za6);
	onezatables.add(R.raw.speech_1za7);
	onezatables.add(R.raw.speech_1za8);
	onezatables.add(R.raw.speech_1za9);
	onezatables.add(R.raw.speech_1za10);
	
	return onezatables;	
}

public ArrayList<Integer> twozatables(){

	ArrayList<Integer> twozatables=new ArrayList<Integer>();
	twozatables.add(R.raw.speech_2za1);
	twozatables.add(R.raw.speech_2za2);
	twozatables.add(R.raw.speech_2za3);
	twozatables.add(R.raw.speech_2za4);
	twozatables.add(R.raw.speech_2za5);
	twozatables.add(R.raw.speech_2za6);
	twozatables.add(R.raw.speech_2za7);
	twozatables.add(R.raw.speech_2za8);
	twozatables.add(R.raw.speech_2za9);
	twozatables.add(R.raw.speech_2za10);
	return twozatables;	
}

public ArrayList<Integer> threezatables(){
	
	ArrayList<Integer> threezatables=new ArrayList<Integer>();
	threezatables.add(R.raw.speech_3za1);
	threezatables.add(R.raw.speech_3za2);
	threezatables.add(R.raw.speech_3za3);
	threezatables.add(R.raw.speech_3za4);
	threezatables.add(R.raw.speech_3za5);
	threezatables.add(R.raw.speech_3za6);
	threezatables.add(R.raw.speech_3za7);
	threezatables.add(R.raw.speech_3za8);
	threezatables.add(R.raw.speech_3za9);
	threezatables.add(R.raw.speech_3za10);
	return threezatables;	
}

public ArrayList<Integer> fourzatables(){
	
	ArrayList<Integer> fourzatables=new ArrayList<Integer>();
	fourzatables.add(R.raw.speech_4za1);
	fourzatables.add(R.raw.speech_4za2);
	fourzatables.add(R.raw.speech_4za3);
	fourzatables.add(R.raw.speech_4za4);
	fourzatables.add(R.raw.speech_4za5);
	fourzatables.add(R.raw.speech_4za6);
	fourzatables.add(R.raw.speech_4za7);
	fourzatables.add(R.raw.speech_4za8);
	fourzatables.add(R.raw.speech_4za9);
	fourzatables.add(R.raw.speech_4za10);
	return fourzatables;	
}

public ArrayList<Integer> fivezatables(){
	
	ArrayList<Integer> fivezatables=new ArrayList<Integer>();
	fivezatables.add(R.raw.speech_5za1);
	fivezatables.add(R.raw.speech_5za2);
	fivezatables.add(R.raw.speech_5za3);
	fivezatables.add(R.raw.speech_5za4);
	fivezatables.add(R.raw.speech_5za5);
	fivezatables.add(R.raw.speech_5za6);
	fivezatables.add(R.raw.speech_5za7);
	fivezatables.add(R.raw.speech_5za8);
	fivezatables.add(R.raw.speech_5za9);
	fivezatables.add(R.raw.speech_5za10);
	return fivezatables;	
}

public ArrayList<Integer> sixzatables(){
	
	ArrayList<Integer> sixzatables=new ArrayList<Integer>();
	sixzatables.add(R.raw.speech_6za1);
	sixzatables.add(R.raw.speech_6za2);
	sixzatables.add(R.raw.speech_6za3);
	sixzatables.add(R.raw.speech_6za4);
	sixzatables.add(R.raw.speech_6za5);
	sixzatables.add(R.raw.speech_6za6);
	sixzatables.add(R.raw.speech_6za7);
	sixzatables.add(R.raw.speech_6za8);
	sixzatables.add(R.raw.speech_6za9);
	sixzatables.add(R.raw.speech_6za10);
	return sixzatables;	
}

public ArrayList<Integer> sevenzatables(){
	
	ArrayList<Integer> sevenzatables=new ArrayList<Integer>();
	sevenzatables.add(R.raw.speech_7za1);
	sevenzatables.add(R.raw.speech_7za2);
	sevenzatables.add(R.raw.speech_7za3);
	sevenzatables.add(R.raw.speech_7za4);
	sevenzatables.add(R.raw.speech_7za5);
	sevenzatables.add(R.raw.speech_7za6);
	sevenzatables.add(R.raw.speech_7za7);
	sevenzatables.add(R.raw.speech_7za8);
	sevenzatables.add(R.raw.speech_7za9);
	sevenzatables.add(R.raw.speech_7za10);
	return sevenzatables;	
}

public ArrayList<Integer> eightzatables(){
	
	ArrayList<Integer> eightzatables=new ArrayList<Integer>();
	eightzatables.add(R.raw.speech_8za1);
	eightzatables.add(R.raw.speech_8za2);
	eightzatables.add(R.raw.speech_8za3);
	eightzatables.add(R.raw.speech_8za4);
	eightzatables.add(R.raw.speech_8za5);
	eightzatables.add(R.raw.speech_8za6);
	eightzatables.add(R.raw.speech_8za7);
	eightzatables.add(R.raw.speech_8za8);
	eightzatables.add(R.raw.speech_8za9);
	eightzatables.add(R.raw.speech_8za10);
	return eightzatables;	
}

public ArrayList<Integer> ninezatables(){
	
	ArrayList<Integer> ninezatables=new ArrayList<Integer>();
	ninezatables.add(R.raw.speech_9za1);
	ninezatables.add(R.raw.speech_9za2);
	ninezatables.add(R.raw.speech_9za3);
	ninezatables.add(R.raw.speech_9za4);
	ninezatables.add(R.raw.speech_9za5);
	ninezatables.add(R.raw.speech_9za6);
	ninezatables.add(R.raw.speech_9za7);
	ninezatables.add(R.raw.speech_9za8);
	ninezatables.add(R.raw.speech_9za9);
	ninezatables.add(R.raw.speech_9za10);
	return ninezatables;	
}

/**
 * Last table, speech_10za1 through speech_10za10. Like every table list it has exactly ten
 * entries, so valid indexes are 0 to 9 and get(10) throws IndexOutOfBoundsException.
 */
public ArrayList<Integer> tenzatables(){
	
	ArrayList<Integer> tenzatables=new ArrayList<Integer>();
	tenzatables.add(R.raw.speech_10za1);
	tenzatables.add(R.raw.speech_10za2);
	tenzatables.add(R.raw.speech_10za3);
	tenzatables.add(R.raw.speech_10za4);
	tenzatables.add(R.raw.speech_10za5);
	tenzatables.add(R.raw.speech_10za6);
	tenzatables.add(R.raw.speech_10za7);
	tenzatables.add(R.raw.speech_10za8);
	tenzatables.add(R.raw.speech_10za9);
	tenzatables.add(R.raw.speech_10za10);
	return tenzatables;	
}

/**
 * Eight praise clips in a fixed order. With eight entries instead of ten, positions here have no
 * link to the number-indexed lists.
 */
public ArrayList<Integer>getrightanstxt(){
	ArrayList<Integer> right=new ArrayList<Integer>();
	right.add(R.raw.nice);
	right.add(R.raw.yes);
	right.add(R.raw.excellent);
	right.add(R.raw.good);
	right.add(R.raw.good_job);
	right.add(R.raw.good_thinking);
	right.add(R.raw.perfect);
	right.add(R.raw.youdidit);
	return right;
}

/**
 * Words for one to ten, with index i naming i+1; for example, index 0 is "One" and index 9 is
 * "Ten".
 */
public ArrayList<String>numbers_inwords(){
	ArrayList<String> list=new ArrayList<String>();
	list.add("One");
	list.add("Two");
	list.add("Three");
	list.add("Four");
	list.add("Five");
	list.add("Six");
	list.add("Seven");
	list.add("Eight");
	list.add("Nine");
	list.add("Ten");
	return list;
}


/**
 * Digit strings, not words. Index i is 1 x (i+1), e.g. index 9 is "10".
 */
public ArrayList<String>tables_ans_one(){
	// The entries are strings, so compare them as text, for example with equals, not as int
	// values.
	ArrayList<String> list=new ArrayList<String>();
	list.add("1");
	list.add("2");
	list.add("3");
	list.add("4");
	list.add("5");
	list.add("6");
	list.add("7");
	list.add("8");
	list.add("9");
	list.add("10");
	return list;
}

/**
 * Table of two as text, with index i holding 2 x (i+1); for example, index 6 is "14" and index 9
 * is "20".
 */
public ArrayList<String>tables_ans_two(){
	ArrayList<String> list=new ArrayList<String>();
	list.add("2");
	list.add("4");
	list.add("6");
	list.add("8");
	list.add("10");
	list.add("12");
	list.add("14");
	list.add("16");
	list.add("18");
	list.add("20");
	return list;
}

/**
 * Table of three as text, with index i holding 3 x (i+1); for example, index 6 is "21" and index 9
 * is "30".
 */
public ArrayList<String>tables_ans_three(){
	ArrayList<String> list=new ArrayList<String>();
	list.add("3");
	list.add("6");
	list.add("9");
	list.add("12");
	list.add("15");
	list.add("18");
	list.add("21");
	list.add("24");
	list.add("27");
	list.add("30");
	return list;
}
}
