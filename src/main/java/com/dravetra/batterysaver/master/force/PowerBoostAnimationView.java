/*
 * Full-screen view that animates force-stop progress. On attach it inflates its layout into
 * itself, binds its views, shows the boosted/total count and registers AppBoostedCallback with the
 * shared PowerBoostManager. Each reported app comes in through notifyAppBoosted to onAppBoosted.
 * That method bumps the count, shows the app's label and icon, and adds its size to a running
 * total. On detach it unregisters and unbinds. The stop button calls the interaction listener's
 * onFinish if one is set.
 */
package com.dravetra.batterysaver.master.force;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.view.PowerBoostAppAnimation;

import unnamed.PowerBoostManager;
import unnamed.ForceStopCallback;
import unnamed.AppBoostedCallback;
import unnamed.ForceCleanDoneCallback;
import unnamed.AppItem;

public class PowerBoostAnimationView extends FrameLayout {
    /**
     * Counters live only in this view and start at zero for each new instance.
     */
    private int boostedAppCount;
    private int totalAppCount;
    private long boostedBytes;
    private ForceCleanDoneCallback interactionListener;
    private Unbinder unbinder;
    @BindView(R.id.txt_boosted_label)
    public TextView boostedLabel;
    @BindView(R.id.power_boost_app_circle_animation)
    public PowerBoostAppAnimation powerBoostAppAnimation;
    @BindView(R.id.txt_boosted_app_count)
    public TextView appCompleteCountTextView;
    @BindView(R.id.txt_current_app)
    public TextView currentlyBoostedAppTextView;
    @BindView(R.id.txt_boosted_size_value)
    public TextView boostedSizeValueTextView;
    @BindView(R.id.txt_mb_label)
    public TextView mbLabel;
    /**
     * Registered on attach and removed on detach, so only an attached view receives boost results.
     */
    private ForceStopCallback boostListener = new AppBoostedCallback(this);


    public PowerBoostAnimationView(Context context) {
        super(context);
    }

    public static void notifyAppBoosted(PowerBoostAnimationView view, AppItem app) {
        view.onAppBoosted(app);
    }

    @OnClick({R.id.stop_button})
    public void stopButtonOnClickListener() {
        // Stays silent once clearInteractionListener has run.
        if (interactionListener != null) {
            interactionListener.onFinish();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a re-attach from stacking a second copy of the layout.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.power_boost_clean_anim_items, this, true);
        // Bound views are set only after the first attach, so onAppBoosted relies on the view
        // being attached.
        unbinder = ButterKnife.bind(this, view);
        updateCountText();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_default));
        // Registered after binding, so the first callback finds the text views ready.
        PowerBoostManager.getInstance().addCallback(boostListener);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PowerBoostManager.getInstance().removeCallback(boostListener);
        unbinder.unbind();
    }


    public void setInteractionListener(ForceCleanDoneCallback listener) {
        interactionListener = listener;
    }

    public void setTotalBoostedAppCount(int count) {
        totalAppCount = count;
    }

    public void clearInteractionListener() {
        interactionListener = null;
    }


    private void onAppBoosted(AppItem app) {
        boostedAppCount++;
        updateCountText();
        currentlyBoostedAppTextView.setText(app.getLabel());

        boostedBytes = boostedBytes + app.getSize();
        // The total is scaled by 1e-6 and truncated: 25,600,000 gives "25".
        boostedSizeValueTextView.setText(Integer.toString((int) (boostedBytes * 1e-6)));

        powerBoostAppAnimation.showIcon(app.getIcon());
    }

    private void updateCountText() {
        appCompleteCountTextView.setText(getResources()
            .getString(R.string.power_boost_boosted_app_count, boostedAppCount, totalAppCount));
    }
}
