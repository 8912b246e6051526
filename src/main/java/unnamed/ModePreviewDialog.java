/*
 * Read-only dialog that shows one mode's settings and lets the user apply it. createView inflates
 * the preview layout, and bindViews fills it from the model: the icon, the title, the brightness
 * as a percentage, the screen timeout label, and on/off text for vibrate, Wi-Fi and sync. The
 * apply button calls the ModeSelectListener, if one is set, and then dismisses the dialog; the
 * close button only dismisses it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.ModeModel;

/**
 * Dialog 显示模式的预览.
 */

public class ModePreviewDialog extends BaseDialog {
    private ModeModel model;
    /**
     * Package-visible so ApplyScreenClickListener can reach it; when it is null, apply just closes
     * the dialog.
     */
    ModeSelectListener listener;

    public ModePreviewDialog(Context context, ModeModel model, ModeSelectListener listener) {
        super(context);
        this.model = model;
        this.listener = listener;
    }

    private void bindViews(View view) {
        ImageView mImgModeDefaultPreview = ViewFinder.findViewCached(view, R.id.img_mode_switch);
        TextView mTxtTitle = ViewFinder.findViewCached(view, R.id.title);
        TextView mTxtScreenValue = ViewFinder.findViewCached(view, R.id.screen_value);
        TextView mTxtScreenTimeoutValue = ViewFinder.findViewCached(view, R.id.screen_timeout_value);
        TextView mTxtVibrate = ViewFinder.findViewCached(view, R.id.cb_vibrate);
        TextView mTxtWifi = ViewFinder.findViewCached(view, R.id.cb_wifi);
        TextView mTxtSync = ViewFinder.findViewCached(view, R.id.cb_sync);
        ViewFinder.findViewCached(view, R.id.apply_screen).setOnClickListener(new ApplyScreenClickListener(this));
        ViewFinder.findViewCached(view, R.id.bt_close).setOnClickListener(new PreviewCloseClickListener(this));
        mImgModeDefaultPreview.setImageResource(model.getIcon());
        mTxtTitle.setText(model.getTitle());
        // Brightness is formatted with the same ModeSettings helper that the brightness dialog
        // uses, so the preview and the editor show the same percentage for a given value.
        mTxtScreenValue.setText(ModeSettings.formatBrightnessPercent(model.getBrightness()));
        mTxtScreenTimeoutValue.setText(ModeSettings.getScreenTimeoutLabel(getContext(), model.getTimeout()));
        mTxtVibrate.setText(model.isVibrate() ? getContext().getString(R.string.on) : getContext().getString(R.string.off));
        mTxtWifi.setText(model.isWifi() ? getContext().getString(R.string.on) : getContext().getString(R.string.off));
        mTxtSync.setText(model.isSync() ? getContext().getString(R.string.on) : getContext().getString(R.string.off));
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dl_mode_default_preview, null, false);
        bindViews(view);
        return view;
    }
}
