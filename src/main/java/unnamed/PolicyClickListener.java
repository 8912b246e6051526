/*
 * Click listener that AboutActivityBinding attaches to the privacy text. DebouncingOnClickListener
 * drops rapid repeat clicks before doClick calls the activity's policy method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.AboutActivity;

class PolicyClickListener extends DebouncingOnClickListener {
  final AboutActivityBinding binding;
  final AboutActivity activity;

  PolicyClickListener(AboutActivityBinding binding, AboutActivity activity) {
    this.binding = binding;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.policy();
  }


}
