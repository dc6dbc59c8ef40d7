/*
 * Fills the stage title and description fields of a StageInfoViewHolder, the holder used for
 * header rows, from its row view when the holder is built, and clears them on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderFratImpl$StageInfoViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderFratImpl.StageInfoViewHolder target;

  @UiThread
  public LayoutProviderFratImpl$StageInfoViewHolder_ViewBinding(LayoutProviderFratImpl.StageInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws straight away if the id is absent from the inflated layout, so a layout
    // mismatch shows up when the holder is created rather than when it is bound.
    target.adapter_frat_checklist_tv_stage = Utils.findRequiredViewAsType(source, R.id.adapter_frat_checklist_tv_stage, "field 'adapter_frat_checklist_tv_stage'", CustomTextView.class);
    target.adapter_frat_checklist_tv_description = Utils.findRequiredViewAsType(source, R.id.adapter_frat_checklist_tv_description, "field 'adapter_frat_checklist_tv_description'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratImpl.StageInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_checklist_tv_stage = null;
    target.adapter_frat_checklist_tv_description = null;
  }
}
