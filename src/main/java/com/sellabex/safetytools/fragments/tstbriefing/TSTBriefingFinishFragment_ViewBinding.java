/*
 * Binds the home button of TSTBriefingFinishFragment to onHomeClicked through a debouncing
 * listener and removes that binding on unbind. If the layout lacks the button, the constructor
 * throws.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;

public class TSTBriefingFinishFragment_ViewBinding implements Unbinder {
  private TSTBriefingFinishFragment target;

  private View viewHome;

  @UiThread
  public TSTBriefingFinishFragment_ViewBinding(final TSTBriefingFinishFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id; the description string names the bound method in
    // that error.
    viewHome = Utils.findRequiredView(source, R.id.tst_briefing_finish_bt_home, "method 'onHomeClicked'");
    viewHome.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TSTBriefingFinishFragment target = this.target;
    // A second unbind throws rather than passing silently, because the target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
