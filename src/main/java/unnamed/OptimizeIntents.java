/*
 * Builds an intent that opens OptimizeActivity, carrying the given optimisation level in the
 * "level" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dravetra.batterysaver.master.optimize.OptimizeActivity;

/**
 * it contain help methods for optimization.
 */
public final class OptimizeIntents {

    public static Intent createOptimizeIntent(Context context, int level) {
        Intent intent = new Intent(context, OptimizeActivity.class);
        // NEW_TASK lets the intent be started from a context that is not an activity, such as a
        // service or receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("level", level);
        return intent;
    }
}
