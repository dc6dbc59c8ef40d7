/*
 * Binds AppInfoFragment's single TextView from a root view by its id and clears the field on
 * unbind.
 */
package com.sellabex.safetytools.fragments.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;

public class AppInfoFragment_ViewBinding implements Unbinder {
  private AppInfoFragment target;

  @UiThread
  public AppInfoFragment_ViewBinding(AppInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.app_info_fragment_tv_info = Utils.findRequiredViewAsType(source, R.id.app_info_fragment_tv_info, "field 'app_info_fragment_tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInfoFragment target = this.target;
    // Unbinding a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_info_fragment_tv_info = null;
  }
}
