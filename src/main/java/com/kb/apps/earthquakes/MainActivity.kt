/*
 * Main screen with two tabs, a list page and a map page, both backed by one shared
 * EarthquakeListViewModel. onCreate first saves a magnitude passed in the launching intent, then
 * binds the layout, hooks the filter summary, work info and notification permission state to the
 * view model, and opens the tab named by a deep link path. Later callbacks feed the same view
 * model: each non-null location starts a distance update, each resume refreshes the notification
 * state, and each start schedules updates. The options menu opens sorting and filter dialogs whose
 * listeners write the user's choice back into the view model.
 */
package com.kb.apps.earthquakes

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.config.DialogSelectionListener
import app.config.EarthquakeMapFragment
import app.config.EarthquakesCollectionFragment
import app.config.FilterDialogListener
import app.databinding.ActivityMainBinding
import app.databinding.DialogFilterBinding
import app.location.FabClickListener
import app.location.IndexedLiveDataObserver
import app.location.SettingsObserver
import logging.Logger
import app.mapfragment.BaseLocationActivity
import app.service.ServiceScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.kb.apps.earthquakes.model.EarthquakeListViewModel
import com.kb.apps.earthquakes.model.FilterSettings
import com.kb.apps.earthquakes.model.UpdateDistanceCoroutine
import com.orhanobut.hawk.Hawk

class MainActivity : BaseLocationActivity() {

    /**
     * Assigned only in setContentView when the sentinel -1 arrives, so touching it before then
     * throws because it is lateinit.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * The [androidx.lifecycle.ViewModel] for this [MainActivity].
     */
    val listViewModelLazy = lazy { ViewModelProvider(this).get(EarthquakeListViewModel::class.java) }
    /**
     * Resolved through ViewModelProvider on first access, so the same view model instance is kept
     * across configuration changes.
     */
    val listViewModel: EarthquakeListViewModel by listViewModelLazy

    override fun initViews() {

    }

    override fun getScreenName(): String = "main"

    /**
     * -1 is a sentinel: when it reaches setContentView below, the layout is inflated with data
     * binding instead of as a plain resource id.
     */
    override fun getLayoutResId(): Int = -1

    override fun hasNavigationDrawer(): Boolean = true

    override fun setContentView(layoutResID: Int) {
        // Setting lifecycleOwner lets LiveData expressions in the layout refresh while this
        // activity is active.
        if (layoutResID == -1) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
            binding.lifecycleOwner = this
        } else super.setContentView(layoutResID)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the views inflated during creation use it.
        setTheme(R.style.AppTheme)

        val intent = intent
        // The magnitude is stored under "filter.magnitude" before super.onCreate, so code that
        // reads that key during creation sees the new value; without the extra, the stored value
        // is left as it was.
        if (intent != null && intent.hasExtra("magnitude")) {
            val filterValue = intent.getIntExtra("magnitude", DEFAULT_VALUE)
            Hawk.put("filter.magnitude", filterValue)
        }
        super.onCreate(savedInstanceState)

        // Marks the view model as loading from the moment the screen is created.
        listViewModel.isLoading().value = true

        // Each filter emission rewrites the summary text; the value is cast to FilterSettings.
        listViewModel.filterCriteria.observe(this, IndexedLiveDataObserver({ filter ->
            binding.filterSummary.text = (filter as FilterSettings).formatSummary(this)
        }, 0))

        listViewModel.getWorkInfo().observe(this, SettingsObserver(this))
        binding.viewModel = listViewModel

        // setupWithViewPager creates the tabs from the adapter's count and page titles.
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            // Rebuilding the menu lets onCreateOptionsMenu add or drop the map-type items for the
            // selected tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                invalidateOptionsMenu()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.fab.setOnClickListener(FabClickListener(this))

        // Update the service scheduling in the background when the main activity starts
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, and any exception is only logged, so a scheduling failure
            // does not close the screen.
            try {
                ServiceScheduler.update(this@MainActivity.baseContext)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        val permissionLiveData = listViewModel.getNotificationState()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // registerForActivityResult has to be called during creation; the callback turns the
            // grant result into one of the two PackageManager constants and posts it to the
            // notification state.
            val permissionLauncher: ActivityResultLauncher<String> =
                registerForActivityResult(ActivityResultContracts.RequestPermission(),
                    ActivityResultCallback { isGranted -> permissionLiveData.postValue(if (isGranted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED) })

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Launch the permission request
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // handle deep link
        val appData: Uri? = intent.data
        val appLinkAction: String? = intent.action
        // Only ACTION_VIEW intents that carry data are treated as deep links; a missing or empty
        // path returns early, which skips nothing because this is the last step of onCreate.
        if (Intent.ACTION_VIEW == appLinkAction && appData != null) {
            val path: String = appData.path ?: return

            if(path.isEmpty())
                return

            //deep link to recent list tab
            if (path.startsWith("/recent_list"))
                // /recent_list opens page 0 (the list) and /recent_map page 1 (the map); any other
                // path leaves the default page.
                binding.viewPager.currentItem = 0
            else if (path.startsWith("/recent_map"))
                binding.viewPager.currentItem = 1
        }
    }

    /**
     * Re-read on every resume, so a change made in system settings while the screen was hidden is
     * reflected.
     */
    override fun onResume() {
        super.onResume()

        val permissionLiveData = listViewModel.getNotificationState()

        // Check if notifications are allowed and update LiveData accordingly
        val isNotificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Before API 33 there is no runtime permission, so the app-level notification switch
            // is mapped onto the same two constants.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                // Use a value that would mimic PackageManager.PERMISSION_GRANTED
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }
        }

        permissionLiveData.postValue(isNotificationsEnabled)
    }

    @SuppressLint("CheckResult")
    override fun onLocationUpdated(location: Location?) {
        // Null locations are ignored; the distance update runs on viewModelScope, so it is tied to
        // the view model's life rather than the activity's.
        if (location != null) {
            Logger.debug("update location $location")

            val latLng = LatLng(location.latitude, location.longitude)
            listViewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateDistanceCoroutine(listViewModel, latLng))
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including when the screen returns from the background.
        listViewModel.scheduleUpdates()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options, menu)
        // the refresh item (no resource id) whose choice reschedules the updates
        menu.add(Menu.NONE, 999002, Menu.NONE, R.string.text_refresh)

        // The map-type items appear only while the map tab (position 1) is selected.
        if (binding.tabLayout.selectedTabPosition == 1)
            menuInflater.inflate(R.menu.map_type, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sorting -> {
                // If the filter has no value yet, no dialog is shown but the selection still
                // counts as handled.
                val viewModel = binding.viewModel!!
                val filter = viewModel.filterCriteria.value
                if (filter != null) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.text_sort)
                    // The enum ordinal is used as the checked position, so the entries in
                    // R.array.sorting must follow the order of the sortingType enum.
                    val checkedItem = filter.sortingType.ordinal
                    builder.setSingleChoiceItems(R.array.sorting, checkedItem, DialogSelectionListener(viewModel))
                    builder.setNegativeButton(android.R.string.cancel, null)
                    builder.create().show()
                }
                true
            }
            R.id.filter -> {
                val group = binding.root as ViewGroup
                val viewModel = binding.viewModel!!
                // Inflated with the root as parent for layout parameters but not attached, because
                // the dialog hosts the view.
                val dialogBinding = DialogFilterBinding.inflate(LayoutInflater.from(this), group, false)
                val km = getString(R.string.text_km)

                // Labels are built in code with the localized kilometre unit, and the last entry
                // is the infinity sign.
                val nearDistanceAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,
                    listOf("5 $km", "10 $km", "25 $km", "50 $km", "\u221e"))
                nearDistanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                dialogBinding.spinnerNearDistance.adapter = nearDistanceAdapter

                val farDistanceAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,
                    listOf("250 $km", "500 $km", "1000 $km", "2000 $km", "\u221e"))
                farDistanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                dialogBinding.spinnerFarDistance.adapter = farDistanceAdapter

                // Five durations, 6, 12 and 24 hours, then 3 and 7 days, each in its plural form.
                val durationAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,
                    listOf(
                        resources.getQuantityString(R.plurals.text_duration_hours, 6, 6),
                        resources.getQuantityString(R.plurals.text_duration_hours, 12, 12),
                        resources.getQuantityString(R.plurals.text_duration_hours, 24, 24),
                        resources.getQuantityString(R.plurals.text_duration_days, 3, 3),
                        resources.getQuantityString(R.plurals.text_duration_days, 7, 7)))
                durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                dialogBinding.spinnerDuration.adapter = durationAdapter

                // Copies the current filter into the dialog controls; unlike the sorting branch,
                // this throws if the filter has no value.
                viewModel.filterCriteria.value!!.bindSliders(dialogBinding)

                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.text_filter)
                builder.setView(dialogBinding.root)
                // Only OK applies the controls' state, through FilterDialogListener; Cancel
                // discards it.
                builder.setPositiveButton(android.R.string.ok, FilterDialogListener(viewModel, dialogBinding))
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.create().show()
                true
            }
            // The refresh item reschedules updates and then returns whatever the base class
            // returns for it.
            999002 -> {
                listViewModel.scheduleUpdates()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)

        }
    }

    /**
     * Pager adapter supplying the tab titles
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = 2

        /**
         * A new fragment is built on each call: page 0 is the list and any other position is the
         * map.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) EarthquakesCollectionFragment() else EarthquakeMapFragment()

        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> getString(R.string.text_recent)
            1 -> getString(R.string.text_map_type_normal)
            2 -> ""
            else -> ""
        }
    }

    companion object {

        /**
         * Fallback for getIntExtra when the magnitude extra is not an int.
         */
        const val DEFAULT_VALUE = 0
    }
}
