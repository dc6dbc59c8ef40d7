/*
 * Binds the editor field of the long text layout and wires the Done button to
 * goBackToSafetyReporting. The constructor looks up both views and fails if either is missing.
 * unbind clears the field and detaches the click listener.
 */
package com.sellabex.safetytools.fragments.safetyreporting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomEditText;

public class SafetyReportLongTextFragment_ViewBinding implements Unbinder {
  private SafetyReportLongTextFragment target;

  /**
   * The button is kept so that unbind can remove the listener set on it.
   */
  private View doneButtonView;

  @UiThread
  public SafetyReportLongTextFragment_ViewBinding(final SafetyReportLongTextFragment target,
      View source) {
    this.target = target;

    View view;
    target.sr_longedt_text_input = Utils.findRequiredViewAsType(source, R.id.sr_longedt_text_input, "field 'sr_longedt_text_input'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.sr_btn_done, "method 'goBackToSafetyReporting'");
    doneButtonView = view;
    // The debouncing listener ignores further clicks until the main thread handles its next
    // message, so a double tap does not call goBackToSafetyReporting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBackToSafetyReporting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyReportLongTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_longedt_text_input = null;

    // Removing the listener stops the button from keeping a reference to the fragment through the
    // anonymous class.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
