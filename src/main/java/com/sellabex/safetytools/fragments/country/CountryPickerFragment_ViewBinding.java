/*
 * Connects the picker's two view fields to the views with matching ids in the inflated layout, and
 * clears them again on unbind. Finding a view throws if the id is missing or the view has the
 * wrong type, so the layout must contain both ids.
 */
package com.sellabex.safetytools.fragments.country;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomEditText;

public class CountryPickerFragment_ViewBinding implements Unbinder {
  private CountryPickerFragment target;

  @UiThread
  public CountryPickerFragment_ViewBinding(CountryPickerFragment target, View source) {
    this.target = target;

    target.country_rv_countries = Utils.findRequiredViewAsType(source, R.id.country_rv_countries, "field 'country_rv_countries'", RecyclerView.class);
    target.country_et_search = Utils.findRequiredViewAsType(source, R.id.country_et_search, "field 'country_et_search'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryPickerFragment target = this.target;
    // The target is cleared after the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_rv_countries = null;
    target.country_et_search = null;
  }
}
