/*
 * Connects a text row's holder to its container and label view, and clears them on unbind. The
 * constructor finds both views by id under source and stores them in the holder fields.
 */
package com.sellabex.safetytools.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class StringListAdapter$StringListViewHolder_ViewBinding implements Unbinder {
  private StringListAdapter.StringListViewHolder target;

  @UiThread
  public StringListAdapter$StringListViewHolder_ViewBinding(
      StringListAdapter.StringListViewHolder target, View source) {
    this.target = target;

    // A lookup failure reports the field name.
    target.adapter_string_list_base = Utils.findRequiredViewAsType(source, R.id.adapter_string_list_base, "field 'adapter_string_list_base'", ConstraintLayout.class);
    // Throws when the label id is missing or its view is not a CustomTextView.
    target.adapter_string_list_txt = Utils.findRequiredViewAsType(source, R.id.adapter_string_list_txt, "field 'adapter_string_list_txt'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StringListAdapter.StringListViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_string_list_base = null;
    target.adapter_string_list_txt = null;
  }
}
