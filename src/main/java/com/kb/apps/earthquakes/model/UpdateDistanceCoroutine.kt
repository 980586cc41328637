package com.kb.apps.earthquakes.model

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import app.service.EarthquakeSync

private suspend fun EarthquakeViewModel2.updateDistance(location: LatLng) {
    // Uses the Application from the view model, never an Activity context.
    val context = getApplication<Application>()
    EarthquakeSync.updateDistances(context, location)
}
