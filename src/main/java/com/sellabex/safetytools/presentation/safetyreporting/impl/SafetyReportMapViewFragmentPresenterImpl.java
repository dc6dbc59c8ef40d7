/*
 * Map presenter that passes each long-pressed position straight to its view to save.
 */
package com.sellabex.safetytools.presentation.safetyreporting.impl;

import com.google.android.gms.maps.model.LatLng;
import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportMapViewFragmentPresenter;

public class SafetyReportMapViewFragmentPresenterImpl implements SafetyReportMapViewFragmentPresenter {

    View view;

    public SafetyReportMapViewFragmentPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void onLongPress(LatLng position) {
        // No check or conversion is applied; the map coordinates are passed on as given.
        view.savePosition(position);
    }
}
