/*
 * ButterKnife entry point for DialogGift: bind passes target, finder and source to
 * DialogGiftBinder and returns it as the Unbinder.
 */
package com.dravetra.batterysaver.master.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.DialogGiftBinder;

public final class DialogGift_ViewBinder implements ViewBinder<DialogGift> {
  @Override
  public Unbinder bind(Finder finder, DialogGift target, Object source) {
    return new DialogGiftBinder<>(target, finder, source);
  }
}
