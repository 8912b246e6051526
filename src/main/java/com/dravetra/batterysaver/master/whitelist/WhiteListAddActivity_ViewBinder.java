/*
 * Butter Knife finds this class by WhiteListAddActivity's name plus _ViewBinder and calls bind;
 * the returned binding is the Unbinder for a later unbind.
 */
package com.dravetra.batterysaver.master.whitelist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.WhiteListAddBinding;

public final class WhiteListAddActivity_ViewBinder implements ViewBinder<WhiteListAddActivity> {
  @Override
  public Unbinder bind(Finder finder, WhiteListAddActivity target, Object source) {
    // Butter Knife entry point; the binding work is done by WhiteListAddBinding.
    return new WhiteListAddBinding<>(target, finder, source);
  }
}
