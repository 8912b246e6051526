/*
 * Binds AboutActivity's toolbar, version text and two clickable text views into its fields. The
 * constructor finds each view and attaches debounced listeners that call the activity's license
 * and policy methods. unbind reverses all of this and can run only once.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.AboutActivity;

public class AboutActivityBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View licenseView;

  private View policyView;

  public AboutActivityBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.textVersion = finder.findRequiredViewAsType(source, R.id.about_us_version, "field 'textVersion'", TextView.class);
    // The view is fetched once and then cast, because it serves both as the tips field and as the
    // click target.
    View view = finder.findRequiredView(source, R.id.tips_join_us_desc, "field 'tips' and method 'license'");
    target.tips = finder.castView(view, R.id.tips_join_us_desc, "field 'tips'", TextView.class);
    licenseView = view;
    view.setOnClickListener(new LicenseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'policy'");
    target.tvPrivacy = finder.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new PolicyClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.textVersion = null;
    target.tips = null;
    target.tvPrivacy = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    licenseView.setOnClickListener(null);
    licenseView = null;
    policyView.setOnClickListener(null);
    policyView = null;

    this.target = null;
  }
}
