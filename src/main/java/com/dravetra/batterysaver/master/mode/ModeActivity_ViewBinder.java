/*
 * ButterKnife entry point for ModeActivity: bind creates a ModeActivityBinding that connects the
 * target's annotated views and returns it as the Unbinder.
 */
package com.dravetra.batterysaver.master.mode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ModeActivityBinding;

public final class ModeActivity_ViewBinder implements ViewBinder<ModeActivity> {
    @Override
    public Unbinder bind(Finder finder, ModeActivity target, Object source) {
        return new ModeActivityBinding<>(target, finder, source);
    }
}
