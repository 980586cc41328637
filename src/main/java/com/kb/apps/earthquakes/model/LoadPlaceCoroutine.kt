/*
 * Looks up an address for an earthquake's coordinates through the view model's geocoder and posts
 * the first match to place. The class is the launchable form of that lookup.
 */
package com.kb.apps.earthquakes.model

import earthquake.data.Earthquake
import kotlinx.coroutines.CoroutineScope
import logging.Logger

private suspend fun EarthquakeViewModel.loadPlace(newEvent: Earthquake) {
    try {
        val addresses = getGeocoder().getFromLocation(
            newEvent.latitude,
            newEvent.longitude, 1
        )
        // A null or empty result leaves place unchanged. Any exception from the lookup is logged
        // and also posts nothing.
        if (addresses != null && addresses.size > 0) {
            place.postValue(addresses[0])
        }
    } catch (e: Exception) {
        Logger.error(e)
    }
}

/** The launchable form of loadPlace. */
class LoadPlaceCoroutine(
    private val viewModel: EarthquakeViewModel,
    private val newEvent: Earthquake
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPlace(newEvent)
}
