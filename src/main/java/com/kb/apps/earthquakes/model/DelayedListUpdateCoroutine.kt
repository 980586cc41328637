/*
 * Maps Earthquake records to EarthquakeItem values and posts them to the view model's
 * earthquakesAdapter, sometimes after a short pause. The class packages this as a launchable
 * suspend function.
 */
package com.kb.apps.earthquakes.model

import earthquake.data.Earthquake
import listitem.EarthquakeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun EarthquakeListViewModel.delayedListUpdate(earthquakes: List<Earthquake>, isDelay: Boolean) {
    // Give the current list a moment before it is replaced
    val currentItems = earthquakesAdapter.value
    // The 750 ms pause happens only when isDelay is set and earthquakesAdapter already holds a
    // non-empty list. When the value is null or empty, such as on a first load, the new list posts
    // at once.
    if (currentItems != null && isDelay && currentItems.isNotEmpty()) {
        delay(750)
    }
    val earthquakeList = earthquakes.map { earthquake ->
        EarthquakeItem(earthquake, earthquake.id)
    }
    earthquakesAdapter.postValue(earthquakeList)
}

/** The launchable form of delayedListUpdate. */
class DelayedListUpdateCoroutine(
    private val viewModel: EarthquakeListViewModel,
    private val earthquakes: List<Earthquake>,
    private val isDelay: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delayedListUpdate(earthquakes, isDelay)
}
