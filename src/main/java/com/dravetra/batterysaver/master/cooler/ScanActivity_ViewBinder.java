/*
 * Butter Knife view binder for ScanActivity: bind casts the untyped target to that activity and
 * returns a new ScanActivityBinder, made from the target, finder and source, as the Unbinder.
 */
package com.dravetra.batterysaver.master.cooler;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ScanActivityBinder;

public final class ScanActivity_ViewBinder implements ViewBinder {
  public Unbinder bindActivity(Finder finder, ScanActivity target, Object source) {
    return new ScanActivityBinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ScanActivity) target, source);
  }
}
