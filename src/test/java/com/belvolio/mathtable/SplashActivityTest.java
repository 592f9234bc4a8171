/*
 * Tests of the app start. The launch intent reaches the splash, which starts home with "key" false
 * after three seconds and finishes. A logo tap instead sets "key" to true, and home then opens the
 * developer's page. If the splash is left, it holds the hand-over until it is back in front, and
 * back cancels it. Screens.start checks that an intent targets the expected class and builds that
 * screen.
 */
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private SplashActivity launch() {
		return Screens.start(launcher(), SplashActivity.class);
	}

	/**
	 * The package manager gives the same launch intent a launcher would use.
	 */
	private Intent launcher() {
		Application app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	@Test
	public void launcherStartsTheAppAndTheSplashHandsOverToHomeAfterThreeSeconds() {
		// The application class and a "Fabric" log line show that the app's start-up ran before
		// any screen opened.
		assertTrue(RuntimeEnvironment.getApplication() instanceof BasicTablesApp);
		assertFalse(ShadowLog.getLogsForTag("Fabric").isEmpty());
		SplashActivity splash = launch();
		assertTrue(splash.findViewById(R.id.iv_logo) instanceof ImageView);

		// Nothing starts at 2900 ms, and home starts by 3100 ms.
		Screens.idle(2900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Screens.idle(200);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		// The default is true, so false proves the splash put the extra as false.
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
		// An app is registered for the developer page so home can resolve and open it.
		Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(Const.AllappUrl));
		Screens.handle(page);
		SplashActivity splash = launch();
		// The logo is tapped at 2000 ms. By 3100 ms home has been started with "key" true, and
		// home at once starts a VIEW intent for the same page.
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

	@Test
	public void leavingTheSplashOpensNoHomeUntilTheUserComesBack() {
		// Stopped at 2000 ms, the splash starts nothing over the next 4000 ms. After it restarts,
		// the count begins again: nothing at 2900 ms, home by 3100 ms.
		ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class,
				launcher()).setup();
		Screens.idle(2000);
		left.pause().stop();
		Screens.idle(4000);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
		left.restart().resume();
		Screens.idle(2900);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
		Screens.idle(200);
		assertEquals(HomeActivity.class.getName(),
				shadowOf(left.get()).getNextStartedActivity().getComponent().getClassName());

		// Back followed by destroy means home is never started, even after 4000 ms.
		ActivityController<SplashActivity> back = Robolectric.buildActivity(SplashActivity.class,
				launcher()).setup();
		Screens.idle(2000);
		back.get().onBackPressed();
		back.pause().stop().destroy();
		Screens.idle(4000);
		assertNull(shadowOf(back.get()).getNextStartedActivity());
	}
}
