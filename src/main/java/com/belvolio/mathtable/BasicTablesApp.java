/*
 * Sets Calligraphy's default font for the whole app before the platform's creation step runs, then
 * starts Fabric with Crashlytics crash reporting.
 */
package com.belvolio.mathtable;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BasicTablesApp extends Application {

	@Override
	public void onCreate() {
		CalligraphyConfig.initDefault("Halogen.ttf", R.attr.fontPath);
		super.onCreate();
		Fabric.with(this, new Crashlytics());
	}
}
