/*
 * Base activity that sets up a toolbar, an optional left-side navigation drawer and shared view
 * models for every subclass screen. Subclasses supply the layout, the screen name and whether a
 * drawer exists. onCreate applies the fullscreen and orientation intent extras before
 * super.onCreate, inflates the layout, wires the toolbar and drawer toggle, then calls
 * initNavigation and subscribes handlers to the view model LiveData. The home button, the menu key
 * and the back press share one rule: when a drawer exists, is unlocked and the fragment back stack
 * is empty, they open the drawer. Menu and drawer item clicks go to AppLauncher.runAppAction with
 * an origin string that names the screen.
 */
package app.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.actions.BackActions
import app.ads.AdsViewModel
import app.ads.NoPurchasesClickListener
import app.ads.PaidVersionClickListener
import app.ads.ScreenBannerManager
import tracking.Tracking as AnalyticsConfig
import firebase.FirebaseHelper as AnalyticsProvider
import app.billing.BillingViewModel
import app.launcher.AppLauncher
import app.launcher.AppReferenceViewModel
import app.location.IndexedLiveDataObserver
import app.locale.LocaleHelper
import app.locale.WindowInsetsHelper
import logging.Logger
import app.settings.RemoteConfigViewModel
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.kb.apps.earthquakes.R
import com.kb.apps.earthquakes.StatisticActivity
import com.kb.apps.earthquakes.model.EarthquakesAdapterObserver
import com.kb.apps.earthquakes.model.ItemObserver
import com.kb.apps.earthquakes.model.PlaceObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/*
    Abstract activity for other activities wit navigation drawer.
 */
abstract class BaseNavigationActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    companion object {
        const val DEFAULT_KIND = 0

        const val requestCode = 0
    }

    /**
     * Views are looked up lazily on first access, so they must not be read before setContentView
     * in onCreate. Whatever the lookup returns, null included, is cached for the life of the
     * activity, so a layout without this id keeps yielding null.
     */
    private val drawerLayoutLazy = lazy { findViewById<DrawerLayout?>(R.id.drawer) }

    private val navigationViewLazy = lazy { findViewById<NavigationView?>(R.id.navigation) }

    private val toolbarLazy = lazy { findViewById<Toolbar?>(R.id.toolbar) }

    /**
     * Each view model comes from viewModels(), so it is scoped to this activity, created on first
     * access and kept across configuration changes. onCreate subscribes to the LiveData of all
     * four.
     */
    val settingsViewModel: RemoteConfigViewModel by viewModels()

    /**
     * View model for purchases.
     */
    val productViewModel: BillingViewModel by viewModels()

    /**
     * View model for advertisement.
     */
    val adViewModel: AdsViewModel by viewModels()

    val menuViewModel: AppReferenceViewModel by viewModels()

    /**
     * Process click on options menu item.
     *
     * @param item item event.
     * @return true if event consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On screens with a drawer and an empty back stack, home opens the drawer and consumes the
        // event. Otherwise home acts as back.
        if (item.itemId == android.R.id.home) {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            if (hasNavigationDrawer() && backStackEntryCount == 0) {
                val drawer = getDrawerLayout()
                // A locked drawer fails this check, so home falls through to onBackPressed.
                if (drawer?.getDrawerLockMode(GravityCompat.START)
                        ?.let { it == DrawerLayout.LOCK_MODE_UNLOCKED } == true
                ) {
                    getDrawerLayout()?.openDrawer(GravityCompat.START)
                    return true
                }
            }
            // After the back handling, the item id still reaches runAppAction below.
            onBackPressed()
        }
        // If getScreenName returns "Map", origin is "menu at Map". The result is true when
        // runAppAction handles the id; otherwise the superclass decides.
        val origin = "menu at ${getScreenName()}"
        return AppLauncher.runAppAction(this, item.itemId, origin)
                || super.onOptionsItemSelected(item)
    }

    /**
     * Get drawer layout of screen.
     *
     * @return drawer layout.
     */
    private fun getDrawerLayout() = drawerLayoutLazy.value

    /**
     * Get navigation view of screen.
     *
     * @return navigation view.
     */
    fun getNavigationView() = navigationViewLazy.value

    /**
     * Get resource id of screen layout.
     *
     * @return resource id of layout.
     */
    abstract fun getLayoutResId(): Int

    /**
     * Initialize navigation view.
     */
    protected open fun initNavigation() {
        // With no navigation view in the layout, nothing is wired and no coroutine is started.
        getNavigationView()?.apply {
            Logger.info("init navigation view")
            setNavigationItemSelectedListener(this@BaseNavigationActivity)
            // The menu changes run in a coroutine on lifecycleScope, so they may land after
            // initNavigation returns. They are cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    menu.findItem(R.id.app_menu_ads_store)?.setOnMenuItemClickListener(
                            PaidVersionClickListener(this@apply)
                    )
                    menu.findItem(R.id.app_menu_ads_store)?.let {
                        MenuItemCompat.setIconTintList(
                                it,
                                ContextCompat.getColorStateList(
                                        context,
                                        R.color.danger_selector
                                )
                        )
                    }
                    // The store item is shown only when the app_package_paid string resource is
                    // non-empty.
                    menu.findItem(R.id.app_menu_ads_store)?.isVisible =
                        context.getString(R.string.app_package_paid).isNotEmpty()
                    // The in-app item gets its own click listener and the same danger tint as the
                    // store item.
                    menu.findItem(R.id.app_menu_ads_inapp)?.setOnMenuItemClickListener(
                            NoPurchasesClickListener(this@apply)
                    )
                    menu.findItem(R.id.app_menu_ads_inapp)?.let {
                        MenuItemCompat.setIconTintList(
                                it,
                                ContextCompat.getColorStateList(
                                        context,
                                        R.color.danger_selector
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Is navigation drawer on screen.
     *
     * @return true if screen has drawer.
     */
    protected abstract fun hasNavigationDrawer(): Boolean

    @SuppressLint("MissingPermission")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        //Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.options, menu)
        // Always true, so the inflated options menu is displayed.
        return true
    }

    /**
     * Process click on navigation drawer item.
     *
     * @param item navigation item.
     * @return true if event consumed.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        if (getDrawerLayout()?.getDrawerLockMode(GravityCompat.START)?.let { it == DrawerLayout.LOCK_MODE_UNLOCKED } == true) {
            // A locked drawer is left as it is; only an unlocked one is closed before the item is
            // handled.
            getDrawerLayout()?.closeDrawers()
        }

        // On screens without a drawer, a home item finishes the activity.
        if (!hasNavigationDrawer()) {
            if (item.itemId == android.R.id.home) {
                finish()
            }
        }
        // The statistic item starts StatisticActivity with an empty options bundle. Its id is
        // still passed to runAppAction afterwards.
        if (item.itemId == R.id.app_menu_statistic) {
            val intent = Intent(this, StatisticActivity::class.java)
            val bundle = Bundle()

            ContextCompat.startActivity(this, intent, bundle)
        }
        val origin = "nav at ${getScreenName()}"
        // Only runAppAction's result decides whether the click counts as consumed.
        return AppLauncher.runAppAction(this, item.itemId, origin)
    }

    /**
     * Process 'back' event.
     *
     * {@inheritDoc}
     */
    final override fun onBackPressed() {

        // Counting runs only on drawerless screens with an empty fragment back stack. With no ad
        // config yet loaded, nothing is counted, but the back actions below still run.
        if (!hasNavigationDrawer() && supportFragmentManager.backStackEntryCount == 0) {
            adViewModel.configLiveData.value?.let {
                if (it.canShowAds(intent)) {
                    Logger.info("processing ad screen for %s.adScreenInterval", packageName)
                    val sharedPref =
                        PreferenceManager.getDefaultSharedPreferences(this)
                    // The counter is read before it is incremented, so the first counted press
                    // sees 0. With adScreenOffset 3 and adScreenInterval 0 (treated as 10), a
                    // stored value of 10 passes both tests (10 > 3 and 10 % 10 == 0), so the
                    // banner is shown and 11 is stored.
                    var adScreenCounter = sharedPref.getInt("adScreenCounter", 0)
                    if (adScreenCounter > it.adScreenOffset &&
                        adScreenCounter % (if (it.adScreenInterval == 0) 10 else it.adScreenInterval) == 0
                    ) {
                        Logger.debug("show screen banner for ${localClassName} with ${adScreenCounter}/${it.adScreenInterval}")
                        // If no screen ad is loaded, nothing is shown, but the counter still
                        // advances.
                        ScreenBannerManager.screenAd?.show(this)
                    }
                    adScreenCounter++
                    with(sharedPref.edit()) {
                        putInt("adScreenCounter", adScreenCounter)
                        // apply() writes the new count asynchronously; the in-memory preferences
                        // already hold it for the next press.
                        apply()
                    }
                } else {
                    Logger.info("skip screen processing")
                }
            }
            // Every registered back action runs on each such press, before the superclass handles
            // the back.
            for (action in BackActions.instance.actions) {
                action.run()
            }
        }

        // When the drawer is hidden and unlocked, the first back opens it and returns without
        // calling super. A visible or locked drawer falls through to the default back handling.
        if (hasNavigationDrawer() && supportFragmentManager.backStackEntryCount == 0) {
            getDrawerLayout()?.apply {
                if (!isDrawerVisible(GravityCompat.START) && getDrawerLockMode(GravityCompat.START).let { it == DrawerLayout.LOCK_MODE_UNLOCKED }) {
                    openDrawer(GravityCompat.START)
                    return
                }
            }
        }

        super.onBackPressed()
    }

    /**
     * Process key event; the menu key opens the navigation drawer.
     *
     * {@inheritDoc}
     */
    final override fun onKeyDown(keyCode: Int, e: KeyEvent): Boolean {
        // The menu key is always consumed, even on screens without a drawer or when the drawer
        // cannot be opened.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            getDrawerLayout()?.apply {
                if (!isDrawerVisible(GravityCompat.START) && getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    openDrawer(GravityCompat.START)
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, e)
    }

    /**
     * Process create event.
     *
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug("${getScreenName()} onCreate")
        // Only the presence of the fullscreen extra matters; its value is never read.
        if (intent.hasExtra("fullscreen")) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // From API 30 the status bar is hidden through the insets controller. Older versions
            // use the deprecated fullscreen flag plus sticky immersive navigation hiding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
                WindowInsetsHelper.disableFitsSystemWindows(window)
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                )

                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
        // Any value other than "portrait" or "landscape", null included, maps to unspecified.
        if (intent.hasExtra("orientation")) {
            val screenOrientation = when (intent.getStringExtra("orientation")) {
                "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            // The same orientation is not requested again; it is assigned only when it differs.
            if (requestedOrientation != screenOrientation) {
                requestedOrientation = screenOrientation
            }
        }
        // The window feature and flags are set before super.onCreate and setContentView, because
        // window features must be requested before content is added.
        super.onCreate(savedInstanceState)

        setContentView(getLayoutResId())
        setTitle(R.string.app_title)

        // Without a toolbar in the layout, no support action bar is set and no drawer toggle is
        // created.
        toolbarLazy.value?.also {
            Logger.info("init toolbar")
            setSupportActionBar(it)
            supportActionBar?.also { actionBar ->
                if (hasNavigationDrawer()) {
                    // The toggle links drawer open and close events to the toolbar's home icon.
                    // syncState aligns the icon with the drawer's current state.
                    getDrawerLayout()?.also { drawer ->
                        val toggle = ActionBarDrawerToggle(
                                this,
                                drawer,
                                it,
                                0,
                                0
                        )
                        drawer.addDrawerListener(toggle)
                        toggle.syncState()
                    }
                    // The listener gets the toolbar, the activity and the action bar, and runs on
                    // every fragment back stack change.
                    supportFragmentManager.addOnBackStackChangedListener(
                            ToolbarBackStackListener(it, this, actionBar)
                    )
                    actionBar.setDisplayHomeAsUpEnabled(true)
                    // Drawer screens show a menu icon in the home slot; drawerless screens keep
                    // the default up arrow.
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp)
                } else {
                    actionBar.setDisplayHomeAsUpEnabled(true)
                }
            }
        }
        // Called after setContentView so that the navigation view lookup finds the inflated view.
        initNavigation()
        // Each LiveData is observed with this activity as lifecycle owner. Handlers therefore get
        // updates only while the activity is at least started, and they are detached on destroy.
        settingsViewModel.isLoading.observe(this, ValueObserverTwo(SettingsStartHandler(this), 0))
        settingsViewModel.settings.observe(this, ValueObserverThree(0, SettingsChangedHandler(this)))
        adViewModel.configLiveData.observe(this, ValueObserverFour(AdConfigUpdateHandler(this), 0))
        adViewModel.stateLiveData
            .observe(this, ValueObserverOne(AdStatusUpdateHandler(this), 0))
        menuViewModel.apps.observe(
            this,
            IndexedLiveDataObserver(ApplicationsListHandler(this), 1)
        )
        menuViewModel.selectedApp.observe(this, EarthquakesAdapterObserver(ApplicationReferenceHandler(this), 1))

        productViewModel.purchases.observe(
            this,
            ItemObserver(PurchasesUpdateHandler(this), 1)
        )
        productViewModel.products.observe(
            this,
            PlaceObserver(ProductsUpdateHandler(this), 1)
        )
        productViewModel.productDetails.observe(
            this,
            ValueObserverOne(ProductDetailsUpdateHandler(this), 0)
        )
    }

    /**
     * Get name of activity.
     *
     * @return name of activity.
     */
    abstract fun getScreenName(): String

    /**
     * Process activity continue event.
     *
     * {@inheritDoc}
     */
    override fun onStart() {
        Logger.debug("$packageName/${getScreenName()} onStart")
        super.onStart()
        // A package "a.b" and screen name "Map" give "a.b-map"; lowercase uses Locale.ROOT, so the
        // result does not depend on the device locale.
        val name = listOf(packageName, getScreenName()).joinToString("-")
            .lowercase(Locale.ROOT)
        Logger.info("process view details at $name from null with null")
        // The event is logged on every start, so returning to this screen from another activity
        // logs it again.
        if (AnalyticsConfig.enabled) {
            AnalyticsProvider.analytics().logEvent(
                FirebaseAnalytics.Event.VIEW_ITEM,
                Bundle(Bundle()).apply {
                    putString("item_id", name)
                }
            )
        }
    }

    /**
     * Process activity pause event.
     *
     * {@inheritDoc}
     */
    override fun onPause() {
        Logger.debug("$packageName/${getScreenName()} onPause")
        super.onPause()
    }

    /**
     * Process attached base context.
     *
     * {@inheritDoc}
     */
    final override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped with the stored locale before the activity uses any
        // resources. The method is final, so subclasses cannot skip this step.
        super.attachBaseContext(LocaleHelper.applyStoredLocale(newBase))
    }
}
