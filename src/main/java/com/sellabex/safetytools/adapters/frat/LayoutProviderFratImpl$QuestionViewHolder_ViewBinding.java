/*
 * Binds the single title text of a QuestionViewHolder by id when the holder is built and clears it
 * on unbind, which throws if called twice.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderFratImpl$QuestionViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderFratImpl.QuestionViewHolder target;

  @UiThread
  public LayoutProviderFratImpl$QuestionViewHolder_ViewBinding(LayoutProviderFratImpl.QuestionViewHolder target,
      View source) {
    this.target = target;

    // Same id as the section holder's title; each holder searches only within its own row view, so
    // the two do not clash.
    target.adapter_frat_txt_title = Utils.findRequiredViewAsType(source, R.id.adapter_frat_txt_title, "field 'adapter_frat_txt_title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratImpl.QuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_txt_title = null;
  }
}
