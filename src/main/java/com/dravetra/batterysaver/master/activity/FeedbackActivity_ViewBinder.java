/*
 * Connects ButterKnife to FeedbackActivity: bind returns a FeedbackBinding built from the target,
 * finder and source, and that binding serves as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.FeedbackBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override public Unbinder bind(Finder finder, FeedbackActivity target, Object source) {
    return new FeedbackBinding<>(target, finder, source);
  }
}
