/*
 * Robolectric tests of the home menu. They check that each menu control starts its screen, and
 * that the exit control and back both open a quit dialog whose buttons stay, leave, open store
 * links, share or open a second dialog. Each test gets a home built by Screens.home and drives it
 * only through clicks. quitDialog opens the dialog, and tap presses one of its buttons and returns
 * the intent the home started, or null. A store link starts only once Screens.handle has
 * registered an app that resolves it.
 */
package com.belvolio.mathtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.belvolio.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets its own home and its own queue
	 * of started activities.
	 */
	private final HomeActivity home = Screens.home();

	/**
	 * ShadowDialog.getLatestDialog returns the dialog shown last, so this fails if the exit tap
	 * showed nothing.
	 */
	private Dialog quitDialog() {
		home.findViewById(R.id.img_exit_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * getNextStartedActivity takes the intent off the queue, so each call sees only what this tap
	 * started; null means the tap started nothing.
	 */
	private Intent tap(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		assertFalse(dialog.isShowing());
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void menuStartsLearnQuizAndWrite() {
		Screens.open(home, R.id.img_learn_tables, LearnTablesActivity.class);
		Screens.open(home, R.id.img_play_tables, QuizeMasterActivity.class);
		Screens.open(home, R.id.img_write_tables, WriteTableActivity.class);
	}

	@Test
	public void exitAndBackOpenTheQuitDialogWhichOnlyItsButtonsClose() {
		Dialog dialog = quitDialog();
		// Being not cancelable, the dialog ignores back and outside touches; only its buttons
		// close it.
		assertFalse(shadowOf(dialog).isCancelable());
		assertNull(tap(dialog, R.id.btn_no));
		assertFalse(home.isFinishing());

		// Back opens a new quit dialog, so it is fetched again rather than reusing the one closed
		// above.
		home.onBackPressed();
		Intent intent = tap(ShadowDialog.getLatestDialog(), R.id.btn_yes);
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(home.isFinishing());
	}

	@Test
	public void storeLinksOpenOnlyWhereAnAppCanAndShareOffersTheAppsLink() {
		// With nothing registered to resolve the link, the tap starts nothing. After
		// Screens.handle registers an app, the same tap starts a VIEW intent carrying the URL.
		assertNull(tap(quitDialog(), R.id.more_app));
		Screens.handle(new Intent(Intent.ACTION_VIEW, Uri.parse(Const.AllappUrl)));
		assertEquals(Uri.parse(Const.AllappUrl), tap(quitDialog(), R.id.more_app).getData());
		assertNull(tap(quitDialog(), R.id.rate_app));
		Screens.handle(new Intent(Intent.ACTION_VIEW, Uri.parse(Const.AppUrl)));
		assertEquals(Uri.parse(Const.AppUrl), tap(quitDialog(), R.id.rate_app).getData());

		// Share starts a chooser; the plain-text SEND intent with the app's URL sits in its
		// EXTRA_INTENT.
		Intent chooser = tap(quitDialog(), R.id.share_app);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(Const.AppUrl, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void likeUsDialogShowsFacebookOnlyAndOpensItsPage() {
		Dialog quit = quitDialog();
		// This button starts no activity but shows a second dialog on top.
		assertNull(tap(quit, R.id.likeus_app));
		Dialog likeUs = ShadowDialog.getLatestDialog();
		assertNotSame(quit, likeUs);
		assertTrue(likeUs.isShowing());
		assertEquals(View.GONE, likeUs.findViewById(R.id.btn_linkedin).getVisibility());
		assertEquals(View.GONE, likeUs.findViewById(R.id.btn_twitter).getVisibility());
		assertEquals(View.GONE, likeUs.findViewById(R.id.btn_googleplus).getVisibility());
		// Without the social app installed, the button opens the web page over https.
		Uri page = tap(likeUs, R.id.btn_facebook).getData();
		assertEquals("https", page.getScheme());
		assertEquals("www.facebook.com", page.getHost());

		// Once a package of that name is installed, a newly opened dialog starts an "fb" URI
		// instead. dialogLikeunon is called directly to reopen it.
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
		home.dialogLikeunon();
		assertEquals("fb", tap(ShadowDialog.getLatestDialog(), R.id.btn_facebook).getScheme());

		home.dialogLikeunon();
		assertNull(tap(ShadowDialog.getLatestDialog(), R.id.btn_close));
	}
}
