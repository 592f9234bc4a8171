package com.belvolio.mathtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvolio.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private SplashActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		return Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()),
				SplashActivity.class);
	}

	@Test
	public void launcherStartsTheAppAndTheSplashHandsOverToHomeAfterThreeSeconds() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof BasicTablesApp);
		assertFalse(ShadowLog.getLogsForTag("Fabric").isEmpty());
		SplashActivity splash = launch();
		assertTrue(splash.findViewById(R.id.iv_logo) instanceof ImageView);

		Screens.idle(2900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Screens.idle(200);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertFalse(intent.getBooleanExtra("key", true));
		assertTrue(splash.isFinishing());

		HomeActivity home = Screens.start(intent, HomeActivity.class);
		assertNull(shadowOf(home).getNextStartedActivity());
		// Calligraphy's default font reaches the screens' text.
		TextView learn = home.findViewById(R.id.img_learn_tables);
		assertTrue(TypefaceUtils.isLoaded(learn.getTypeface()));
	}

	@Test
	public void logoTapDuringTheSplashOpensTheDevelopersPageOverHome() {
		Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(Const.AllappUrl));
		Screens.handle(page);
		SplashActivity splash = launch();
		Screens.idle(2000);
		splash.findViewById(R.id.iv_logo).performClick();
		Screens.idle(1100);

		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertTrue(intent.getBooleanExtra("key", false));
		HomeActivity home = Screens.start(intent, HomeActivity.class);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(page.getData(), opened.getData());
	}
}
