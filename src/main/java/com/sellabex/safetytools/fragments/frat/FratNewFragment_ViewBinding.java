/*
 * Binds FratNewFragment's list and empty-state label from an inflated view, and clears them again
 * on unbind. The constructor looks up both views by id, and findRequiredViewAsType fails if either
 * is missing or has another type. Unbind sets both fields to null so the fragment holds no views
 * after it.
 */
package com.sellabex.safetytools.fragments.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class FratNewFragment_ViewBinding implements Unbinder {
  private FratNewFragment target;

  @UiThread
  public FratNewFragment_ViewBinding(FratNewFragment target, View source) {
    this.target = target;

    target.fragment_frat_rv_frats = Utils.findRequiredViewAsType(source, R.id.fragment_frat_rv_frats, "field 'fragment_frat_rv_frats'", RecyclerView.class);
    target.fragment_frat_txt_no_frats = Utils.findRequiredViewAsType(source, R.id.fragment_frat_txt_no_frats, "field 'fragment_frat_txt_no_frats'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FratNewFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_frat_rv_frats = null;
    target.fragment_frat_txt_no_frats = null;
  }
}
