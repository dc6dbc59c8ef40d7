/*
 * Butter Knife binding for ChecklistSingleListFragment. The constructor looks up the RecyclerView,
 * which reuses the overview's fragment_checklist_rv_checklists id, and unbind nulls it again.
 */
package com.sellabex.safetytools.fragments.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;

public class ChecklistSingleListFragment_ViewBinding implements Unbinder {
  private ChecklistSingleListFragment target;

  @UiThread
  public ChecklistSingleListFragment_ViewBinding(ChecklistSingleListFragment target, View source) {
    this.target = target;

    // Throws if R.layout.fragment_checklist lacks this id.
    target.fragment_checklist_rv_checklist = Utils.findRequiredViewAsType(source, R.id.fragment_checklist_rv_checklists, "field 'fragment_checklist_rv_checklist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistSingleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Calling unbind a second time throws, since target is already null.
    this.target = null;

    target.fragment_checklist_rv_checklist = null;
  }
}
