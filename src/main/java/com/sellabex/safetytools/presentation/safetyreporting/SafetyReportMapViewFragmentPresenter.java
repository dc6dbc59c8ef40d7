/*
 * Map fragment contract: a long press yields a position the view saves.
 */
package com.sellabex.safetytools.presentation.safetyreporting;

import com.google.android.gms.maps.model.LatLng;

public interface SafetyReportMapViewFragmentPresenter {

    void onLongPress(LatLng position);

    interface View {
        void savePosition(LatLng position);

    }

}
