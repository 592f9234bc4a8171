// Stand-in for the Fabric crash-reporting SDK, which no registry here serves: it only logs that
// the kits were started, so the app's start-up runs as it would with the real SDK.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {

	public static void with(Context context, Crashlytics... kits) {
		Log.i("Fabric", "crash reporting stand-in started with " + kits.length + " kit(s) for "
				+ context.getPackageName());
	}
}
