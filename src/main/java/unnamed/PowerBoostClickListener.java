/*
 * Forwards clicks on the power boost button to ForceActivity.powerBoost. It goes through
 * ButterKnife's DebouncingOnClickListener, which drops clicks that arrive too soon after an
 * earlier one.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.force.ForceActivity;

class PowerBoostClickListener extends DebouncingOnClickListener {

    final ForceActivityBinding binding;
    final ForceActivity activity;

    PowerBoostClickListener(ForceActivityBinding forceActivityBinding, ForceActivity forceActivity) {
        binding = forceActivityBinding;
        activity = forceActivity;
    }

    @Override
    public void doClick(View view) {
        activity.powerBoost(view);
    }
}
