/*
 * Maps each Earthquake to an EarthquakeMarker and posts the markers to the view model's
 * earthquakesMarkers. The class wraps this step as a suspend function over a CoroutineScope, so a
 * coroutine launcher can run it.
 */
package com.kb.apps.earthquakes.model

import earthquake.data.Earthquake
import app.config.EarthquakeMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

private suspend fun EarthquakeListViewModel.convertEarthquakes(earthquakes: List<Earthquake>) {
    // There is one marker per earthquake, in input order. An empty input still posts an empty
    // marker list.
    val earthquakeList = earthquakes.map { earthquake ->
        // id, latitude, longitude, magnitude
        EarthquakeMarker(earthquake.id, earthquake.latitude, earthquake.longitude, earthquake.magnitude)
    }
    // A conversion cancelled by a newer list posts nothing.
    coroutineContext.ensureActive()
    earthquakesMarkers.postValue(earthquakeList)
}

/** The launchable form of convertEarthquakes. */
class ConvertEarthquakesCoroutine(
    private val viewModel: EarthquakeListViewModel,
    private val earthquakes: List<Earthquake>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.convertEarthquakes(earthquakes)
}
