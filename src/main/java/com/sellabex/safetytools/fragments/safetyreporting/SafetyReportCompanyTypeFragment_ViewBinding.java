/*
 * Binds the three views of the company type layout into the fragment's fields, and clears them
 * again on unbind. The constructor looks each id up under source and fails as soon as one is
 * missing or has the wrong type. After that, the fragment's fields stay set until unbind is
 * called, and unbind may be called only once.
 */
package com.sellabex.safetytools.fragments.safetyreporting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class SafetyReportCompanyTypeFragment_ViewBinding implements Unbinder {
  private SafetyReportCompanyTypeFragment target;

  @UiThread
  public SafetyReportCompanyTypeFragment_ViewBinding(SafetyReportCompanyTypeFragment target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view is
    // not of the requested class.
    target.fragment_safety_report_company_type_rv_company_type = Utils.findRequiredViewAsType(source, R.id.fragment_safety_report_company_type_rv_company_type, "field 'fragment_safety_report_company_type_rv_company_type'", RecyclerView.class);
    target.fragment_safety_report_company_type_txt_text = Utils.findRequiredViewAsType(source, R.id.fragment_safety_report_company_type_txt_text, "field 'fragment_safety_report_company_type_txt_text'", CustomTextView.class);
    target.fragment_safety_report_company_type_txt_title = Utils.findRequiredViewAsType(source, R.id.fragment_safety_report_company_type_txt_title, "field 'fragment_safety_report_company_type_txt_title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyReportCompanyTypeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference to the fragment before clearing its fields means this binding no
    // longer holds on to it.
    this.target = null;

    target.fragment_safety_report_company_type_rv_company_type = null;
    target.fragment_safety_report_company_type_txt_text = null;
    target.fragment_safety_report_company_type_txt_title = null;
  }
}
