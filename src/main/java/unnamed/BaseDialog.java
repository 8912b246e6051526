package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base dialog.
 */
public abstract class BaseDialog {
    protected LayoutInflater inflater;
    private Context context;
    AlertDialog dialog;
    AlertDialog.Builder builder;

    /**
     * Base dialog defined.
     *
     * @param context Context.
     */
    public BaseDialog(Context context) {
        // The context must be an Activity, because show and dismiss cast it to post onto its UI
        // thread.
        this.context = context;

        builder = new AlertDialog.Builder(context);
        // isCancelable runs here, before a subclass constructor body, so overrides must not depend
        // on subclass fields.
        builder.setCancelable(isCancelable());
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Show a dialog.
     *
     * @param cancelable Cancel on touch outside.
     */
    public void show(boolean cancelable) {
        ((Activity) getContext()).runOnUiThread(new ShowDialogRunnable(this, cancelable));
    }

    /**
     * Set dialog cancelable or not.
     *
     * @return Cancelable.
     */
    protected boolean isCancelable() {
        // Subclasses override this; ShowDialogRunnable applies it again to the created dialog.
        return true;
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    /**
     * Dismiss dialog.
     */
    public void dismiss() {
        ((Activity) getContext()).runOnUiThread(new DismissDialogRunnable(this));
    }

    /**
     * Create dialog view.
     *
     * @return Dialog view.
     */
    protected abstract View createView();

    /**
     * @return Context.
     */
    public Context getContext() {
        return context;
    }
}
