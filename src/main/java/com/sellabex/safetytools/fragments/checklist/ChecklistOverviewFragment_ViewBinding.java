/*
 * Butter Knife binding for ChecklistOverviewFragment. The constructor finds the checklist
 * RecyclerView and the empty-message text view in the fragment's view and assigns them to its
 * fields, and unbind clears those fields once.
 */
package com.sellabex.safetytools.fragments.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class ChecklistOverviewFragment_ViewBinding implements Unbinder {
  private ChecklistOverviewFragment target;

  @UiThread
  public ChecklistOverviewFragment_ViewBinding(ChecklistOverviewFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id, so the overview layout must contain both.
    target.fragment_checklist_rv_checklist = Utils.findRequiredViewAsType(source, R.id.fragment_checklist_rv_checklists, "field 'fragment_checklist_rv_checklist'", RecyclerView.class);
    target.fragment_checklist_txt_no_checklists = Utils.findRequiredViewAsType(source, R.id.fragment_checklist_txt_no_checklists, "field 'fragment_checklist_txt_no_checklists'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistOverviewFragment target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_checklist_rv_checklist = null;
    target.fragment_checklist_txt_no_checklists = null;
  }
}
