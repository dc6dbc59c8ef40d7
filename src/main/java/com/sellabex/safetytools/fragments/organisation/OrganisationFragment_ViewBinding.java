/*
 * Binds OrganisationFragment's RecyclerView and save button from a root view, routes clicks on the
 * button to onSaveClicked, and undoes both on unbind.
 */
package com.sellabex.safetytools.fragments.organisation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomButton;

public class OrganisationFragment_ViewBinding implements Unbinder {
  private OrganisationFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View organisationSaveView;

  @UiThread
  public OrganisationFragment_ViewBinding(OrganisationFragment target, View source) {
    this.target = target;

    target.organisation_rv_organisation = Utils.findRequiredViewAsType(source, R.id.organisation_rv_organisation, "field 'organisation_rv_organisation'", RecyclerView.class);
    View view;
    // Looked up once as a plain View so it can serve both the field, after a checked cast, and the
    // listener.
    view = Utils.findRequiredView(source, R.id.organisation_bt_save_organisation, "field 'organisation_bt_save_organisation' and method 'onSaveClicked'");
    target.organisation_bt_save_organisation = Utils.castView(view, R.id.organisation_bt_save_organisation, "field 'organisation_bt_save_organisation'", CustomButton.class);
    organisationSaveView = view;
    // The debouncing listener drops clicks that follow each other too quickly, so rapid repeated
    // taps do not run onSaveClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganisationFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organisation_rv_organisation = null;
    target.organisation_bt_save_organisation = null;

    // Removing the listener drops its reference to the fragment, which the button view would
    // otherwise keep.
    organisationSaveView.setOnClickListener(null);
    organisationSaveView = null;
  }
}
