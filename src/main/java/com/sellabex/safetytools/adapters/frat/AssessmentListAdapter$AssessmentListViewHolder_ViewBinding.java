/*
 * Links the views of an assessment list row to the holder's fields and clears them again. The
 * constructor looks up each view in the row's root view by resource id, checks its type and
 * assigns it to the matching holder field. It also resolves one colour resource to an int. unbind
 * then nulls the view fields and can run only once per binding.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class AssessmentListAdapter$AssessmentListViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private AssessmentListAdapter.AssessmentListViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the view is missing from the inflated
   * layout or has another type, so the layout must contain all eight ids.
   */
  @UiThread
  public AssessmentListAdapter$AssessmentListViewHolder_ViewBinding(
      AssessmentListAdapter.AssessmentListViewHolder target, View source) {
    this.target = target;

    target.adapter_frat_overview_assessments_base = Utils.findRequiredViewAsType(source, R.id.adapter_frat_overview_assessments_base, "field 'adapter_frat_overview_assessments_base'", ConstraintLayout.class);
    target.adapter_frat_overview_assessments_date = Utils.findRequiredViewAsType(source, R.id.adapter_frat_overview_assessments_date, "field 'adapter_frat_overview_assessments_date'", CustomTextView.class);
    target.adapter_frat_overview_assessments_info = Utils.findRequiredViewAsType(source, R.id.adapter_frat_overview_assessments_info, "field 'adapter_frat_overview_assessments_info'", CustomTextView.class);
    target.adapter_frat_overview_assessments_frat = Utils.findRequiredViewAsType(source, R.id.adapter_frat_overview_assessments_frat, "field 'adapter_frat_overview_assessments_frat'", CustomTextView.class);
    target.adapter_frat_overview_assessments_iv_status_archive = Utils.findRequiredViewAsType(source, R.id.adapter_frat_overview_assessments_iv_status_archive, "field 'adapter_frat_overview_assessments_iv_status_archive'", AppCompatImageView.class);
    target.adapter_frat_overview_assessments_txt_status_archive = Utils.findRequiredViewAsType(source, R.id.adapter_frat_overview_assessments_txt_status_archive, "field 'adapter_frat_overview_assessments_txt_status_archive'", CustomTextView.class);
    target.adapter_frat_overview_assessments_iv_status_cancelled = Utils.findRequiredViewAsType(source, R.id.adapter_frat_overview_assessments_iv_status_cancelled, "field 'adapter_frat_overview_assessments_iv_status_cancelled'", AppCompatImageView.class);
    target.adapter_frat_overview_assessments_txt_status_cancelled = Utils.findRequiredViewAsType(source, R.id.adapter_frat_overview_assessments_txt_status_cancelled, "field 'adapter_frat_overview_assessments_txt_status_cancelled'", CustomTextView.class);
    // Resolved once from the view's context into a plain colour int. It is not a view, so unbind
    // leaves it alone.
    target.adapter_frat_checklist_answer_background_color = ContextCompat.getColor(source.getContext(), R.color.adapter_frat_checklist_answer_background_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentListAdapter.AssessmentListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_overview_assessments_base = null;
    target.adapter_frat_overview_assessments_date = null;
    target.adapter_frat_overview_assessments_info = null;
    target.adapter_frat_overview_assessments_frat = null;
    target.adapter_frat_overview_assessments_iv_status_archive = null;
    target.adapter_frat_overview_assessments_txt_status_archive = null;
    target.adapter_frat_overview_assessments_iv_status_cancelled = null;
    target.adapter_frat_overview_assessments_txt_status_cancelled = null;
  }
}
