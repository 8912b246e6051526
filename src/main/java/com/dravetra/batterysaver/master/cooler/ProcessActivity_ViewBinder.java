/*
 * Butter Knife view binder for ProcessActivity: bind casts the untyped target to that activity and
 * returns a new ProcessActivityBinder, made from the target, finder and source, as the Unbinder.
 */
package com.dravetra.batterysaver.master.cooler;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ProcessActivityBinder;

public final class ProcessActivity_ViewBinder implements ViewBinder {
  public Unbinder bindActivity(Finder finder, ProcessActivity target, Object source) {
    return new ProcessActivityBinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ProcessActivity) target, source);
  }
}
