/*
 * Connects ButterKnife to PolicyActivity: bind returns a PolicyBinding built from the target,
 * finder and source, and that binding serves as the Unbinder.
 */
package com.dravetra.batterysaver.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PolicyBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PolicyActivity_ViewBinder implements ViewBinder<PolicyActivity> {
  @Override public Unbinder bind(Finder finder, PolicyActivity target, Object source) {
    return new PolicyBinding<>(target, finder, source);
  }
}
