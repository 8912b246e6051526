/*
 * ButterKnife entry point for ForceCleanActivity: bind wraps target, finder and source in a
 * ForceCleanBinding and returns it as the Unbinder.
 */
package com.dravetra.batterysaver.master.force;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ForceCleanBinding;

public final class ForceCleanActivity_ViewBinder implements ViewBinder<ForceCleanActivity> {
  @Override
  public Unbinder bind(Finder finder, ForceCleanActivity target, Object source) {
    return new ForceCleanBinding<>(target, finder, source);
  }
}
