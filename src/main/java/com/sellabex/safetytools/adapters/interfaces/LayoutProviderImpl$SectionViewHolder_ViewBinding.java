/*
 * Butter Knife binding for LayoutProviderImpl.SectionViewHolder. The constructor finds the
 * section's base layout and title text view in the inflated view and stores them on the holder,
 * and unbind clears both fields.
 */
package com.sellabex.safetytools.adapters.interfaces;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderImpl$SectionViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderImpl.SectionViewHolder target;

  @UiThread
  public LayoutProviderImpl$SectionViewHolder_ViewBinding(LayoutProviderImpl.SectionViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id, so both ids must exist in the section layout.
    target.adapter_checklist_base = Utils.findRequiredViewAsType(source, R.id.adapter_checklist_base, "field 'adapter_checklist_base'", ConstraintLayout.class);
    target.adapter_checklist_txt_title = Utils.findRequiredViewAsType(source, R.id.adapter_checklist_txt_title, "field 'adapter_checklist_txt_title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderImpl.SectionViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_checklist_base = null;
    target.adapter_checklist_txt_title = null;
  }
}
