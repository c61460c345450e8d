// Stand-in for the AMap (Gaode) SDK: no map renderer, location device or map server here; a plain in-process replacement.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
