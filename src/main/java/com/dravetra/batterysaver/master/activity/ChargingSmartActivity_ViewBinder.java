/*
 * Connects ButterKnife to ChargingSmartActivity: bind returns a ChargingSmartBinding built from
 * the target, finder and source, and that binding serves as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ChargingSmartBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargingSmartActivity_ViewBinder implements ViewBinder<ChargingSmartActivity> {
  @Override public Unbinder bind(Finder finder, ChargingSmartActivity target, Object source) {
    return new ChargingSmartBinding<>(target, finder, source);
  }
}
