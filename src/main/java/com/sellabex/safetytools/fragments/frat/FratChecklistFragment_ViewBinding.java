/*
 * Connects the checklist fragment's RecyclerView to the view with the matching id and clears it on
 * unbind. The constructor throws if the id is missing from the layout or the view is not a
 * RecyclerView.
 */
package com.sellabex.safetytools.fragments.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;

public class FratChecklistFragment_ViewBinding implements Unbinder {
  private FratChecklistFragment target;

  @UiThread
  public FratChecklistFragment_ViewBinding(FratChecklistFragment target, View source) {
    this.target = target;

    target.fragment_frat_checklist_rv_checklist = Utils.findRequiredViewAsType(source, R.id.fragment_frat_checklist_rv_checklist, "field 'fragment_frat_checklist_rv_checklist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FratChecklistFragment target = this.target;
    // Unbinding twice fails here because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_frat_checklist_rv_checklist = null;
  }
}
