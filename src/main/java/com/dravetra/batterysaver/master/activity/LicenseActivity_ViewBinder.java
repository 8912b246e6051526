/*
 * Connects ButterKnife to LicenseActivity: bind returns a LicenseBinding built from the target,
 * finder and source, and that binding serves as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LicenseBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LicenseActivity_ViewBinder implements ViewBinder<LicenseActivity> {
  @Override public Unbinder bind(Finder finder, LicenseActivity target, Object source) {
    return new LicenseBinding<>(target, finder, source);
  }
}
