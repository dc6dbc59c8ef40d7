/*
 * Binds the evaluation fragment's list, two buttons and no-mitigations message from an inflated
 * view, and wires the buttons to the fragment's cancel and fly methods. Each lookup is by id and
 * expected type, and fails if the view is missing or of another type. Clicks go through
 * DebouncingOnClickListener, which ignores a click that arrives too soon after a previous one.
 * unbind sets the four fields to null, removes both listeners and works once only; a second call
 * throws IllegalStateException.
 */
package com.sellabex.safetytools.fragments.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomTextView;

public class FratMitigationEvaluationFragment_ViewBinding implements Unbinder {
  private FratMitigationEvaluationFragment target;

  /**
   * The clickable views are kept apart from the fragment's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View cancelView;

  private View flyView;

  @UiThread
  public FratMitigationEvaluationFragment_ViewBinding(final FratMitigationEvaluationFragment target,
      View source) {
    this.target = target;

    View view;
    target.fragment_frat_evaluation_rv_evaluation = Utils.findRequiredViewAsType(source, R.id.fragment_frat_evaluation_rv_evaluation, "field 'fragment_frat_evaluation_rv_evaluation'", RecyclerView.class);
    // The raw View is fetched first because the listener is set on it; castView then checks the
    // type for the fragment field.
    view = Utils.findRequiredView(source, R.id.fragment_frat_evaluation_btn_cancel, "field 'fragment_frat_evaluation_btn_cancel' and method 'cancel'");
    target.fragment_frat_evaluation_btn_cancel = Utils.castView(view, R.id.fragment_frat_evaluation_btn_cancel, "field 'fragment_frat_evaluation_btn_cancel'", CustomButton.class);
    cancelView = view;
    // target is declared final so this anonymous listener can call the fragment's methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_frat_evaluation_btn_fly, "field 'fragment_frat_evaluation_btn_fly' and method 'fly'");
    target.fragment_frat_evaluation_btn_fly = Utils.castView(view, R.id.fragment_frat_evaluation_btn_fly, "field 'fragment_frat_evaluation_btn_fly'", CustomButton.class);
    flyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fly();
      }
    });
    target.fragment_frat_evaluation_tv_no_mitigations = Utils.findRequiredViewAsType(source, R.id.fragment_frat_evaluation_tv_no_mitigations, "field 'fragment_frat_evaluation_tv_no_mitigations'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FratMitigationEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_frat_evaluation_rv_evaluation = null;
    target.fragment_frat_evaluation_btn_cancel = null;
    target.fragment_frat_evaluation_btn_fly = null;
    target.fragment_frat_evaluation_tv_no_mitigations = null;

    // Removing the listeners stops clicks from reaching a fragment whose bindings are gone.
    cancelView.setOnClickListener(null);
    cancelView = null;
    flyView.setOnClickListener(null);
    flyView = null;
  }
}
