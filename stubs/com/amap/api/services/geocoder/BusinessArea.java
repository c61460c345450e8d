// Stand-in for the AMap (Gaode) SDK: no map renderer, location device or map server here; a plain in-process replacement.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class BusinessArea {
    private String name;
    private LatLonPoint centerPoint;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public LatLonPoint getCenterPoint() { return centerPoint; }
    public void setCenterPoint(LatLonPoint centerPoint) { this.centerPoint = centerPoint; }
}
