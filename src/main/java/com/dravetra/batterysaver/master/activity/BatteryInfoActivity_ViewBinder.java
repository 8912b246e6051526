/*
 * Butter Knife view binder for BatteryInfoActivity that returns a new BatteryInfoActivityBinding,
 * built from target, finder and source, as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.BatteryInfoActivityBinding;

public final class BatteryInfoActivity_ViewBinder implements ViewBinder<BatteryInfoActivity> {
  @Override public Unbinder bind(Finder finder, BatteryInfoActivity target, Object source) {
    return new BatteryInfoActivityBinding<>(target, finder, source);
  }
}
