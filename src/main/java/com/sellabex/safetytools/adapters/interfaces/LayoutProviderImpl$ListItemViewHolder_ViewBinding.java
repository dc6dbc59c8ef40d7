/*
 * Butter Knife binding for LayoutProviderImpl.ListItemViewHolder. The constructor finds the label
 * and check text views in the row view and stores them in the holder's fields, and unbind clears
 * those fields again.
 */
package com.sellabex.safetytools.adapters.interfaces;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderImpl$ListItemViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderImpl.ListItemViewHolder target;

  @UiThread
  public LayoutProviderImpl$ListItemViewHolder_ViewBinding(LayoutProviderImpl.ListItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout, so the row layout must
    // contain both ids.
    target.adapter_checklist_txt_label = Utils.findRequiredViewAsType(source, R.id.adapter_checklist_txt_label, "field 'adapter_checklist_txt_label'", CustomTextView.class);
    target.adapter_checklist_txt_check = Utils.findRequiredViewAsType(source, R.id.adapter_checklist_txt_check, "field 'adapter_checklist_txt_check'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderImpl.ListItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_checklist_txt_label = null;
    target.adapter_checklist_txt_check = null;
  }
}
