/*
 * Looks up the base layout and title text of a SectionViewHolder within its row view, throwing if
 * either is missing or has another type, and nulls both on unbind, which may run only once.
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

public class LayoutProviderFratImpl$SectionViewHolder_ViewBinding implements Unbinder {
  private LayoutProviderFratImpl.SectionViewHolder target;

  @UiThread
  public LayoutProviderFratImpl$SectionViewHolder_ViewBinding(LayoutProviderFratImpl.SectionViewHolder target,
      View source) {
    this.target = target;

    target.adapter_frat_base = Utils.findRequiredViewAsType(source, R.id.adapter_frat_base, "field 'adapter_frat_base'", ConstraintLayout.class);
    target.adapter_frat_txt_title = Utils.findRequiredViewAsType(source, R.id.adapter_frat_txt_title, "field 'adapter_frat_txt_title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutProviderFratImpl.SectionViewHolder target = this.target;
    // A repeat call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_frat_base = null;
    target.adapter_frat_txt_title = null;
  }
}
