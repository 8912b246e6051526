/*
 * Butter Knife view binder for SettingActivity: bind casts the untyped target and returns a new
 * SettingBinding, built from the target, finder and source, as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SettingBinding;

public final class SettingActivity_ViewBinder implements ViewBinder {
  public Unbinder bindActivity(Finder finder, SettingActivity target, Object source) {
    return new SettingBinding<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (SettingActivity) target, source);
  }
}
