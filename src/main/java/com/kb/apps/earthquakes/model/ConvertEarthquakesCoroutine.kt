package com.kb.apps.earthquakes.model

import earthquake.data.Earthquake
import app.config.EarthquakeMarker

private suspend fun EarthquakeViewModel2.convertEarthquakes(earthquakes: List<Earthquake>) {
    // Markers keep only id, position and magnitude, in the same order as the input list.
    val earthquakeList = earthquakes.map { earthquake ->
        EarthquakeMarker(
            id = earthquake.id,
            latitude = earthquake.latitude,
            longitude = earthquake.longitude,
            magnitude = earthquake.magnitude
        )
    }
    earthquakesMarkers.i(earthquakeList)
}
