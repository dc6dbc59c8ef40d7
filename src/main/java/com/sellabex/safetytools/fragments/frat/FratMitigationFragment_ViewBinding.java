/*
 * Binds the mitigation fragment's list, mitigate button, evaluation section and no-risks message
 * from an inflated view, and sends button clicks to the fragment's mitigate method through a
 * debouncing listener. Lookups are by id and expected type, and fail on a missing or mistyped
 * view. unbind sets all four fields to null, removes the listener and throws IllegalStateException
 * if called a second time.
 */
package com.sellabex.safetytools.fragments.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomTextView;

public class FratMitigationFragment_ViewBinding implements Unbinder {
  private FratMitigationFragment target;

  /**
   * The button view is kept here so unbind can remove its listener after the fragment's field has
   * been cleared.
   */
  private View mitigateView;

  @UiThread
  public FratMitigationFragment_ViewBinding(final FratMitigationFragment target, View source) {
    this.target = target;

    View view;
    target.fragment_frat_evaluation_rv_mitigation = Utils.findRequiredViewAsType(source, R.id.fragment_frat_evaluation_rv_mitigation, "field 'fragment_frat_evaluation_rv_mitigation'", RecyclerView.class);
    // The raw View is needed for the listener; castView then checks that it is a CustomButton
    // before it is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_frat_evaluation_btn_mitigation, "field 'fragment_frat_evaluation_btn_mitigation' and method 'mitigate'");
    target.fragment_frat_evaluation_btn_mitigation = Utils.castView(view, R.id.fragment_frat_evaluation_btn_mitigation, "field 'fragment_frat_evaluation_btn_mitigation'", CustomButton.class);
    mitigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mitigate();
      }
    });
    target.fragment_frat_evaluation_ll_show_evaluation = Utils.findRequiredViewAsType(source, R.id.fragment_frat_evaluation_ll_show_evaluation, "field 'fragment_frat_evaluation_ll_show_evaluation'", LinearLayout.class);
    target.fragment_frat_evaluation_tv_no_risks = Utils.findRequiredViewAsType(source, R.id.fragment_frat_evaluation_tv_no_risks, "field 'fragment_frat_evaluation_tv_no_risks'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FratMitigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.fragment_frat_evaluation_rv_mitigation = null;
    target.fragment_frat_evaluation_btn_mitigation = null;
    target.fragment_frat_evaluation_ll_show_evaluation = null;
    target.fragment_frat_evaluation_tv_no_risks = null;

    mitigateView.setOnClickListener(null);
    mitigateView = null;
  }
}
