/*
 * Butter Knife view binder for CoolDownActivity: bind casts the untyped target to that activity
 * and returns a new CoolDownActivityBinding, made from the target, finder and source, as the
 * Unbinder.
 */
package com.dravetra.batterysaver.master.cooler;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CoolDownActivityBinding;

public final class CoolDownActivity_ViewBinder implements ViewBinder {
  public Unbinder bindActivity(Finder finder, CoolDownActivity target, Object source) {
    return new CoolDownActivityBinding<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (CoolDownActivity) target, source);
  }
}
