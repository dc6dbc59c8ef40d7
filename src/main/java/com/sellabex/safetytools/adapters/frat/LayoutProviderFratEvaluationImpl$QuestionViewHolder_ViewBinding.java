/*
 * Binds a QuestionViewHolder to its row. The question text view and risk icon are looked up by id
 * and must be present, and the selected-answer colour is resolved so that bindViewHolderQuestion
 * can tint the icon. unbind releases the two views and throws on a second call.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderFratEvaluationImpl$QuestionViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderFratEvaluationImpl.QuestionViewHolder target;

  @UiThread
  public LayoutProviderFratEvaluationImpl$QuestionViewHolder_ViewBinding(
      LayoutProviderFratEvaluationImpl.QuestionViewHolder target, View source) {
    this.target = target;

    target.adapter_frat_evaluation_txt_question = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_txt_question, "field 'adapter_frat_evaluation_txt_question'", CustomTextView.class);
    target.adapter_frat_evaluation_iv_question_risk = Utils.findRequiredViewAsType(source, R.id.adapter_frat_evaluation_iv_question_risk, "field 'adapter_frat_evaluation_iv_question_risk'", ImageView.class);
    // Read once when the holder is built; every bindViewHolderQuestion call tints the risk icon
    // with this value.
    target.frat_checklist_answer_selected_color = ContextCompat.getColor(source.getContext(), R.color.frat_checklist_answer_selected_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratEvaluationImpl.QuestionViewHolder target = this.target;
    // The null target marks bindings already cleared, so this throws on any call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_evaluation_txt_question = null;
    target.adapter_frat_evaluation_iv_question_risk = null;
  }
}
