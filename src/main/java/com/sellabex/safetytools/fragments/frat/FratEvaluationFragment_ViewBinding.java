/*
 * Connects the layout's views to FratEvaluationFragment. The RecyclerView and three buttons are
 * looked up by id and assigned, and each button gets a debounced click listener that calls cancel,
 * fly or mitigate on the fragment. unbind clears the fragment's view fields and detaches the
 * listeners, and it throws if called a second time.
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

public class FratEvaluationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated call can be detected.
   */
  private FratEvaluationFragment target;

  /**
   * Each button view is held so unbind can clear its listener.
   */
  private View cancelView;

  private View flyView;

  private View mitigateView;

  @UiThread
  public FratEvaluationFragment_ViewBinding(final FratEvaluationFragment target, View source) {
    this.target = target;

    View view;
    // The RecyclerView has no click handler, so it isn't kept for unbinding.
    target.fragment_frat_evaluation_rv_evaluation = Utils.findRequiredViewAsType(source, R.id.fragment_frat_evaluation_rv_evaluation, "field 'fragment_frat_evaluation_rv_evaluation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_frat_evaluation_btn_cancel, "field 'fragment_frat_evaluation_btn_cancel' and method 'cancel'");
    // castView checks that the view is a CustomButton and fails with the given description
    // otherwise.
    target.fragment_frat_evaluation_btn_cancel = Utils.castView(view, R.id.fragment_frat_evaluation_btn_cancel, "field 'fragment_frat_evaluation_btn_cancel'", CustomButton.class);
    cancelView = view;
    // Repeated clicks arriving before the debouncer re-enables itself are dropped, so cancel isn't
    // run twice by a double tap.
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
    view = Utils.findRequiredView(source, R.id.fragment_frat_evaluation_btn_mitigate, "field 'fragment_frat_evaluation_btn_mitigate' and method 'mitigate'");
    target.fragment_frat_evaluation_btn_mitigate = Utils.castView(view, R.id.fragment_frat_evaluation_btn_mitigate, "field 'fragment_frat_evaluation_btn_mitigate'", CustomButton.class);
    mitigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mitigate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FratEvaluationFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_frat_evaluation_rv_evaluation = null;
    target.fragment_frat_evaluation_btn_cancel = null;
    target.fragment_frat_evaluation_btn_fly = null;
    target.fragment_frat_evaluation_btn_mitigate = null;

    // Removing the listeners stops the buttons from holding the fragment through the anonymous
    // click classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    flyView.setOnClickListener(null);
    flyView = null;
    mitigateView.setOnClickListener(null);
    mitigateView = null;
  }
}
