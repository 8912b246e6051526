/*
 * ButterKnife entry point for PowerBoostAnimationView: bind wraps target, finder and source in a
 * PowerBoostAnimationViewBinding and returns it as the Unbinder.
 */
package com.dravetra.batterysaver.master.force;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PowerBoostAnimationViewBinding;

public final class PowerBoostAnimationView_ViewBinder implements ViewBinder<PowerBoostAnimationView> {
  @Override
  public Unbinder bind(Finder finder, PowerBoostAnimationView target, Object source) {
    return new PowerBoostAnimationViewBinding<>(target, finder, source);
  }
}
