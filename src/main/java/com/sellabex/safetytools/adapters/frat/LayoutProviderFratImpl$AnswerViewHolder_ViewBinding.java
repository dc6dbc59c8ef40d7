/*
 * Wires an AnswerViewHolder to its row view: finds the text, base layout and check image by id,
 * failing with an error that names the field if one is missing or of another type, and reads the
 * selected and unselected colours through the view's context. unbind releases the three view
 * references and may run only once.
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

public class LayoutProviderFratImpl$AnswerViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderFratImpl.AnswerViewHolder target;

  @UiThread
  public LayoutProviderFratImpl$AnswerViewHolder_ViewBinding(LayoutProviderFratImpl.AnswerViewHolder target, View source) {
    this.target = target;

    target.adapter_frat_answer_txt = Utils.findRequiredViewAsType(source, R.id.adapter_frat_answer_txt, "field 'adapter_frat_answer_txt'", CustomTextView.class);
    target.adapter_frat_answer_base = Utils.findRequiredViewAsType(source, R.id.adapter_frat_answer_base, "field 'adapter_frat_answer_base'", ConstraintLayout.class);
    target.adapter_frat_answer_img_check = Utils.findRequiredViewAsType(source, R.id.adapter_frat_answer_img_check, "field 'adapter_frat_answer_img_check'", AppCompatImageView.class);

    // The colours are plain ints resolved once per holder, so unbind has nothing to clear for
    // them.
    Context context = source.getContext();
    target.frat_selected_tab_color = ContextCompat.getColor(context, R.color.frat_selected_tab_color);
    target.frat_checklist_answer_unselected_color = ContextCompat.getColor(context, R.color.frat_checklist_answer_unselected_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratImpl.AnswerViewHolder target = this.target;
    // target is nulled before the fields, so any later unbind fails here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_answer_txt = null;
    target.adapter_frat_answer_base = null;
    target.adapter_frat_answer_img_check = null;
  }
}
