/*
 * Converts between AMap location types: a PoiItem to an AMapLocation, and an AMapLocation or a
 * reverse-geocoding result to a PoiItem. Each method returns null on null input or on any
 * exception during copying, after printing its stack trace. The field mapping is mirrored: the
 * location's street goes to the POI business area and back, and the district goes to the POI area
 * name and back.
 */
package com.fenrirex.tanma.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {

    public static AMapLocation changeToAMapLocation(PoiItem poiItem) {
        if (poiItem != null) {
            try {
                AMapLocation aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(poiItem.getAdCode());
                // The address is built by concatenating province, city, area name and snippet,
                // e.g. "浙江省" + "杭州市" + "西湖区" + "文三路" becomes one string with no separators.
                aMapLocation.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName()
                        + poiItem.getSnippet());
                aMapLocation.setCity(poiItem.getCityName());
                aMapLocation.setCityCode(poiItem.getCityCode());
                aMapLocation.setDistrict(poiItem.getAdName());
                // If the POI has no coordinate point, this call throws and the catch below returns
                // null.
                aMapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(poiItem.getTitle());
                aMapLocation.setProvince(poiItem.getProvinceName());
                // The POI business area fills the street field, mirroring
                // changeToPoiItem(AMapLocation), which copies the street back.
                aMapLocation.setStreet(poiItem.getBusinessArea());

                return aMapLocation;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static PoiItem changeToPoiItem(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                // The title falls back from description to POI name to street, and finally to the
                // fixed "[位置]" when all are empty.
                String poiTitle = aMapLocation.getDescription();
                if (TextUtils.isEmpty(poiTitle))
                    poiTitle = aMapLocation.getPoiName();
                if (TextUtils.isEmpty(poiTitle))
                    poiTitle = aMapLocation.getStreet();
                if (TextUtils.isEmpty(poiTitle))
                    poiTitle = "[位置]";

                // The building id becomes the POI id, the coordinates are copied into a new
                // LatLonPoint, and the full address is the snippet.
                PoiItem poiItem = new PoiItem(aMapLocation.getBuildingId(), new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude())
                        , poiTitle, aMapLocation.getAddress());
                poiItem.setAdCode(aMapLocation.getAdCode());
                poiItem.setAdName(aMapLocation.getDistrict());
                poiItem.setBusinessArea(aMapLocation.getStreet());
                poiItem.setCityCode(aMapLocation.getCityCode());
                poiItem.setCityName(aMapLocation.getCity());
                poiItem.setProvinceName(aMapLocation.getProvince());
                return poiItem;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult) {
        if (regeocodeResult != null) {
            try {
                // The title falls back from building to neighborhood to township, then to "[位置]".
                String poiTitle = regeocodeResult.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(poiTitle))
                    poiTitle = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                if (TextUtils.isEmpty(poiTitle))
                    poiTitle = regeocodeResult.getRegeocodeAddress().getTownship();
                if (TextUtils.isEmpty(poiTitle))
                    poiTitle = "[位置]";

                // The coordinates come from the original query point, not from the address, and
                // the POI id is the building name even when the title fell back to another field.
                PoiItem poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding()
                        , regeocodeResult.getRegeocodeQuery().getPoint(), poiTitle, regeocodeResult.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                // The business area is taken from the first entry of the list, if there is one.
                if (!regeocodeResult.getRegeocodeAddress().getBusinessAreas().isEmpty())
                    poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                // City code, city and province are copied straight from the regeocoded address
                // with no fallbacks.
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                return poiItem;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }

    }
}
