/*
 * Wires an AnswerViewHolder to its row view. The constructor looks up three required child views
 * by id, casts them to their declared types, and resolves two colour resources through the row's
 * Context into the holder's int fields. unbind releases the view references and can run only once.
 */
package com.sellabex.safetytools.adapters.frat;

import android.content.Context;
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

public class LayoutProviderFratEvaluationImpl$AnswerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind nulls it, so a null value means the
   * bindings are already cleared.
   */
  private LayoutProviderFratEvaluationImpl.AnswerViewHolder target;

  @UiThread
  public LayoutProviderFratEvaluationImpl$AnswerViewHolder_ViewBinding(
      LayoutProviderFratEvaluationImpl.AnswerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // class; the quoted string names the field in that error message.
    target.adapter_frat_evaluation_txt_answer = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_txt_answer, "field 'adapter_frat_evaluation_txt_answer'", CustomTextView.class);
    target.adapter_frat_evaluation_base = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_base, "field 'adapter_frat_evaluation_base'", ConstraintLayout.class);
    target.adapter_frat_evaluation_iv_img_check = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_iv_img_check, "field 'adapter_frat_evaluation_iv_img_check'", AppCompatImageView.class);
    Context context = source.getContext();
    target.frat_selected_tab_color = ContextCompat.getColor(context, R.color.frat_selected_tab_color);
    target.frat_checklist_answer_unselected_color = ContextCompat.getColor(context, R.color.frat_checklist_answer_unselected_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratEvaluationImpl.AnswerViewHolder target = this.target;
    // A second unbind call fails here instead of doing nothing. Only the three view fields are
    // released; the two colour ints stay as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_evaluation_txt_answer = null;
    target.adapter_frat_evaluation_base = null;
    target.adapter_frat_evaluation_iv_img_check = null;
  }
}
