package app.config

import androidx.recyclerview.widget.DiffUtil
import logging.Logger
import listitem.EarthquakeItem
import com.mikepenz.fastadapter.commons.utils.DiffCallbackImpl
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.mikepenz.fastadapter.utils.ComparableItemListImpl
import kotlinx.coroutines.withContext
import java.util.Collections

class ListDiffUpdate(
    private val oldList: List<EarthquakeItem>,
    private val host: EarthquakesCollectionFragment,
    private val newList: List<EarthquakeItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = apply()

    suspend fun apply() {
        Logger.info("starting update earthquakes list diff for ${oldList.size} items")
        // The diff runs in the Default context; the list replacement and dispatchUpdatesTo run on
        // the main thread.
        val diffResult = withContext(Dispatchers.Default) {
            Logger.info("calculate earthquakes list diff for ${oldList.size} items with existing ${host.itemAdapter.adapterItems.size} items")
            val itemAdapter = host.itemAdapter
            val callback = DiffCallbackImpl<EarthquakeItem>()
            if (itemAdapter.isUseIdDistributor) {
                itemAdapter.idDistributor.checkIds(newList)
            }
            // Expanded items are not handled by the diff, so collapse them first when possible
            val fastAdapter = itemAdapter.fastAdapter
            if (fastAdapter != null) {
                try {
                    val extension = fastAdapter.getExtension<ExpandableExtension<EarthquakeItem>>(ExpandableExtension::class.java)
                    if (extension != null) {
                        // Collapse is looked up by name. Any failure leaves items expanded and the
                        // diff still proceeds.
                        extension.javaClass.getMethod("collapse").invoke(extension)
                    }
                } catch (ex: Exception) {
                    // ignored
                }
            }
            val itemList = itemAdapter.itemList
            if (itemList is ComparableItemListImpl<EarthquakeItem>) {
                Collections.sort(newList as MutableList<EarthquakeItem>, itemList.comparator)
            }
            // the adapter creates view holders only for item types it has been given
            itemAdapter.mapPossibleTypes(newList)
            // Copied before adapterItems is overwritten below, so the diff compares against the
            // previous contents.
            val oldAdapterList = ArrayList(itemAdapter.adapterItems)
            val diff = DiffUtil.calculateDiff(
                DiffCallback(oldAdapterList, newList, callback)
            )
            diff
        }
        // Back on the main thread, where the recycler view reads the list.
        val items = host.itemAdapter.adapterItems
        // Skipped when newList is the same instance as items, since clearing first would empty
        // both.
        if (newList !== items) {
            if (items.isNotEmpty()) {
                items.clear()
            }
            items.addAll(newList)
        }
        Logger.info("apply earthquakes list diff for ${oldList.size} items")
        // Dispatched only once adapterItems already holds newList, so callbacks see the final
        // contents.
        diffResult.dispatchUpdatesTo(DiffUpdateCallback(host.itemAdapter))
        Logger.info("finish update earthquakes list diff for ${oldList.size} items")
    }
}
