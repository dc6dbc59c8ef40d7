/*
 * Attaches a SectionViewHolder to its row by finding the base layout and the title text view by
 * id; no colours are read. unbind nulls both views, and the cleared target makes a repeated call
 * throw.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderFratEvaluationImpl$SectionViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderFratEvaluationImpl.SectionViewHolder target;

  @UiThread
  public LayoutProviderFratEvaluationImpl$SectionViewHolder_ViewBinding(
      LayoutProviderFratEvaluationImpl.SectionViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated section layout or belongs to a view of
    // another class.
    target.adapter_frat_base = Utils.findRequiredViewAsType(source, R.id.adapter_frat_base, "field 'adapter_frat_base'", ConstraintLayout.class);
    target.adapter_frat_txt_title = Utils.findRequiredViewAsType(source, R.id.adapter_frat_txt_title, "field 'adapter_frat_txt_title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratEvaluationImpl.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_base = null;
    target.adapter_frat_txt_title = null;
  }
}
