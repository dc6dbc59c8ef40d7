/*
 * Connects the signature fragment to its layout. The constructor looks up the base layout, the
 * signature pad and the Done button and stores them on the fragment. It routes debounced taps on
 * Done to onDone and on Clear to onClear. The Clear button gets no field on the fragment and is
 * looked up only so its listener can be attached. unbind may run once; it sets the fragment fields
 * to null and detaches both listeners.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomButton;

public class TSTBriefingSignatureFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, and a second unbind detects this and
   * throws.
   */
  private TSTBriefingSignatureFragment target;

  private View doneButtonView;

  /**
   * The only reference to the Clear button, kept so that unbind can remove its listener.
   */
  private View clearButtonView;

  @UiThread
  public TSTBriefingSignatureFragment_ViewBinding(final TSTBriefingSignatureFragment target,
      View source) {
    this.target = target;

    View view;
    target.tst_briefing_signature_base = Utils.findRequiredViewAsType(source, R.id.tst_briefing_signature_base, "field 'tst_briefing_signature_base'", ConstraintLayout.class);
    target.tst_briefing_signature_sp = Utils.findRequiredViewAsType(source, R.id.tst_briefing_signature_sp, "field 'tst_briefing_signature_sp'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.tst_briefing_signature_bt_done, "field 'tst_briefing_signature_bt_done' and method 'onDone'");
    target.tst_briefing_signature_bt_done = Utils.castView(view, R.id.tst_briefing_signature_bt_done, "field 'tst_briefing_signature_bt_done'", CustomButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDone(clickedView);
      }
    });
    // The description mentions only the method because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tst_briefing_signature_bt_clear, "method 'onClear'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClear(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TSTBriefingSignatureFragment target = this.target;
    // Clearing this.target before the views makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tst_briefing_signature_base = null;
    target.tst_briefing_signature_sp = null;
    target.tst_briefing_signature_bt_done = null;

    // Removing the listeners drops the views' references to the fragment, since each listener
    // captures it.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
