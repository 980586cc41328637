/*
 * Shows one earthquake event as a map with a bottom-sheet list of detail rows. onCreate ties the
 * view model's loading, place and item LiveData to observers and asks the map fragment for an
 * async callback. buildDetailItems turns an event and a place name into row maps keyed "icon",
 * "hint" and "text", which a SimpleAdapter binds to the details list. The options menu changes the
 * map type by requesting the map again with a type callback, and showDetails expands the bottom
 * sheet. The view model is created lazily from the application and the launching intent, so it is
 * first built during onCreate.
 */
package com.kb.apps.earthquakes

import app.activity.BaseNavigationActivity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import androidx.appcompat.widget.CoordinateFormat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kb.apps.earthquakes.model.EarthquakeEvent
import com.kb.apps.earthquakes.model.EarthquakeViewModel
import com.kb.apps.earthquakes.model.EarthquakeViewModelFactory
import app.data.EventDetailsObserver
import app.data.LoadingVisibilityObserver
import app.location.LinkTextViewBinder
import app.location.LocationMapCallback
import app.location2.TerrainMapTypeCallback
import app.location2.NormalMapTypeCallback
import app.location2.HybridMapTypeCallback
import place.PlaceObserver
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale

class DetailsActivity : BaseNavigationActivity() {

    override fun getScreenName(): String = "details"

    override fun getLayoutResId(): Int = R.layout.activity_detail

    override fun hasNavigationDrawer(): Boolean = false

    /**
     * Built on first access, once the activity has its application and intent; ViewModelProvider
     * hands back the same instance for this activity's store across configuration changes.
     */
    private val viewModelLazy: Lazy<EarthquakeViewModel> = lazy {
        val factory: EarthquakeViewModelFactory = EarthquakeViewModelFactory(application, intent)
        ViewModelProvider(this, factory)[EarthquakeViewModel::class.java]
    }

    fun getViewModel(): EarthquakeViewModel = viewModelLazy.value

    /**
     * Looked up in onCreate; onOptionsItemSelected treats a null value as an unhandled item.
     */
    var mapFragment: SupportMapFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the lifecycle owner, so each observer gets values only while the
        // activity is started and is removed when it is destroyed.
        getViewModel().loading.observe(this, LoadingVisibilityObserver(this))
        getViewModel().place.observe(this, PlaceObserver(this))
        getViewModel().item.observe(this, EventDetailsObserver(this))
        // Get the SupportMapFragment and request notification
        // when the map is ready to be used.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(LocationMapCallback(this))
        // Let the details list scroll inside the bottom sheet.
        val detailsView: View = findViewById<View>(R.id.details)!!
        ViewCompat.setNestedScrollingEnabled(detailsView, true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.map_type, menu)
        return true
    }

    /**
     * Each map-type item requests the map again and applies its type in the callback; unknown ids,
     * or no fragment, fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean = mapFragment?.let {
            val id: Int = item.itemId
            if (id == R.id.map_type_satellite) {
                it.getMapAsync(HybridMapTypeCallback())
                true
            } else if (id == R.id.map_type_terrain) {
                it.getMapAsync(TerrainMapTypeCallback())
                true
            } else if (id == R.id.map_type_normal) {
                it.getMapAsync(NormalMapTypeCallback())
                true
            } else {
                false
            }
        } ?: false
        if (handled) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Expands the sheet holding the details list and ignores its view argument; throws
     * IllegalArgumentException if R.id.bottom is not a CoordinatorLayout child with a
     * BottomSheetBehavior.
     */
    fun showDetails(@Suppress("unused") view: View) {
        val scrollView: NestedScrollView = findViewById<NestedScrollView>(R.id.bottom)!!
        val layoutParams: ViewGroup.LayoutParams? = scrollView.getLayoutParams()
        if (layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val behavior: CoordinatorLayout.Behavior<*>? = layoutParams.getBehavior()
        if (behavior !is BottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * One row map for the location; the hint comes from the passed item's coordinates, but the
     * link's coordinates are read from the view model's current item.
     */
    class LocationDetails(item: EarthquakeEvent, activity: DetailsActivity, place: String) : HashMap<String, Any?>() {
        init {
            this["icon"] = R.drawable.ic_location_24dp
            // Coordinates are passed in millionths of a degree.
            this["hint"] = CoordinateFormat.format((item.latitude * 1E06).toLong(), (item.longitude * 1E06).toLong())
            // Show the event's place and the given place name, skipping blank ones.
            val whereToSearchCollection: Collection<CharSequence?> = listOf(item.place, place).filterNot { it.isBlank() }
            // With two non-blank names the text has two lines; if one is blank, only the other is
            // shown.
            val whereToSearch: String = whereToSearchCollection.joinToString("\n")
            val text: SpannableString = SpannableString(whereToSearch)
            // Locale.US keeps a dot as the decimal separator, and %f gives six decimals, so
            // latitude 35.5 and longitude 139.25 become "geo:35.500000,139.250000".
            val urlSpan = URLSpan(java.lang.String.format(Locale.US, "geo:%f,%f",
                activity.getViewModel().item.getValue()?.latitude,
                activity.getViewModel().item.getValue()?.longitude))
            // The span covers the whole text, so every line carries the same link.
            text.setSpan(urlSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this["text"] = text
        }
    }

    /**
     * Builds five rows in the fixed order time, location, magnitude, depth, source, and installs
     * them as the details list's adapter.
     */
    fun buildDetailItems(item: EarthquakeEvent, place: String) {
        val data: MutableList<MutableMap<String, Any?>> = ArrayList()
        val time: MutableMap<String, Any?> = object : HashMap<String, Any?>() {
            init {
                this["icon"] = R.drawable.ic_time_24dp
                this["hint"] = getString(R.string.text_time)
                this["text"] = item.formatTimeAndDate(baseContext)
            }
        }
        data.add(time)
        val location: MutableMap<String, Any?> = LocationDetails(item, this, place)
        data.add(location)
        val magnitude: MutableMap<String, Any?> = object : HashMap<String, Any?>() {
            init {
                this["icon"] = R.drawable.ic_magnitude_24dp
                this["hint"] = getString(R.string.text_magnitude)
                this["text"] = item.formatMagnitude()
            }
        }
        data.add(magnitude)
        val depth: MutableMap<String, Any?> = object : HashMap<String, Any?>() {
            init {
                this["icon"] = R.drawable.ic_depth_24dp
                this["hint"] = getString(R.string.text_depth)
                // "#.#" keeps at most one decimal, so depth 10.26 shows as "10.3" and 10.0 as
                // "10", followed by a space and the lowercased km string.
                this["text"] = "" + DecimalFormat("#.#").format((item.depth)) + " " + getString(R.string.text_km).lowercase(Locale.getDefault())
            }
        }
        data.add(depth)
        val source: MutableMap<String, Any?> = object : HashMap<String, Any?>() {
            init {
                this["icon"] = R.drawable.ic_link_24dp
                this["hint"] = getString(R.string.text_source)
                this["text"] = item.buildUrlSpan()
            }
        }
        data.add(source)
        // Columns and view ids pair by position, so each row's "icon", "hint" and "text" values
        // fill R.id.icon, R.id.hint and R.id.text in earthquakes_detail_item.
        val columns: Array<String> = arrayOf("icon", "hint", "text")
        val viewIds: IntArray = intArrayOf(R.id.icon, R.id.hint, R.id.text)
        val adapter: SimpleAdapter = SimpleAdapter(this, data, R.layout.earthquakes_detail_item, columns, viewIds)
        val list: ListView = findViewById<ListView>(R.id.details)!!
        list.setAdapter(adapter)
        adapter.setViewBinder(LinkTextViewBinder())
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
