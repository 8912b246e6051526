/*
 * Hooks OptimizeActivity into Butter Knife: bind returns an OptimizeActivityBinding built from the
 * target, finder and source as the Unbinder.
 */
package com.dravetra.batterysaver.master.optimize;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.OptimizeActivityBinding;

public final class OptimizeActivity_ViewBinder implements ViewBinder<OptimizeActivity> {
    @Override
    public Unbinder bind(Finder finder, OptimizeActivity target, Object source) {
        return new OptimizeActivityBinding<>(target, finder, source);
    }
}
