/*
 * Dialog that lets the user pick a screen brightness on a 0–255 seek bar, previews it live on the
 * hosting activity's window and reports it on apply. bindViews wires the close and apply buttons
 * and the seek bar, then posts BrightnessLayoutRunnable, which measures the bar once it is laid
 * out and places the progress label. BrightnessSeekListener updates the brightness, the label and
 * the window as the user drags. The fields without private are shared with those helper classes in
 * the package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;

import java.math.RoundingMode;
import java.text.NumberFormat;

import util.MathUtil;

/**
 * Dialog 设置屏幕亮度.
 */

public class BrightnessDialog extends BaseDialog {

    SeekBar seekBar;
    int brightness;
    int margin;
    int maxWidth;
    private int thumbOffset;
    private WindowManager.LayoutParams windowParams;
    private NumberFormat percentFormat;
    private Window window;
    private TextView progressText;
    BrightnessListener listener;

    public BrightnessDialog(Context context, int value, BrightnessListener listener) {
        super(context);
        this.listener = listener;
        brightness = value;
        percentFormat = NumberFormat.getInstance();
        percentFormat.setRoundingMode(RoundingMode.HALF_UP);
        percentFormat.setMaximumFractionDigits(0);
        // The context must be an Activity, or this cast throws ClassCastException; its window is
        // what applyBrightness changes.
        Activity activity = (Activity) getContext();
        window = activity.getWindow();
        windowParams = window.getAttributes();

        // margin and thumbOffset are pixel values that line the percentage label up with the seek
        // thumb; maxWidth stays 0 until the layout runnable measures the bar.
        margin = DimensionUtils.dpToPx(getContext(), 7.0F);
        thumbOffset = DimensionUtils.dpToPx(getContext(), 45.0F) - margin;
    }

    void applyBrightness(int value) {
        // Maps 0–255 onto the 0–1 range of screenBrightness, so 128 gives about 0.5; this changes
        // only this window's brightness, not the system setting.
        windowParams.screenBrightness = value / 255.0f;
        window.setAttributes(windowParams);
    }


    private void bindViews(View view) {
        ViewFinder.findViewCached(view, R.id.btn_close).setOnClickListener(new BrightnessCloseClickListener(this));
        ViewFinder.findViewCached(view, R.id.apply_screen).setOnClickListener(new BrightnessApplyClickListener(this));
        seekBar = ViewFinder.findViewCached(view, R.id.seekbar_screen_brightness);
        progressText = ViewFinder.findViewCached(view, R.id.tv_progress);

        seekBar.setMax(255);
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        seekBar.post(new BrightnessLayoutRunnable(this));
    }

    final void updateProgress(int value) {
        progressText.setText(ModeSettings.formatBrightnessPercent(value));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
        // Example: maxWidth 500 and value 128 put the label 250 px plus thumbOffset from the
        // left.
        layoutParams.leftMargin = (int) (MathUtil.abs(value) / 255f * maxWidth) + thumbOffset;
        progressText.setLayoutParams(layoutParams);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dl_mode_brightness, null);
        bindViews(view);
        return view;
    }
}
