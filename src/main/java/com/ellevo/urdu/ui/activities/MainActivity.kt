/*
 * Hosts the app's navigation graph and builds its bottom bar and drawer menus from JSON strings
 * saved in preferences. onCreate runs the setup in a fixed order: theme, content view, menus, the
 * back-press routing per destination, and the destination listener. It then schedules a forced
 * in-app update 3000 ms later when the stored settings require one, and a review request after
 * three minutes. showInterstitialAd shares a click counter with AdsClickHelper, so only some calls
 * show an ad. ResetState is shared with other code: onCreate sets its clearMemory flag from the
 * intent, and onDestroy reads it.
 */
package com.ellevo.urdu.ui.activities

import android.content.Context
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.SubMenu
import android.view.View
import com.ellevo.urdu.helper.AppLogger
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import callbacks.DestinationListener
import callbacks.ReviewListener
import com.google.android.material.color.DynamicColors
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.GsonBuilder
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.actionBar
import com.mikepenz.iconics.utils.color
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.ads.manager.AdsClickHelper
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.managers.PegasusAppUpdateManager
import com.ellevo.urdu.helper.models.retrofits.language.DrawerNavigation
import com.ellevo.urdu.helper.models.retrofits.settings.Language
import com.ellevo.urdu.helper.utils.GeneralUtils
import com.ellevo.urdu.ui.dialogs.DialogExit
import core.ResetState
import databinding.ActivityMainBinding
import databinding.NavHeaderBinding
import handlers.BackPressCallback
import listeners.ActionListener
import v4.EventHandler
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Inflated on first access; onCreate passes its root to setContentView, and every view lookup
     * in this class goes through it.
     */
    val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * One DIComponent for the activity, which supplies the dataStore preferences and the JSON
     * mapper used for menus, settings and the saved news language.
     */
    val diComponent: DIComponent by lazy {
        DIComponent()
    }

    /**
     * Read and parsed once, on first access, which is normally from the back handler on
     * fragmentNewsLanguage. The result is cached for the activity's lifetime, so a language saved
     * later in the same activity is not seen here.
     */
    val savedNewsLanguage: Language? by lazy {
        val dataStore = diComponent.dataStore
        val saved = dataStore.preferences.getString(dataStore.newsLanguageKey, "")
        saved?.let { diComponent.jsonMapper.toLanguageSettingsRetrofit(it) }
    }

    /**
     * Built with the application context, falling back to the activity when that is null.
     */
    val reviewManager by lazy {
        val context: Context = this@MainActivity
        ReviewManagerFactory.create(context.applicationContext ?: context)
    }
    /**
     * Created eagerly while the activity is constructed, before onCreate, unlike the lazy fields;
     * the force-update path and onResume both use it.
     */
    val appUpdateManager = PegasusAppUpdateManager(this@MainActivity)

    /**
     * Finds the NavHostFragment inside navHostContainer, so it can only resolve after
     * setContentView has inflated the layout; setupMenus and onCreate both first touch it after
     * that call.
     */
    val navController: NavController by lazy {
        val host =
            supportFragmentManager.findFragmentById(binding.navHostContainer.id) as NavHostFragment
        host.navController
    }
    /**
     * Holds the interstitial ad and the adState counter that showInterstitialAd reads and updates.
     */
    val adsClickHelper by lazy {
        AdsClickHelper(this@MainActivity)
    }

    /**
     * Reached from the back handler for fragmentHome, for fragmentNewsLanguage when no news
     * language is saved, and for any destination the handler does not list.
     */
    fun closeDrawerOrExit() {
        // Back first closes an open drawer. Only when the drawer is closed does the app clear
        // ResetState and open the exit dialog, whose Exit finishes the task.
        if (binding.drawerLayout.isDrawerOpen(binding.nvContainerHome)) {
            binding.drawerLayout.closeDrawer(binding.nvContainerHome)
        } else {
            ResetState.cache = null
            ResetState.initialized = false
            DialogExit().show(supportFragmentManager, "DialogExit")
        }
    }

    /**
     * The drawer stays unlocked only when both the bottom and drawer settings parse. If either is
     * missing or null, control falls through to the final lock, even when the drawer JSON asked
     * for a visible drawer.
     */
    fun setupMenus() {
        // Set Bottom Navigation UI
        var visible = false
        // Get Saved Menu From Settings
        val savedSettings = diComponent.dataStore.preferences.getString(
            diComponent.dataStore.bottomNavSettingsKey, ""
        )
        // Check for Saved Settings
        if (!savedSettings.isNullOrEmpty() && savedSettings.isNotEmpty()) {
            // Get Bottom Navigation Object
            val bottomNavigation = diComponent.jsonMapper.toBottomNavigationRetrofit(savedSettings)
            // The drawer is unlocked here first. The drawer section may lock it again by its own
            // visibility flag, and the fallback at the end locks it unless both menus were built.
            if (bottomNavigation != null) {
                // Set Drawer Lock Mode
                setDrawerLocked(false)
                // Set Bottom Navigation Visibility
                setBottomNavigationHidden(bottomNavigation.visible.not())
                binding.apply {
                    try {
                        val items = bottomNavigation.items
                        with(bnvContainerMain) {
                            // Items are added only to an empty menu, so a second call keeps the
                            // existing items instead of duplicating them; changed settings do not
                            // reach a menu that is already built.
                            if (menu.size() == 0) {
                                for ((index, itemObj) in items.withIndex()) {
                                    // Only indexes 0 to 4 are used, because BottomNavigationView
                                    // accepts at most five items. The list index becomes the item
                                    // id, which is why defaultIndex 0 selects the first item.
                                    if (index < 5) { // Adding Menu Items Dynamically
                                        // The stored icon name gets the "faw-" prefix to form the
                                        // Iconics key, e.g. "home" becomes "faw-home".
                                        val iconicDrawable = IconicsDrawable(
                                            this@MainActivity, "faw-" + itemObj.icon
                                        ).apply {
                                            actionBar()
                                            color = IconicsColor.parse(itemObj.icon_color)
                                        }
                                        menu.add(Menu.NONE, index, Menu.NONE, itemObj.title)
                                            .setIcon(iconicDrawable)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A bad icon or color stops the remaining items from being added. The
                        // catch lets setup continue, so the NavController link and the item
                        // listener below are still attached.
                        AppLogger.logError(
                            this@MainActivity,
                            "setBottomNavigationUI",
                            "Menu Items",
                            "${e.message}"
                        )
                        AppLogger.recordException("setBottomNavigationUI", e)
                    }

                    // Setup bottom navigation with NavController
                    bnvContainerMain.setupWithNavController(navController)

                    // Menu item selection listener
                    bnvContainerMain.setOnItemSelectedListener(EventHandler(this@MainActivity, 4))
                }
                // Records that the bottom menu was built; the drawer section returns early only
                // when this is true.
                visible = true
            }
        }
        // Set Navigation View UI
        // Get Saved Menu From Settings
        val navigationSettings = diComponent.dataStore.preferences.getString(
            diComponent.dataStore.drawerNavSettingsKey, ""
        )
        // Check for Saved Settings
        if (!navigationSettings.isNullOrEmpty() && navigationSettings.isNotEmpty()) { // Get Drawer Navigation Object
            // Unlike the bottom menu, the drawer JSON is decoded directly with Gson into
            // DrawerNavigation.
            val drawerNavigation = GsonBuilder().create().fromJson(
                navigationSettings, DrawerNavigation::class.java
            )
            if (drawerNavigation != null) {
                // Set Drawer Lock Mode
                setDrawerLocked(false)
                // Lock Drawer When Hidden
                setDrawerLocked(drawerNavigation.visibility.not())
                // The header binding is null when the header view was not inflated through data
                // binding; the background image is then simply not set.
                val headerBinding = DataBindingUtil.getBinding<NavHeaderBinding>(
                    binding.nvContainerHome.getHeaderView(0)
                )
                if (headerBinding != null) {
                    headerBinding.imageUrl = drawerNavigation.header_background_image
                    // Applies the new imageUrl at once instead of waiting for the next frame.
                    headerBinding.executePendingBindings()
                }
                try {
                    val items = drawerNavigation.items
                    with(binding.nvContainerHome) {
                        // A null tint keeps each icon's own color from the settings instead of the
                        // view's tint.
                        itemIconTintList = null
                        val drawerGroups = ArrayList<String>()
                        // Clearing first makes the drawer a full rebuild on every call, unlike the
                        // bottom menu.
                        binding.nvContainerHome.menu.clear()
                        // Creating Main Headings
                        for (itemObj in items) {
                            // Collects distinct group names in first-seen order, e.g. groups ["",
                            // "News", "", "News"] give ["", "News"].
                            if (!drawerGroups.contains(itemObj.group)) {
                                drawerGroups.add(itemObj.group)
                            }
                        }
                        drawerGroups.forEach { title ->
                            val group: SubMenu? = if (title.isNotEmpty()) {
                                // A non-empty group name becomes a submenu heading with two
                                // leading spaces. An empty name means its items go straight into
                                // the top-level menu.
                                binding.nvContainerHome.menu.addSubMenu("  $title")
                            } else {
                                null
                            }
                            items.forEachIndexed { index, itemsStructure ->
                                if (itemsStructure.group == title) { // Match Group with Title
                                    // The group id is the position in drawerGroups plus one, so
                                    // the example above gives ids 1 and 2 and leaves 0 (Menu.NONE)
                                    // unused. Item ids are indexes into items, so they are unique
                                    // across groups and are what findItem looks up.
                                    val groupId = drawerGroups.indexOfFirst {
                                        it == itemsStructure.group
                                    }
                                    var color: String = itemsStructure.icon_color
                                    // Fall back to the default icon color
                                    if (color.isEmpty()) {
                                        // An empty color falls back to dark_charcoal written as
                                        // ARGB hex; an opaque color gives "#ff" followed by six
                                        // RGB digits.
                                        color = "#${
                                            Integer.toHexString(
                                                ContextCompat.getColor(
                                                    this@MainActivity, R.color.dark_charcoal
                                                )
                                            )
                                        }"
                                    }
                                    val iconicDrawable = GeneralUtils.getIconicDrawable(
                                        this@MainActivity, itemsStructure.icon, color
                                    )
                                    with(binding.nvContainerHome.menu) {
                                        // Make Group With Submenu
                                        group?.add(
                                            groupId + 1, index, Menu.NONE, itemsStructure.title
                                        )?.isCheckable = true
                                        // findItem on the submenu uses the same index id that was
                                        // just added.
                                        group?.let {
                                            it.findItem(index).icon = iconicDrawable
                                        }
                                        // Make Group Without Submenu
                                        if (null == group) {
                                            add(
                                                groupId + 1, index, Menu.NONE, itemsStructure.title
                                            ).isCheckable = true
                                            // Only items outside a submenu are checked by default,
                                            // and only when titled exactly "Home" or "home".
                                            findItem(index).icon = iconicDrawable
                                            // Check Home By Default
                                            if ("Home" == itemsStructure.title || itemsStructure.title == "home") {
                                                findItem(index).isChecked = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception stops the rebuild partway and leaves the menu partly filled;
                    // the item listener below is still set.
                    AppLogger.logError(
                        this@MainActivity,
                        "setNavigationViewUI",
                        "Menu Items",
                        "${e.message}"
                    )
                    AppLogger.recordException("setNavigationViewUI", e)
                }

                // Menu Items Clicked Listener
                with(binding.nvContainerHome) {
                    setNavigationItemSelectedListener(
                        ActionListener(this@MainActivity, binding)
                    )
                }
                // Both menus are set up
                if (visible) return
            }
        }
        // Fallback Adjustments
        setDrawerLocked(true)

    }

    /**
     * Only the bottom navigation view changes. GONE also removes its space from the layout, and
     * VISIBLE restores it.
     */
    fun setBottomNavigationHidden(hidden: Boolean) {
        binding.apply {
            navHostContainer.run {
                if (hidden) {
                    bnvContainerMain.visibility = View.GONE
                } else bnvContainerMain.visibility = View.VISIBLE
            }
        }
    }

    /**
     * LOCKED_CLOSED keeps the drawer shut and blocks swiping it open; UNLOCKED restores normal
     * behavior. setupMenus can call this several times in a row, and the last call wins.
     */
    fun setDrawerLocked(locked: Boolean) {
        binding.drawerLayout.run {
            if (locked) {
                setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
            } else setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
        }
    }

    /**
     * Shows the ad on every interstitialAdsCounter-th counted call. With interstitialAdsCounter 3
     * and adState 1, the first call moves adState to 2, the second to 3, and the third shows the
     * ad and resets adState to 1.
     */
    fun showInterstitialAd() {
        with(adsClickHelper) {
            // An ad that exists but is not loaded ends the call without advancing the counter.
            // With no ad at all, the counter still advances and show() is skipped.
            interstitialAd?.also { ad ->
                if (!ad.isAdLoaded) {
                    Log.i("TAG_ADS", "Interstitial -> not loaded")
                    return@showInterstitialAd
                }
                // An invalidated ad is dropped and a new load starts; this call neither shows an
                // ad nor counts.
                if (ad.isAdInvalidated) {
                    Log.i("TAG_ADS", "Interstitial -> Ad is no more valid")
                    interstitialAd = null
                    loadInterstitial()
                    return@showInterstitialAd
                }
            }
            when {
                adState >= interstitialAdsCounter -> {
                    adState = 1
                    interstitialAd?.show()
                }
                else -> {
                    Log.i("TAG_ADS", "Interstitial -> not the time, current: $adState")
                    adState += 1
                }
            }
        }
    }

    /**
     * Order matters here. The theme is set before super.onCreate so views pick it up. Dynamic
     * colors are applied before setContentView inflates the layout. setupMenus follows
     * setContentView because it resolves navController from the inflated host.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AllNews)
        super.onCreate(savedInstanceState)

        val dataStore = diComponent.dataStore
        // A missing key reads as true, so dynamic colors are applied only when the preference was
        // stored as false.
        if (!dataStore.preferences.getBoolean(dataStore.defaultThemeKey, true)) {
            // Apply dynamic colors when the default theme is not selected
            DynamicColors.applyToActivityIfAvailable(this)
        }

        setContentView(binding.root)

        setupMenus()

        // A missing extra defaults to true, so onDestroy exits the process unless the starting
        // intent passed false.
        ResetState.clearMemory = intent.getBooleanExtra("clearMemory", true)

        // Attached again even when setupMenus already did it or found no bottom settings.
        binding.bnvContainerMain.setupWithNavController(navController)
        // Loading starts here so that showInterstitialAd can find a loaded ad later.
        adsClickHelper.loadInterstitial()

        //handle back pressed
        BackPressHandler.register(this, BackPressCallback {
            // Destinations are matched by id; unlisted ones, including a null current destination,
            // go to closeDrawerOrExit.
            when (navController.currentDestination?.id) {
                R.id.fragmentWebViewUrls,
                R.id.fragmentSettings,
                R.id.fragmentWebView,
                R.id.fragmentWordpress,
                R.id.fragmentWordpressDetail,
                R.id.fragmentTopics,
                R.id.fragmentYoutubeDetail,
                R.id.fragmentSearch,
                R.id.fragmentDynamic,
                R.id.fragmentYoutube,
                R.id.fragmentStory,
                R.id.fragmentSaved -> navController.popBackStack()

                // Pops the drawer destination and reselects the bottom item with id defaultIndex,
                // so the bottom bar matches the screen shown after the pop.
                R.id.fragmentHomeDrawer -> {
                    navController.popBackStack()
                    if (binding.bnvContainerMain.selectedItemId != defaultIndex) {
                        binding.bnvContainerMain.selectedItemId = defaultIndex
                    }
                }

                R.id.fragmentHome -> closeDrawerOrExit()

                // The news-language screen can be left with back only once a language is saved;
                // otherwise back acts as it does on home.
                R.id.fragmentNewsLanguage -> if (savedNewsLanguage != null) {
                    navController.popBackStack()
                } else {
                    closeDrawerOrExit()
                }

                else -> closeDrawerOrExit()
            }
        })

        navController.addOnDestinationChangedListener(DestinationListener(this@MainActivity))

        // Whether to force an update is decided from the stored settings JSON; a null or empty
        // string skips it.
        val settingsJson = diComponent.dataStore.getSettingsJson()
        if (settingsJson.isNullOrEmpty().not()) {
            val storedSettings = diComponent.jsonMapper.parseSettings(settingsJson!!)
            if (storedSettings.app_settings.force_update) {
                // The update check runs 3000 ms after onCreate, posted to the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Prepare in app update manager
                    with(appUpdateManager) {
                        // The same updateType is passed to startUpdateFlowForResult below.
                        updateType = AppUpdateType.IMMEDIATE
                        // Inside with(appUpdateManager), this is the update manager, not the
                        // activity; the same holds for EventHandler(this, 3) below.
                        playUpdateManager.appUpdateInfo.addOnCompleteListener(ActionListener(this) { allowed, _ ->
                            if (allowed) {
                                val callback: (Boolean, String) -> Unit = { success, _ ->
                                    if (success) {
                                        Log.d("TAG", "requestForUpdate: Running App...")
                                    }
                                }
                                // Stored on the update manager so it can report the outcome later;
                                // the callback itself only logs on success.
                                updateCallback = callback
                                val starter = EventHandler(this, 3)
                                try {
                                    val info = appUpdateInfo
                                    if (info != null) {
                                        playUpdateManager.startUpdateFlowForResult(
                                            info, updateType, starter,
                                            PegasusAppUpdateManager.UPDATE_REQUEST_CODE
                                        )
                                    } else {
                                        // When there is no update info, failure is reported
                                        // through the same callback instead of starting a flow.
                                        callback(false, "Failed to Launch Update Flow, try again later")
                                    }
                                } catch (e: IntentSender.SendIntentException) {
                                    callback(false, "${e.message}")
                                }
                            }
                        })
                    }
                }, 3000)

            }
        }


        // Requests the review flow 180000 ms (three minutes) after creation.
        // The wait ends with the activity, so a destroyed one is never asked for a review.
        lifecycleScope.launch {
            delay(180000)
            // Request the in-app review flow
            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewListener(this@MainActivity))
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Whenever the activity is destroyed with the flag set, the process exits, unless it is recreated (a theme change).
        if (ResetState.clearMemory && !isChangingConfigurations) {
            exitProcess(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the return from an update flow.
        appUpdateManager.completeUpdate()
    }

    companion object {
        /**
         * Id of the first bottom navigation item, since bottom items use their list index as id.
         */
        const val defaultIndex = 0
    }

}
