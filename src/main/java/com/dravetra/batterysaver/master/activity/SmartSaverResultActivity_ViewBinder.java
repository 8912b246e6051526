/*
 * Butter Knife view binder for SmartSaverResultActivity: bind casts the untyped target to that
 * activity, which throws ClassCastException for any other type, and returns a new
 * SmartSaverResultBinding as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SmartSaverResultBinding;

public final class SmartSaverResultActivity_ViewBinder implements ViewBinder {
  public Unbinder bindActivity(Finder finder, SmartSaverResultActivity target, Object source) {
    return new SmartSaverResultBinding<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (SmartSaverResultActivity) target, source);
  }
}
