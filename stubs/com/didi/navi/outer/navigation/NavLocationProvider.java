// Stand-in for the navigation SDK's location source: answers only the location that was set, else null.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public final class NavLocationProvider {

    private static volatile LatLng current;

    public static LatLng getCurrentLatLng() {
        return current;
    }

    public static void setCurrentLatLng(LatLng latLng) {
        current = latLng;
    }
}
