/*
 * ButterKnife view binder for PowerBoostAppAnimation. bind forwards to bindAnimation, which
 * returns a new binding built from the target, finder and source to serve as the Unbinder.
 */
package com.dravetra.batterysaver.master.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PowerBoostAppAnimationBinding;

/**
 *  View binder for PowerBoostAppAnimation
 */
public final class PowerBoostAppAnimation_ViewBinder implements ViewBinder<PowerBoostAppAnimation> {
    @Override
    public Unbinder bind(Finder finder, PowerBoostAppAnimation target, Object source) {
        return bindAnimation(finder, target, source);
    }

    public Unbinder bindAnimation(Finder finder, PowerBoostAppAnimation target, Object source) {
        // Arguments are passed in target, finder, source order, unlike the finder-first order of
        // the interface method.
        return new PowerBoostAppAnimationBinding<>(target, finder, source);
    }
}
