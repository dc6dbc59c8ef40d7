/*
 * Finds the prompt text and the continue button of a FooterViewHolder by id when the holder is
 * built, throwing if either is missing or of another type; unbind clears both references so the
 * holder no longer keeps the views.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderFratImpl$FooterViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderFratImpl.FooterViewHolder target;

  @UiThread
  public LayoutProviderFratImpl$FooterViewHolder_ViewBinding(LayoutProviderFratImpl.FooterViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.fragment_frat_checklist_tv_select = Utils.findRequiredViewAsType(source, R.id.fragment_frat_checklist_tv_select, "field 'fragment_frat_checklist_tv_select'", CustomTextView.class);
    target.fragment_frat_checklist_btn_show_safety_evaluation = Utils.findRequiredViewAsType(source, R.id.fragment_frat_checklist_btn_show_safety_evaluation, "field 'fragment_frat_checklist_btn_show_safety_evaluation'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratImpl.FooterViewHolder target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws because the first one set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_frat_checklist_tv_select = null;
    target.fragment_frat_checklist_btn_show_safety_evaluation = null;
  }
}
