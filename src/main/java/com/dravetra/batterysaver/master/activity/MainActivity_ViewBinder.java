/*
 * Connects ButterKnife to MainActivity: bind returns a MainBinding built from the target, finder
 * and source, and that binding serves as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MainBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainBinding<>(target, finder, source);
  }
}
