/*
 * Connects a SafetyReportNewReportFragment to its inflated views: the constructor looks up each
 * form field by id, stores it in the matching fragment field, and wires the next button to the
 * fragment's validateForm. unbind undoes this by setting every field to null and removing the
 * click listener, and it can run only once per instance. Because the fields are assigned from this
 * class, they must be accessible on the fragment rather than private.
 */
package com.sellabex.safetytools.fragments.safetyreporting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomEditText;

/**
 * Binds the report form's fields and routes clicks on the next button to validateForm.
 */
public class SafetyReportNewReportFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private SafetyReportNewReportFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewNext;

  @UiThread
  public SafetyReportNewReportFragment_ViewBinding(final SafetyReportNewReportFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.nsv_base = Utils.findRequiredViewAsType(source, R.id.nsv_base, "field 'nsv_base'", NestedScrollView.class);
    target.sr_edt_reporter_last_name = Utils.findRequiredViewAsType(source, R.id.sr_edt_reporter_last_name, "field 'sr_edt_reporter_last_name'", CustomEditText.class);
    target.sr_edt_reporter_first_name = Utils.findRequiredViewAsType(source, R.id.sr_edt_reporter_first_name, "field 'sr_edt_reporter_first_name'", CustomEditText.class);
    target.sr_edt_company_type = Utils.findRequiredViewAsType(source, R.id.sr_edt_company_type, "field 'sr_edt_company_type'", CustomEditText.class);
    target.sr_edt_company_name = Utils.findRequiredViewAsType(source, R.id.sr_edt_company_name, "field 'sr_edt_company_name'", CustomEditText.class);
    target.sr_edt_country = Utils.findRequiredViewAsType(source, R.id.sr_edt_country, "field 'sr_edt_country'", CustomEditText.class);
    target.sr_edt_date = Utils.findRequiredViewAsType(source, R.id.sr_edt_date, "field 'sr_edt_date'", CustomEditText.class);
    target.sr_edt_time = Utils.findRequiredViewAsType(source, R.id.sr_edt_time, "field 'sr_edt_time'", CustomEditText.class);
    target.sr_edt_lattitude = Utils.findRequiredViewAsType(source, R.id.sr_edt_lattitude, "field 'sr_edt_lattitude'", CustomEditText.class);
    target.sr_edt_longitude = Utils.findRequiredViewAsType(source, R.id.sr_edt_longitude, "field 'sr_edt_longitude'", CustomEditText.class);
    target.sr_edt_aircraft_type = Utils.findRequiredViewAsType(source, R.id.sr_edt_aircraft_type, "field 'sr_edt_aircraft_type'", CustomEditText.class);
    target.sr_edt_specific_aircraft_type = Utils.findRequiredViewAsType(source, R.id.sr_edt_specific_aircraft_type, "field 'sr_edt_specific_aircraft_type'", CustomEditText.class);
    target.sr_edt_registration = Utils.findRequiredViewAsType(source, R.id.sr_edt_registration, "field 'sr_edt_registration'", CustomEditText.class);
    target.sr_edt_incident_title = Utils.findRequiredViewAsType(source, R.id.sr_edt_incident_title, "field 'sr_edt_incident_title'", CustomEditText.class);
    target.sr_edt_incident_description = Utils.findRequiredViewAsType(source, R.id.sr_edt_incident_description, "field 'sr_edt_incident_description'", CustomEditText.class);
    target.sr_edt_damage = Utils.findRequiredViewAsType(source, R.id.sr_edt_damage, "field 'sr_edt_damage'", CustomEditText.class);
    target.sr_edt_client = Utils.findRequiredViewAsType(source, R.id.sr_edt_client, "field 'sr_edt_client'", CustomEditText.class);
    target.sr_edt_starting_place = Utils.findRequiredViewAsType(source, R.id.sr_edt_starting_place, "field 'sr_edt_starting_place'", CustomEditText.class);
    target.sr_edt_destination = Utils.findRequiredViewAsType(source, R.id.sr_edt_destination, "field 'sr_edt_destination'", CustomEditText.class);
    target.sr_edt_pilot_last_name = Utils.findRequiredViewAsType(source, R.id.sr_edt_pilot_last_name, "field 'sr_edt_pilot_last_name'", CustomEditText.class);
    target.sr_edt_pilot_first_name = Utils.findRequiredViewAsType(source, R.id.sr_edt_pilot_first_name, "field 'sr_edt_pilot_first_name'", CustomEditText.class);
    target.sr_edt_sight = Utils.findRequiredViewAsType(source, R.id.sr_edt_sight, "field 'sr_edt_sight'", CustomEditText.class);
    target.sr_edt_wind = Utils.findRequiredViewAsType(source, R.id.sr_edt_wind, "field 'sr_edt_wind'", CustomEditText.class);
    target.sr_edt_weather = Utils.findRequiredViewAsType(source, R.id.sr_edt_weather, "field 'sr_edt_weather'", CustomEditText.class);
    target.sr_edt_comment = Utils.findRequiredViewAsType(source, R.id.sr_edt_comment, "field 'sr_edt_comment'", CustomEditText.class);
    // Bound as a CustomEditText despite the button prefix, so the view under this id must be a
    // CustomEditText or binding fails.
    target.sr_btn_incident_description = Utils.findRequiredViewAsType(source, R.id.sr_btn_incident_description, "field 'sr_btn_incident_description'", CustomEditText.class);
    // Only the view is needed, not a fragment field, so findRequiredView is used; the string names
    // validateForm in any missing-view error.
    viewNext = Utils.findRequiredView(source, R.id.btn_next, "method 'validateForm'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap runs validateForm only once.
    viewNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.validateForm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyReportNewReportFragment target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so a fragment that
    // outlives its views holds none of them.
    target.nsv_base = null;
    target.sr_edt_reporter_last_name = null;
    target.sr_edt_reporter_first_name = null;
    target.sr_edt_company_type = null;
    target.sr_edt_company_name = null;
    target.sr_edt_country = null;
    target.sr_edt_date = null;
    target.sr_edt_time = null;
    target.sr_edt_lattitude = null;
    target.sr_edt_longitude = null;
    target.sr_edt_aircraft_type = null;
    target.sr_edt_specific_aircraft_type = null;
    target.sr_edt_registration = null;
    target.sr_edt_incident_title = null;
    target.sr_edt_incident_description = null;
    target.sr_edt_damage = null;
    target.sr_edt_client = null;
    target.sr_edt_starting_place = null;
    target.sr_edt_destination = null;
    target.sr_edt_pilot_last_name = null;
    target.sr_edt_pilot_first_name = null;
    target.sr_edt_sight = null;
    target.sr_edt_wind = null;
    target.sr_edt_weather = null;
    target.sr_edt_comment = null;
    target.sr_btn_incident_description = null;

    // Detaches the listener, which holds the fragment, from the view.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
