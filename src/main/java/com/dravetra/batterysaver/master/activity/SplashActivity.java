/*
 * Launch screen that fades in the icon, app name and slogan over about 1.5 seconds, and on first
 * run also asks the user to accept the privacy policy. startIntroAnimation chooses the layout from
 * the stored policy flag; if the flag is unset, showFirstSplash adds an underlined policy link and
 * an animated start button. Listener classes outside the activity drive the next steps through the
 * static accessors at the end, which reach openMain, openPolicy, onPolicyAgreed and the three
 * animated views. Agreeing stores the flag, so later launches use the plain splash layout.
 */
package com.dravetra.batterysaver.master.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.facebook.appevents.AppEventsLogger;

import unnamed.PreferenceStore;
import unnamed.SplashEndListener;
import unnamed.SplashFadeInListener;
import unnamed.SplashPolicyClickListener;
import unnamed.SplashAppNameShowListener;
import unnamed.SplashLogoShowListener;
import unnamed.SplashStartClickListener;
import unnamed.SplashTextShowListener;

/**
 * The Class SplashActivity.
 */
public class SplashActivity extends AppCompatActivity {

	/** The icon view. */
	private ImageView iconView;

	/** The app name view. */
	private TextView appNameView;

	/** The slogan view. */
	private TextView sloganView;

	/** The settings. */
	private PreferenceStore settings;

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v7.app.AppCompatActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startIntroAnimation();
	}

	/**
	 * Show first splash.
	 */
	private void showFirstSplash() {
		// First-run layout; it must also hold the icon, app_name and slogan ids that
		// startIntroAnimation looks up next.
		setContentView(R.layout.activity_first_splash);
		final View layoutPolicy = findViewById(R.id.layout_policy);
		TextView policy = (TextView) findViewById(R.id.text_policy);
		policy.setPaintFlags(policy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		policy.setOnClickListener(new SplashPolicyClickListener(SplashActivity.this));
		final View buttonStart = findViewById(R.id.btn_start);
		buttonStart.setOnClickListener(new SplashStartClickListener(SplashActivity.this));
		// Over 2000 ms the start button fades from 0 to 1 alpha while it scales from half to full
		// size; SplashFadeInListener is handed the policy layout.
		ObjectAnimator buttonFadeIn = ObjectAnimator.ofFloat(buttonStart, "alpha", 0f, 1f);
		ObjectAnimator buttonExpandX = ObjectAnimator.ofFloat(buttonStart, "scaleX", 0.5f, 1f);
		ObjectAnimator buttonExpandY = ObjectAnimator.ofFloat(buttonStart, "scaleY", 0.5f, 1f);
		AnimatorSet buttonAnimation = new AnimatorSet();
		buttonAnimation.setDuration(2000);
		buttonAnimation.playTogether(buttonFadeIn, buttonExpandX, buttonExpandY);
		buttonAnimation.addListener(new SplashFadeInListener(SplashActivity.this, layoutPolicy));
		buttonAnimation.start();
	}

	/**
	 * Open privacy policy screen.
	 */
	private void openPolicy() {
		// The splash is not finished here, so leaving the policy screen returns to it.
		startActivity(new Intent(SplashActivity.this, PolicyActivity.class));
	}

	/**
	 * Open app main activity.
	 */
	private void openMain() {
		Intent intent = new Intent(SplashActivity.this, MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.expand_in, R.anim.expand_out);
		// Finishing the splash keeps it off the back stack, so pressing back on the main screen
		// does not return here.
		this.finish();
	}

	/**
	 * Trigger after policy was agreed.
	 */
	private void onPolicyAgreed() {
		// The agreement event is logged before the flag is stored and the main screen opens.
		AppEventsLogger.newLogger(SplashActivity.this).logEvent("USER_AGREED_STAR_APP");
		settings.setPolicyAgree(true);
		openMain();
	}

	/**
	 * Start play opening intro.
	 */
	private void startIntroAnimation() {
		// The store is assigned here, before any listener can read it through getSettings.
		settings = PreferenceStore.getInstance(this);
		if (settings.isPolicyAgree()) {
			setContentView(R.layout.activity_splash);
		} else {
			showFirstSplash();
		}
		// Both possible layouts are searched for the same three ids.
		iconView = (ImageView) findViewById(R.id.icon);
		appNameView = (TextView) findViewById(R.id.app_name);
		sloganView = (TextView) findViewById(R.id.slogan);

		ObjectAnimator iconAnimation = ObjectAnimator.ofFloat(iconView, "alpha", 0f, 1f);
		iconAnimation.setDuration(500);
		iconAnimation.addListener(new SplashLogoShowListener(SplashActivity.this));

		ObjectAnimator appNameAnimation = ObjectAnimator.ofFloat(appNameView, "alpha", 0f, 1f);
		appNameAnimation.setDuration(500);
		appNameAnimation.addListener(new SplashAppNameShowListener(SplashActivity.this));

		ObjectAnimator sloganAnimation = ObjectAnimator.ofFloat(sloganView, "alpha", 0f, 1f);
		sloganAnimation.setDuration(500);
		sloganAnimation.addListener(new SplashTextShowListener(SplashActivity.this));

		AnimatorSet animatorSet = new AnimatorSet();
		// Each fade lasts 500 ms and they run one after another, so SplashEndListener is reached
		// about 1500 ms after the start.
		animatorSet.playSequentially(iconAnimation, appNameAnimation, sloganAnimation);
		animatorSet.addListener(new SplashEndListener(SplashActivity.this));
		animatorSet.start();
	}

	/**
	 * Static bridges let listener classes outside this activity call its private methods and read
	 * its private fields.
	 */
	public static void openMain(SplashActivity activity) {
		activity.openMain();
	}

	public static void openPolicy(SplashActivity activity) {
		activity.openPolicy();
	}

	public static void onPolicyAgreed(SplashActivity activity) {
		activity.onPolicyAgreed();
	}

	public static ImageView getIconView(SplashActivity activity) {
		return activity.iconView;
	}

	public static TextView getAppNameView(SplashActivity activity) {
		return activity.appNameView;
	}

	public static TextView getSloganView(SplashActivity activity) {
		return activity.sloganView;
	}

	public static PreferenceStore getSettings(SplashActivity activity) {
		return activity.settings;
	}

}
