/*
 * Text view whose constructors each load Halogen.ttf from the app assets and set it as the
 * typeface. This covers code creation and layout inflation alike. Every new instance builds its
 * own Typeface, and the drawing override adds nothing beyond TextView's own onDraw.
 */
package com.belvolio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class QuizeCustomeTextview extends TextView {

	public QuizeCustomeTextview(Context context) {
		super(context);
		Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "Halogen.ttf");
		setTypeface(typeFace);		
	}


	public QuizeCustomeTextview(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "Halogen.ttf");
		setTypeface(typeFace);
	}

	public QuizeCustomeTextview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "Halogen.ttf");
		setTypeface(typeFace);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}
}
