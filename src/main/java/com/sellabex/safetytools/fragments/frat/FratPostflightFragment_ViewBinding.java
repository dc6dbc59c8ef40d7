/*
 * Binds the assessments list and the empty-state label of FratPostflightFragment by id, and clears
 * them on unbind. findRequiredViewAsType fails when a view is missing or has another type. Unbind
 * sets both fields to null so the fragment keeps no stale views once its view is gone.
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

public class FratPostflightFragment_ViewBinding implements Unbinder {
  private FratPostflightFragment target;

  @UiThread
  public FratPostflightFragment_ViewBinding(FratPostflightFragment target, View source) {
    this.target = target;

    target.fragment_frat_rv_assessments = Utils.findRequiredViewAsType(source, R.id.fragment_frat_rv_assessments, "field 'fragment_frat_rv_assessments'", RecyclerView.class);
    target.fragment_frat_txt_no_postflight_frats = Utils.findRequiredViewAsType(source, R.id.fragment_frat_txt_no_postflight_frats, "field 'fragment_frat_txt_no_postflight_frats'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FratPostflightFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_frat_rv_assessments = null;
    target.fragment_frat_txt_no_postflight_frats = null;
  }
}
