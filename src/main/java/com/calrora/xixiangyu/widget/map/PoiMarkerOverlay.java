/*
 * Puts AMap POI search results on a 2D AMap as markers and moves the camera over them. addMarkers
 * creates one marker per POI in list order, tags each with its POI index and keeps it in markers.
 * removeMarkers clears that list, and indexOfMarker plus getPoiItem map a tapped marker back to
 * its POI. zoomToFit centers on a single POI at zoom 18, or fits the bounds of all POIs when there
 * are several. getTitle, getSnippet and getIcon are protected hooks that a subclass can override
 * to change what each marker shows.
 */
package com.calrora.xixiangyu.widget.map;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * POI列表覆盖物
 */
public class PoiMarkerOverlay {
    private AMap aMap;
    private List<PoiItem> poiItems;
    private ArrayList<Marker> markers = new ArrayList<Marker>();

    public PoiMarkerOverlay(AMap aMap, List<PoiItem> poiItems) {
        this.aMap = aMap;
        this.poiItems = poiItems;
    }

    /**
     * Grows a box to include every POI's coordinates; it is only called from zoomToFit when there
     * are at least two POIs.
     */
    private LatLngBounds buildBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < poiItems.size(); i++) {
            b.include(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(), poiItems
                    .get(i).getLatLonPoint().getLongitude()));
        }
        return b.build();
    }

    /**
     * Position comes from the POI's coordinates; title, snippet and icon come from the overridable
     * hooks for the same index.
     */
    private MarkerOptions buildMarkerOptions(int index) {
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(poiItems.get(index).getLatLonPoint().getLatitude(),
                        poiItems.get(index).getLatLonPoint().getLongitude()))
                .title(getTitle(index))
                .snippet(getSnippet(index))
                .icon(getIcon(index));
        return options;
    }

    /**
     * 添加Marker到地图中。
     */
    public void addMarkers() {
        // A Throwable partway through stops the loop, but markers already added stay on the map
        // and in markers. Calling this twice without removeMarkers adds a second set, and the
        // second set's indices start again at 0.
        try {
            for (int i = 0; i < poiItems.size(); i++) {
                Marker marker =aMap.addMarker(buildMarkerOptions(i));
                // Stores the POI index as an Integer, so a marker click can find its POI through
                // getObject.
                marker.setObject(i);
                markers.add(marker);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 删除Marker。
     */
    public void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing the list keeps indexOfMarker from matching removed markers.
        markers.clear();
    }

    /**
     * 移动镜头到当前的视角。
     */
    public void zoomToFit() {
        try {
            if (poiItems != null && poiItems.size() > 0) {
                if (aMap == null) {
                    return;
                }
                // A single point gives bounds with no area, so a fixed zoom of 18 is used instead.
                if(poiItems.size() == 1){
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(),poiItems.get(0).getLatLonPoint().getLongitude()),18));
                }else{
                    LatLngBounds bounds = buildBounds();
                    // The second argument is the padding in pixels kept between the bounds and the
                    // map edge.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                            bounds, 5));
                }
            }
        } catch (Throwable e){
            e.printStackTrace();
        }


    }

    /**
     * Returns null for an out-of-range index, including the -1 that indexOfMarker returns for an
     * unknown marker.
     */
    public PoiItem getPoiItem(int index) {
        if (index < 0 || index >= poiItems.size()) {
            return null;
        }
        return poiItems.get(index);
    }

    /**
     * Linear search with equals. The position found matches the POI index because addMarkers adds
     * markers in POI order, unless an add failed partway. Returns -1 when the marker is not in the
     * list.
     */
    public int indexOfMarker(Marker marker){
        for (int i=0;i<markers.size();i++){
            if (markers.get(i).equals(marker)){
                return i;
            }
        }
        return -1;
    }

    /**
     * 给marker设置标题内容。
     */
    protected String getTitle(int index) {
        return poiItems.get(index).getTitle();
    }

    /**
     * 给marker设置详细内容
     */
    protected String getSnippet(int index) {
        return poiItems.get(index).getSnippet();
    }

    /**
     * 给marker添加自定义的图标。
     */
    protected BitmapDescriptor getIcon(int index) {
        // Returning null passes no custom icon to MarkerOptions.icon.
        return null;
    }

}
