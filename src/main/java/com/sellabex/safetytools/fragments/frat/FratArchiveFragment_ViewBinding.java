/*
 * Connects the archive fragment's list and its empty-state text to the views with matching ids in
 * the layout, and clears both on unbind. A missing id or a view of the wrong type makes the
 * constructor throw, so the layout must contain both.
 */
package com.sellabex.safetytools.fragments.frat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class FratArchiveFragment_ViewBinding implements Unbinder {
  private FratArchiveFragment target;

  @UiThread
  public FratArchiveFragment_ViewBinding(FratArchiveFragment target, View source) {
    this.target = target;

    target.fragment_frat_rv_assessments = Utils.findRequiredViewAsType(source, R.id.fragment_frat_rv_assessments, "field 'fragment_frat_rv_assessments'", RecyclerView.class);
    target.fragment_frat_txt_no_archived_frats = Utils.findRequiredViewAsType(source, R.id.fragment_frat_txt_no_archived_frats, "field 'fragment_frat_txt_no_archived_frats'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FratArchiveFragment target = this.target;
    // After the first unbind the target is null, so calling unbind again throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views once that view is gone.
    target.fragment_frat_rv_assessments = null;
    target.fragment_frat_txt_no_archived_frats = null;
  }
}
