// Stand-in for Google Maps' MapView (the real library can't be had here): draws a plain
// placeholder with the markers as red circles; a long press reports the position under the finger.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private GoogleMap map;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        markerPaint.setColor(Color.RED);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map != null && map.longClickListener != null)
                    map.longClickListener.onMapLongClick(positionAt(e.getX(), e.getY()));
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
    }

    /** The map exists from onCreate on; it is handed over once the view is attached. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (map != null)
                    callback.onMapReady(map);
            }
        });
    }

    public void onResume() {
        invalidate();
    }

    /** The placeholder draws only when asked, so a paused map holds nothing back. */
    public void onPause() {
    }

    public void onDestroy() {
        map = null;
    }

    /** The placeholder holds no tiles or caches to free. */
    public void onLowMemory() {
    }

    /**
     * Only long presses are handled, whereas the library's MapView also pans and zooms on touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map != null && map.mapType == GoogleMap.MAP_TYPE_HYBRID ? 0xFF90A4AE : 0xFFCFD8DC);
        if (map == null)
            return;
        float density = getResources().getDisplayMetrics().density;
        double world = worldSize();
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            float x = (float) (getWidth() / 2f + (worldX(p) - worldX(map.target)) * world * density);
            float y = (float) (getHeight() / 2f + (worldY(p) - worldY(map.target)) * world * density);
            canvas.drawCircle(x, y, 8 * density, markerPaint);
        }
    }

    /** Web-Mercator: at zoom z the world is 256 * 2^z dp wide; x and y below are fractions of it. */
    private double worldSize() {
        return 256 * Math.pow(2, map.zoom);
    }

    private static double worldX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The position under view pixel (px, py), from the camera target at the view's centre. */
    LatLng positionAt(float px, float py) {
        double world = worldSize() * getResources().getDisplayMetrics().density;
        double x = worldX(map.target) + (px - getWidth() / 2f) / world;
        double y = worldY(map.target) + (py - getHeight() / 2f) / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }
}
