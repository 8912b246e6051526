/*
 * On click, passes the app's own package name to AppUtils.openInMarket, then dismisses the
 * ConfigDialog.
 */
package unnamed;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {

    final ConfigDialog owner;

    UpdateClickListener(final ConfigDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openInMarket(this.owner.getContext(), this.owner.getContext().getPackageName());
        this.owner.dismiss();
    }
}
