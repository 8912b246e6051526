/*
 * Click handler that DialogGiftBinder puts on the close button; each click delivered through
 * doClick calls close on the bound DialogGift.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.dialog.DialogGift;

/** Gift dialog closing listener. */
class DialogGiftCloseListener extends DebouncingOnClickListener {
  final DialogGiftBinder binder;
  final DialogGift dialog;

  DialogGiftCloseListener(DialogGiftBinder binder, DialogGift dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.close();
  }
}
