/*
 * Fills the RecyclerView and error-text fields of TSTBriefingListFragment from the inflated view
 * and sends debounced next-button clicks to onNextClicked; unbind clears the fields and the
 * listener again. If any of the three ids is missing, or a view has the wrong type, the
 * constructor throws.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class TSTBriefingListFragment_ViewBinding implements Unbinder {
  private TSTBriefingListFragment target;

  private View viewNext;

  @UiThread
  public TSTBriefingListFragment_ViewBinding(final TSTBriefingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so changing the layout to a different
    // view type fails here and not at first use.
    target.tst_briefing_list_rv_list = Utils.findRequiredViewAsType(source, R.id.tst_briefing_list_rv_list, "field 'tst_briefing_list_rv_list'", RecyclerView.class);
    target.tst_briefing_list_txt_error = Utils.findRequiredViewAsType(source, R.id.tst_briefing_list_txt_error, "field 'tst_briefing_list_txt_error'", CustomTextView.class);
    viewNext = Utils.findRequiredView(source, R.id.tst_briefing_list_bt_next, "method 'onNextClicked'");
    viewNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TSTBriefingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fragment fields are null, so any later use of them throws a
    // NullPointerException.
    target.tst_briefing_list_rv_list = null;
    target.tst_briefing_list_txt_error = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
