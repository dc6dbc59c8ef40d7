// Stand-in for Google Maps' Marker (the real library can't be had here).
package com.google.android.gms.maps.model;

import android.view.View;

public final class Marker {
    private LatLng position;
    private final View mapView;

    public Marker(LatLng position, View mapView) {
        this.position = position;
        this.mapView = mapView;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.invalidate();
    }

    public LatLng getPosition() {
        return position;
    }
}
