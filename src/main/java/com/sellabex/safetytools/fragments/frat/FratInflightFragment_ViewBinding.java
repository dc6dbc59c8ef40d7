/*
 * Binds the fragment's list and empty-message views from an inflated view and clears them again.
 * The constructor looks up each view by id and expected type, and fails if one is missing or of
 * another type. unbind sets both fields to null and works once only; a second call throws
 * IllegalStateException.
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

public class FratInflightFragment_ViewBinding implements Unbinder {
  private FratInflightFragment target;

  @UiThread
  public FratInflightFragment_ViewBinding(FratInflightFragment target, View source) {
    this.target = target;

    target.fragment_frat_rv_assessments = Utils.findRequiredViewAsType(source, R.id.fragment_frat_rv_assessments, "field 'fragment_frat_rv_assessments'", RecyclerView.class);
    target.fragment_frat_txt_no_inflight_frats = Utils.findRequiredViewAsType(source, R.id.fragment_frat_txt_no_inflight_frats, "field 'fragment_frat_txt_no_inflight_frats'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FratInflightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeat call.
    this.target = null;

    target.fragment_frat_rv_assessments = null;
    target.fragment_frat_txt_no_inflight_frats = null;
  }
}
