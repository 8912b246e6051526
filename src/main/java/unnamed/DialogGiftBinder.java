/*
 * Butter Knife binder for DialogGift: the constructor puts view_root and layout_ads into the
 * dialog's rootLayout and mLayoutContainer and routes btn_close clicks to the dialog's close
 * method through DialogGiftCloseListener. unbind undoes each of these steps.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.dialog.DialogGift;

/**
 * Class - Binder to bind fields and act as a bridge.
 */
public class DialogGiftBinder<T extends DialogGift> implements Unbinder {
  protected T target;

  private View closeButton;

  public DialogGiftBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.rootLayout = finder.findRequiredViewAsType(source, R.id.view_root, "field 'rootLayout'", LinearLayout.class);
    target.mLayoutContainer = finder.findRequiredViewAsType(source, R.id.layout_ads, "field 'mLayoutContainer'", LinearLayout.class);
    closeButton = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
    closeButton.setOnClickListener(new DialogGiftCloseListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.mLayoutContainer = null;

    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
