/*
 * ButterKnife entry point for ForceActivity: bind wraps target, finder and source in a
 * ForceActivityBinding and returns it as the Unbinder.
 */
package com.dravetra.batterysaver.master.force;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ForceActivityBinding;

public final class ForceActivity_ViewBinder implements ViewBinder<ForceActivity> {
  @Override
  public Unbinder bind(Finder finder, ForceActivity target, Object source) {
    return new ForceActivityBinding<>(target, finder, source);
  }
}
