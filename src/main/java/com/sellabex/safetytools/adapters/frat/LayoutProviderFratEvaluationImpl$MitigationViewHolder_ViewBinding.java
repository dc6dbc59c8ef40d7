/*
 * Binds a MitigationViewHolder to its row. The constructor finds the measure text, the check icon
 * and the base layout by id, then resolves the selected and unselected colours from the row's
 * Context. bindViewHolderMitigation reads all five fields, so this must run first. unbind releases
 * the three views and throws if called again.
 */
package com.sellabex.safetytools.adapters.frat;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderFratEvaluationImpl$MitigationViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is what makes a second unbind throw.
   */
  private LayoutProviderFratEvaluationImpl.MitigationViewHolder target;

  @UiThread
  public LayoutProviderFratEvaluationImpl$MitigationViewHolder_ViewBinding(
      LayoutProviderFratEvaluationImpl.MitigationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the inflated mitigation layout lacks the id or holds a different view
    // class.
    target.adapter_frat_mitigation_txt_mitigation = Utils.findRequiredViewAsType(source, R.id.adapter_frat_mitigation_txt_mitigation, "field 'adapter_frat_mitigation_txt_mitigation'", CustomTextView.class);
    target.adapter_frat_mitigation_iv_check = Utils.findRequiredViewAsType(source, R.id.adapter_frat_mitigation_iv_check, "field 'adapter_frat_mitigation_iv_check'", ImageView.class);
    target.adapter_frat_mitigation_cl_base = Utils.findRequiredViewAsType(source, R.id.adapter_frat_mitigation_cl_base, "field 'adapter_frat_mitigation_cl_base'", ConstraintLayout.class);
    // Both colours come from the same Context. The selected one tints the check icon, and the
    // unselected one colours the text of rows that cannot be selected.
    Context context = source.getContext();
    target.frat_checklist_answer_selected_color = ContextCompat.getColor(context, R.color.frat_checklist_answer_selected_color);
    target.frat_checklist_answer_unselected_color = ContextCompat.getColor(context, R.color.frat_checklist_answer_unselected_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratEvaluationImpl.MitigationViewHolder target = this.target;
    // The target is cleared before the views are nulled; the two colour ints are left unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_mitigation_txt_mitigation = null;
    target.adapter_frat_mitigation_iv_check = null;
    target.adapter_frat_mitigation_cl_base = null;
  }
}
