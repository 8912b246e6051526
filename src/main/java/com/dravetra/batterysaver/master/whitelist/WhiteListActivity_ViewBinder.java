/*
 * Butter Knife finds this class by the activity's class name plus _ViewBinder and calls bind; the
 * returned binding is what a later unbind goes through.
 */
package com.dravetra.batterysaver.master.whitelist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.WhiteListBinding;

public final class WhiteListActivity_ViewBinder implements ViewBinder<WhiteListActivity> {
  @Override
  public Unbinder bind(Finder finder, WhiteListActivity target, Object source) {
    // Butter Knife entry point; the binding work is done by WhiteListBinding.
    return new WhiteListBinding<>(target, finder, source);
  }
}
