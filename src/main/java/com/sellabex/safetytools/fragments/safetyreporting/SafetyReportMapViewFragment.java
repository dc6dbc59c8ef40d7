/*
 * Lets the user place the report's location on a hybrid map. onCreateView sets up the MapView and
 * requests the map asynchronously. onMapReady puts a marker at the report's stored coordinates, or
 * at a default when a coordinate is 0, and starts listening for long presses. A long press goes to
 * the presenter through onLongPress, and its savePosition callback moves the marker and writes the
 * new latitude and longitude into the SafetyReport as floats. The lifecycle overrides forward each
 * event to the MapView, which the Maps API requires for it to work.
 */
package com.sellabex.safetytools.fragments.safetyreporting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.SafetyReportActivity;
import com.sellabex.safetytools.fragments.base.BaseFragment;
import com.sellabex.safetytools.models.safetyreport.SafetyReport;
import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportMapViewFragmentPresenter;
import com.sellabex.safetytools.presentation.safetyreporting.impl.SafetyReportMapViewFragmentPresenterImpl;

public class SafetyReportMapViewFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMapLongClickListener, SafetyReportMapViewFragmentPresenter.View {
    public static final String TAG = SafetyReportMapViewFragment.class.getCanonicalName();

    /**
     * map and marker stay null until onMapReady runs, and savePosition needs marker to be set.
     */
    GoogleMap map;
    Marker marker;
    MapView mapView;

    SafetyReportMapViewFragmentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        if (this.presenter == null) {
            this.presenter = new SafetyReportMapViewFragmentPresenterImpl(this);
        }

        this.mapView = v.findViewById(R.id.safety_report_map);
        // The MapView has to receive onCreate with the saved state before anything else is done
        // with it.
        this.mapView.onCreate(savedInstanceState);

        // onMapReady is called later, on the main thread, once the map is available.
        this.mapView.getMapAsync(this);

        return v;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_safety_report_map;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        SafetyReport safetyReport = ((SafetyReportActivity) this.getActivity()).getSafetyReport();
        float lat = safetyReport.getLatitude();
        float lon = safetyReport.getLongitude();

        // Fall back to a default position when no coordinates are set yet
        if (lat == 0)
            lat = 46.8182f;
        // Each coordinate is checked on its own. A report with latitude 47.0 and longitude 0 opens
        // at (47.0, 8.2275), keeping its latitude.
        if (lon == 0)
            lon = 8.2275f;

        LatLng position = new LatLng(lat, lon);
        this.marker = this.map.addMarker(new MarkerOptions()
                .position(position));
        // The camera jumps to the marker without animation, and then animates only the zoom to
        // level 13.
        CameraUpdate cu = CameraUpdateFactory.newLatLng(position);
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(13);
        this.map.moveCamera(cu);
        this.map.animateCamera(zoom);

        // The listener is registered only after the marker exists, since savePosition moves that
        // marker.
        this.map.setOnMapLongClickListener(this);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        this.presenter.onLongPress(latLng);
    }

    @Override
    public void savePosition(LatLng latLng) {
        this.marker.setPosition(latLng);
        SafetyReport safetyReport = ((SafetyReportActivity) this.getActivity()).getSafetyReport();
        // Casting to float keeps about seven significant digits of each coordinate.
        safetyReport.setLatitude((float) latLng.latitude);
        safetyReport.setLongitude((float) latLng.longitude);
    }

    @Override
    public void onResume() {
        // The MapView is resumed before the fragment's own onResume and paused before the
        // fragment's onPause.
        this.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        this.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView belongs to the view, so it is destroyed with the view. The presenter
        // survives and is reused by the next onCreateView.
        this.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        this.mapView.onLowMemory();
    }
}
