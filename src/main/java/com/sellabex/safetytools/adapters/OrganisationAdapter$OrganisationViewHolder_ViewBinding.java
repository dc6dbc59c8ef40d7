/*
 * Connects an organisation row's holder to its container, check mark image and label in the
 * inflated layout, and releases them later. The constructor looks each view up by id under source
 * and stores it in the holder; unbind nulls the same three fields.
 */
package com.sellabex.safetytools.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

public class OrganisationAdapter$OrganisationViewHolder_ViewBinding implements Unbinder {
  private OrganisationAdapter.OrganisationViewHolder target;

  @UiThread
  public OrganisationAdapter$OrganisationViewHolder_ViewBinding(
      OrganisationAdapter.OrganisationViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the found view is not of the given class, so a layout lacking
    // one of these views fails as soon as the holder is created.
    target.adapter_organisation_base = Utils.findRequiredViewAsType(source, R.id.adapter_organisation_base, "field 'adapter_organisation_base'", ConstraintLayout.class);
    target.adapter_organisation_img_check = Utils.findRequiredViewAsType(source, R.id.adapter_organisation_img_check, "field 'adapter_organisation_img_check'", AppCompatImageView.class);
    target.adapter_organisation_txt = Utils.findRequiredViewAsType(source, R.id.adapter_organisation_txt, "field 'adapter_organisation_txt'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganisationAdapter.OrganisationViewHolder target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_organisation_base = null;
    target.adapter_organisation_img_check = null;
    target.adapter_organisation_txt = null;
  }
}
