// Stand-in for the Maps SDK's OnMapReadyCallback: what getMapAsync calls with the ready map.
package mapapi;

import maps.api.GoogleMap;

public interface OnMapReadyListener {
    void onMapReady(GoogleMap map);
}
