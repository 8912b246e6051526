/*
 * CPU cool-down screen that either animates a cooling pass or shows how far the temperature
 * dropped. The IS_COOLING extra picks the path. False starts CoolDownProgressRunnable on a new
 * thread, which can reach the tick counter, showComplete and showResult through the static
 * accessors. True goes straight to showResult. showResult reports the stored drop if there is one;
 * otherwise it draws a random drop between 2.0 and 3.8 degrees and stores it, so a later visit
 * flagged IS_COOLING shows the same figure.
 */
package com.dravetra.batterysaver.master.cooler;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;
import com.dravetra.batterysaver.master.view.CompleteMarkView;
import com.dravetra.batterysaver.master.view.ResultView;
import com.dravetra.batterysaver.master.view.ScanProgressView;

import java.util.Random;

import unnamed.AnimationHelper;
import unnamed.CoolDownFinishListener;
import unnamed.CoolDownProgressRunnable;
import unnamed.PreferenceStore;

import util.MathUtil;

/**
 * The Class CoolDownActivity.
 */
public class CoolDownActivity extends BaseActivity {

	/** The toolbar. */
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;

	/** The progress view. */
	@BindView(R.id.scan_progress_circle)
	public ScanProgressView mProgressView;

	/** The conplete view. */
	@BindView(R.id.scan_progress_complete_mark)
	public CompleteMarkView mConpleteView;

	/** The text temp drop. */
	@BindView(R.id.text_temperature_dropping)
	public TextView mTextTempDrop;

	/** The text optimize. */
	@BindView(R.id.text_optimize)
	public TextView mTextOptimize;

	/** The result view. */
	@BindView(R.id.optimize_result_content)
	public ResultView resultView;

	/** The cooling. */
	private boolean cooling = false;

	/** The cool task. */
	private Runnable coolTask = new CoolDownProgressRunnable(this);

	/** The tick. */
	private int tick = 0;

	/** The settings. */
	private PreferenceStore settings;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.dravetra.batterysaver.master.activity.BaseActivity#getLayoutId()
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_cooldown;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	@SuppressLint("DefaultLocale")
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra defaults to false, so an intent without it runs the cooling animation.
		cooling = getIntent().getBooleanExtra("IS_COOLING", false);

		initToolbar();

		settings = PreferenceStore.getInstance(this);

		// Setting progress bar
		mProgressView.setMax(100);

		// CoolDownFinishListener receives the events of the completion mark's animation, which
		// showComplete starts.
		mConpleteView.setAnimationListener(new CoolDownFinishListener(this));

		if (cooling) {
			showResult();
		} else {
			startCooling();
		}
	}

	/**
	 * Inits the toolbar.
	 */
	private void initToolbar() {
		mToolbar.setTitle(R.string.cooler_title);
		setSupportActionBar(mToolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
		}
	}

	/**
	 * Start cpu temperature cooling
	 */
	private void startCooling() {
		// Each call starts coolTask on a new background thread.
		new Thread(coolTask).start();
	}

	/**
	 * Show the animation complete.
	 */
	private void showComplete() {
		mProgressView.setVisibility(View.INVISIBLE);
		mConpleteView.setVisibility(View.VISIBLE);
		mTextOptimize.setVisibility(View.INVISIBLE);
		mTextTempDrop.setVisibility(View.INVISIBLE);
		// Cross-fades from the progress circle to the completion mark over 100 ms before the
		// mark's own animation starts.
		AnimationHelper.crossfadeViews(mConpleteView, mProgressView, 100L);
		mConpleteView.startAnimation();
	}

	/**
	 * Show cooling result.
	 */
	private void showResult() {
		resultView.setVisibility(View.VISIBLE);
		// -1.0 means no reading is stored; in that case, or when not in cooling mode, a new drop
		// is drawn instead.
		if (cooling && settings.getTempCurrent() != -1.0) {
			String strResult = getString(R.string.text_dropped,
							String.format("%.1f", MathUtil.getRealTemp(settings.getTempCurrent())) + getString(PreferenceStore.getInstance(this).isFahrenheit() ? R.string.fahrenheit : R.string.celsius));
			// In this branch the header is hidden and the notice is a fixed optimized message,
			// while the rate title carries the drop.
			resultView.setHeaderVisibility(View.GONE);
			resultView.setNotice(getString(R.string.text_phone_has_optimized));
			resultView.setRateTitle(strResult);
			resultView.setIconHeader(R.drawable.cpu_cool_down_snow);
			resultView.animateItems();

		} else {
			Random wholeGenerator = new Random();
			Random tenthGenerator = new Random();
			// Both start at -1 so that each loop draws at least once.
			int wholeDegrees = -1;
			int tenthDegrees = -1;

			// nextInt(4) yields 0 to 3 and values below 2 are redrawn, so the whole part ends as 2
			// or 3.
			while (wholeDegrees < 2) {
				wholeDegrees = wholeGenerator.nextInt(4);
			}

			// nextInt(9) is never negative, so this loop draws once and gives 0 to 8.
			while (tenthDegrees < 0) {
				tenthDegrees = tenthGenerator.nextInt(9);
			}

			// Example: 3 and 4 give the text 3.4, which is parsed back to the double 3.4 below.
			String tempDropped = wholeDegrees + "." + tenthDegrees;

			String strResult = getString(R.string.text_dropped,
							String.format("%.1f", MathUtil.getRealTemp(Double.valueOf(tempDropped).doubleValue())) + getString(PreferenceStore.getInstance(this).isFahrenheit() ? R.string.fahrenheit : R.string.celsius));

			try {
				// Storing the drop lets a later IS_COOLING visit show this value instead of a new
				// draw.
				settings.setTempCurrent(Double.valueOf(tempDropped));
			} catch (Exception e) {
			}
			resultView.setNotice(strResult);
			resultView.setRateTitle(strResult);
			resultView.setIconHeader(R.drawable.cpu_cool_down_snow);
			resultView.animateItems();
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v7.app.AppCompatActivity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static int incrementTick(CoolDownActivity activity) {
		// Post-increment returns the value before adding one: the first call returns 0 and leaves
		// tick at 1.
		return activity.tick++;
	}

	public static int getTick(CoolDownActivity activity) {
		return activity.tick;
	}

	/**
	 * Static bridges let helper runnables and listeners call this activity's private methods.
	 */
	public static void showResult(CoolDownActivity activity) {
		activity.showResult();
	}

	public static void showComplete(CoolDownActivity activity) {
		activity.showComplete();
	}
}
