package com.belvolio.mathtable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: screens started as the app starts them, the main looper, and the clips played. */
final class Screens {

	/** HomeActivity as the splash starts it. */
	static HomeActivity home() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
		return Robolectric.buildActivity(HomeActivity.class, intent.putExtra("key", false))
				.setup().get();
	}

	/** Taps the control and starts the screen that the tap asked for. */
	static <T extends Activity> T open(Activity from, int controlId, Class<T> type) {
		from.findViewById(controlId).performClick();
		return start(shadowOf(from).getNextStartedActivity(), type);
	}

	static <T extends Activity> T start(Intent intent, Class<T> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** As a device plays any clip: each lasts 500 ms; the list gets each clip as it is opened. */
	static List<DataSource> recordClips() {
		List<DataSource> played = new ArrayList<>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
		return played;
	}

	static DataSource clip(int rawId) {
		return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				Uri.parse("android.resource://com.belvolio.mathtable/" + rawId));
	}

	/** As the host would have an app for it, say a browser. */
	static void handle(Intent intent) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "org.example.browser";
		info.activityInfo.name = "org.example.browser.Main";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(intent, info);
	}
}
