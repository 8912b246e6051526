/*
 * ButterKnife entry point for NewModeActivity: bind creates a NewModeActivityBinding that connects
 * the target's annotated views and click handlers and returns it as the Unbinder.
 */
package com.dravetra.batterysaver.master.mode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.NewModeActivityBinding;

public final class NewModeActivity_ViewBinder implements ViewBinder<NewModeActivity> {
    @Override
    public Unbinder bind(Finder finder, NewModeActivity target, Object source) {
        return new NewModeActivityBinding<>(target, finder, source);
    }
}
