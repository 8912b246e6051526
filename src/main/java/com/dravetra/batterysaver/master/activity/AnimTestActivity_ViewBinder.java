/*
 * Butter Knife view binder for AnimTestActivity that returns a new AnimTestActivityBinding, built
 * from target, finder and source, as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AnimTestActivityBinding;

public final class AnimTestActivity_ViewBinder implements ViewBinder<AnimTestActivity> {
  @Override public Unbinder bind(Finder finder, AnimTestActivity target, Object source) {
    return new AnimTestActivityBinding<>(target, finder, source);
  }
}
