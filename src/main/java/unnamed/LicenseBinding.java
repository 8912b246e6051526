/*
 * Binds the toolbar and web view of a LicenseActivity layout to its fields and clears them on
 * unbind. There are no click handlers, so unbind only nulls the two fields and the target.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.LicenseActivity;

public class LicenseBinding<T extends LicenseActivity> implements Unbinder {

    protected T target;

    public LicenseBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, since the target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mWebview = null;

        this.target = null;
    }
}
