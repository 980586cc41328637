/*
 * Hands a location and the application context to EarthquakeSync.updateDistances. The class wraps
 * this as a suspend function over a CoroutineScope, so a coroutine launcher can run it.
 */
package com.kb.apps.earthquakes.model

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import app.service.EarthquakeSync
import kotlinx.coroutines.CoroutineScope

private suspend fun EarthquakeListViewModel.updateDistance(location: LatLng) {
    val context = getApplication<Application>()
    EarthquakeSync.updateDistances(context, location)
}

/** The launchable form of updateDistance. */
class UpdateDistanceCoroutine(
    private val viewModel: EarthquakeListViewModel,
    private val location: LatLng
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateDistance(location)
}
