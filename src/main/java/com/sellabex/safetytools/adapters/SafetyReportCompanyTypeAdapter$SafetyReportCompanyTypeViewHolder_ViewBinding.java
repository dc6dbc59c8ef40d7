/*
 * Connects a company type row's holder to its container and label in the inflated layout, and
 * clears them on unbind. Each view is found by id under source and checked against the expected
 * class before it is stored in the holder.
 */
package com.sellabex.safetytools.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class SafetyReportCompanyTypeAdapter$SafetyReportCompanyTypeViewHolder_ViewBinding implements Unbinder {
  private SafetyReportCompanyTypeAdapter.SafetyReportCompanyTypeViewHolder target;

  @UiThread
  public SafetyReportCompanyTypeAdapter$SafetyReportCompanyTypeViewHolder_ViewBinding(
      SafetyReportCompanyTypeAdapter.SafetyReportCompanyTypeViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, so the holder cannot be created
    // from a layout lacking these views.
    target.adapter_safety_report_company_type_base = Utils.findRequiredViewAsType(source, R.id.adapter_safety_report_company_type_base, "field 'adapter_safety_report_company_type_base'", ConstraintLayout.class);
    target.adapter_safety_report_company_type_txt = Utils.findRequiredViewAsType(source, R.id.adapter_safety_report_company_type_txt, "field 'adapter_safety_report_company_type_txt'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyReportCompanyTypeAdapter.SafetyReportCompanyTypeViewHolder target = this.target;
    // Only one unbind is allowed; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_safety_report_company_type_base = null;
    target.adapter_safety_report_company_type_txt = null;
  }
}
