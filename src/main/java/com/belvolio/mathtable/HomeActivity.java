/*
 * Runs the home screen. Image taps open the learning, quiz and writing screens, and both the exit
 * image and the back key open a quit dialog instead of closing at once. The quit dialog can leave
 * to the device home screen, open the store links from Const, start a share chooser, or open a
 * second dialog of social links; each of these choices also cancels the dialog. Most outside links
 * are resolved first or wrapped in a try, so a missing app leads to a fallback intent or to
 * nothing. Calligraphy fonts come through the wrapped base context.
 */
package com.belvolio.mathtable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvolio.utils.Const;
import com.belvolio.utils.Utilities;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HomeActivity extends Activity {

	private Context mconContext;
	/**
	 * Copy of the boolean "key" extra read in onCreate; onPause sets it back to false.
	 */
	private boolean isopen = false;
	private Utilities myUtilities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_home);

		myUtilities = new Utilities(this);
		mconContext = this;
		initwidget();

		// Expects the launching intent to carry an extras bundle; a bundle without "key" yields
		// false.
		Bundle bundle = getIntent().getExtras();
		isopen = bundle.getBoolean("key");

		// When the launcher asks for it, the all-apps link opens at once, but only if some
		// installed activity can view it, so startActivity never gets an intent nothing handles.
		if (isopen) {

			Uri uri = Uri.parse(Const.AllappUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
				startActivity(intent);
			}
		}

	}

	public void initwidget() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		isopen = false;
	}

	/**
	 * Dispatches by view id: each of three images opens one screen on top of this one, the exit
	 * image shows the quit dialog, and any other id is ignored.
	 */
	public void onbtnclick(View v) {
		switch (v.getId()) {
		case R.id.img_learn_tables:
			startActivity(new Intent(mconContext, LearnTablesActivity.class));
			break;
		case R.id.img_play_tables:
			startActivity(new Intent(mconContext, QuizeMasterActivity.class));
			break;
		case R.id.img_write_tables:
			startActivity(new Intent(mconContext, WriteTableActivity.class));
			break;
		case R.id.img_exit_btn:
			showalert();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the quit dialog from quite_dialog on every call. setCancelable(false) makes back and
	 * outside taps do nothing, so only its buttons close it, and every button handler cancels it
	 * after its own action.
	 */
	public void showalert() {

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.quite_dialog, null);
		final Dialog dialog = new Dialog(HomeActivity.this);
		final ImageView btnyes = (ImageView) layout.findViewById(R.id.btn_yes);
		ImageView btnno = (ImageView) layout.findViewById(R.id.btn_no);
		LinearLayout more_app = (LinearLayout) layout
				.findViewById(R.id.more_app);
		LinearLayout share_app = (LinearLayout) layout
				.findViewById(R.id.share_app);
		LinearLayout rate_app = (LinearLayout) layout
				.findViewById(R.id.rate_app);
		LinearLayout likeus_app = (LinearLayout) layout
				.findViewById(R.id.likeus_app);

		btnno.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		btnyes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Brings the device home screen forward in a new task, then finish() removes this
				// activity, so the app is left rather than just hidden.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				dialog.cancel();
			}
		});
		more_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openUrl(Const.AllappUrl);
				dialog.cancel();
			}
		});
		share_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTextUrl();
				dialog.cancel();
			}
		});
		rate_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openUrl(Const.AppUrl);
				dialog.cancel();
			}
		});
		likeus_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogLikeunon();
				dialog.cancel();
			}
		});

		// The title feature must be requested before setContentView, or the platform throws; the
		// transparent background leaves the inflated layout to draw the dialog's look.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(layout);
		dialog.show();
		// The dialog has its own window, so it gets its own hidesystemui call, made after show()
		// puts that window on screen.
		myUtilities.hidesystemui(dialog.getWindow());
	}

	/**
	 * super is not called, so back never closes the home screen directly; it always goes through
	 * the quit dialog.
	 */
	@Override
	public void onBackPressed() {
		showalert();
	}

	/**
	 * Opens a URL in whatever app handles ACTION_VIEW for it; when queryIntentActivities finds
	 * none, nothing happens and no error is shown.
	 */
	public void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
			startActivity(intent);
		}
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET lets the chosen app's screen be cleared from this task
	 * when the task is next reset from the launcher.
	 */
	private void shareTextUrl() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, "Math Table");
		share.putExtra(Intent.EXTRA_TEXT, Const.AppUrl);
		startActivity(Intent.createChooser(share, "Share link!"));
	}

	/**
	 * Wrapping the base context lets Calligraphy apply the default font set in BasicTablesApp to
	 * views this activity inflates.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(new CalligraphyContextWrapper(newBase));
	}

	@Override
	protected void onResume() {
		super.onResume();
		myUtilities.hidesystemui(getWindow());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		myUtilities.hidesystemui(getWindow());
	}


	/**
	 * Shows the social-links dialog. A button whose Const value is empty is set GONE and takes no
	 * space, while the Facebook button is always shown. Unlike the quit dialog, this one can be
	 * cancelled and its window is full-screen.
	 */
	public void dialogLikeunon() {

		LayoutInflater inflater = (LayoutInflater) HomeActivity.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final Dialog dialog = new Dialog(HomeActivity.this);
		View layout = inflater.inflate(R.layout.dialog_likeuson, null);

		ImageView btn_linkedin = (ImageView) layout.findViewById(R.id.btn_linkedin);
		ImageView btn_facebook = (ImageView) layout.findViewById(R.id.btn_facebook);
		ImageView btn_twitter = (ImageView) layout.findViewById(R.id.btn_twitter);
		ImageView btn_googleplus = (ImageView) layout.findViewById(R.id.btn_googleplus);
		ImageView btn_close = (ImageView) layout.findViewById(R.id.btn_close);

		if (Const.LinkeIn.equals("")) {
			btn_linkedin.setVisibility(View.GONE);
		}

		if (Const.Twitter.equals("")) {
			btn_twitter.setVisibility(View.GONE);
		}

		if (Const.GPlus.equals("")) {
			btn_googleplus.setVisibility(View.GONE);
		}

		btn_linkedin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tries the LinkedIn app scheme first; if no default-category activity matches,
				// the intent is swapped for the plain view fallback before it starts.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("linkedin://exampleapp"));
				if (getPackageManager().queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
				}
				startActivity(intent);
				dialog.cancel();
			}
		});

		btn_facebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(getOpenFacebookIntent(HomeActivity.this));
				dialog.cancel();

			}
		});

		btn_twitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// This intent has no resolve check: the Twitter app intent is started directly,
				// and an exception, as when no app handles the scheme, starts the fallback view
				// intent instead.
				try {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("twitter://user?screen_name=exampleapp")));
				} catch (Exception e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("")));
				}

				dialog.cancel();
			}
		});

		btn_googleplus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent is pinned to the Google+ package and started only when
				// resolveActivity finds a match; with no match the tap just closes the dialog.
				try {
					Intent shareIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(""));
					shareIntent.setPackage("com.google.android.apps.plus");
					if (shareIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(shareIntent);
					}
				} catch (Exception e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("")));
				}
				dialog.cancel();
			}
		});

		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(layout);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * getPackageInfo throws when the Facebook app is not installed, and the catch then returns the
	 * web page intent; otherwise the app's page scheme is used.
	 */
	public static Intent getOpenFacebookIntent(Context context) {
		try {
			context.getPackageManager()
					.getPackageInfo("com.facebook.katana", 0);
			return new Intent(Intent.ACTION_VIEW,
					Uri.parse("fb://page/000000000000000"));
		} catch (Exception e) {
			return new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/ExampleDeveloperPage/"));
		}
	}

}
