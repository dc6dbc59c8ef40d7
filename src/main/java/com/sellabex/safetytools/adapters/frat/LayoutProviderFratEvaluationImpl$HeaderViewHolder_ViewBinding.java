/*
 * Fills a HeaderViewHolder with the ten views of the risk summary row and the one tint colour read
 * from the row's Context. These cover the first score, level and icon, the second (mitigation)
 * block, and its labels. The constructor must finish before bindViewHolderHeader uses the holder,
 * since every field that method reads is assigned here. unbind releases the view references; the
 * target field doubles as the "still bound" flag, so a second unbind throws.
 */
package com.sellabex.safetytools.adapters.frat;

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

public class LayoutProviderFratEvaluationImpl$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the holder's views are bound; set to null by unbind.
   */
  private LayoutProviderFratEvaluationImpl.HeaderViewHolder target;

  @UiThread
  public LayoutProviderFratEvaluationImpl$HeaderViewHolder_ViewBinding(
      LayoutProviderFratEvaluationImpl.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the inflated layout or names a view of
    // another class, so the header layout must contain all ten ids below.
    target.adapter_frat_evaluation_txt_score_text = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_txt_score_text, "field 'adapter_frat_evaluation_txt_score_text'", CustomTextView.class);
    target.adapter_frat_evaluation_txt_level = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_txt_level, "field 'adapter_frat_evaluation_txt_level'", CustomTextView.class);
    target.adapter_frat_evaluation_iv_risk = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_iv_risk, "field 'adapter_frat_evaluation_iv_risk'", ImageView.class);
    target.adapter_frat_evaluation_mitigation_ll_base = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_mitigation_ll_base, "field 'adapter_frat_evaluation_mitigation_ll_base'", ConstraintLayout.class);
    target.adapter_frat_evaluation_mitigation_txt_score_text = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_mitigation_txt_score_text, "field 'adapter_frat_evaluation_mitigation_txt_score_text'", CustomTextView.class);
    target.adapter_frat_evaluation_mitigation_txt_level = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_mitigation_txt_level, "field 'adapter_frat_evaluation_mitigation_txt_level'", CustomTextView.class);
    target.adapter_frat_evaluation_mitigation_iv_risk = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_mitigation_iv_risk, "field 'adapter_frat_evaluation_mitigation_iv_risk'", ImageView.class);
    target.adapter_frat_evaluation_mitigation_txt_chosen = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_mitigation_txt_chosen, "field 'adapter_frat_evaluation_mitigation_txt_chosen'", CustomTextView.class);
    target.adapter_frat_mitigation_evaluation = Utils.findRequiredViewAsType(source, R.id.adapter_frat_mitigation_evaluation, "field 'adapter_frat_mitigation_evaluation'", CustomTextView.class);
    target.adapter_frat_evaluation_summary = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_summary, "field 'adapter_frat_evaluation_summary'", CustomTextView.class);
    // Resolved once per holder, so bindViewHolderHeader reuses this int to tint both risk icons on
    // every bind instead of fetching the colour each time.
    target.frat_iv_mitigation_evaluation_color = ContextCompat.getColor(source.getContext(), R.color.frat_iv_mitigation_evaluation_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratEvaluationImpl.HeaderViewHolder target = this.target;
    // The null check and the clearing of target come before any field is touched, so a repeated
    // call throws IllegalStateException without changing the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten view fields are set to null; the colour int keeps its value.
    target.adapter_frat_evaluation_txt_score_text = null;
    target.adapter_frat_evaluation_txt_level = null;
    target.adapter_frat_evaluation_iv_risk = null;
    target.adapter_frat_evaluation_mitigation_ll_base = null;
    target.adapter_frat_evaluation_mitigation_txt_score_text = null;
    target.adapter_frat_evaluation_mitigation_txt_level = null;
    target.adapter_frat_evaluation_mitigation_iv_risk = null;
    target.adapter_frat_evaluation_mitigation_txt_chosen = null;
    target.adapter_frat_mitigation_evaluation = null;
    target.adapter_frat_evaluation_summary = null;
  }
}
