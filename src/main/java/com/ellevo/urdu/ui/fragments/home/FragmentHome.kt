/*
 * Decides, each time the view is created, whether the home screen can show its tabs or must send
 * the user to the splash, topics or news-language screen, based on the stored settings, language
 * and topics. checkLaunchState acts as the gate. It runs at start and again whenever
 * ResetState.isReloadRequired turns true, and on its first full pass it sets
 * ResetState.isTabsLoaded and asks splashViewModel for fresh settings. When those settings arrive,
 * the observer compares their topic-set id with the one read at view creation and clears saved
 * topics if it differs. It then fetches the language JSON matching the stored language, or falls
 * back to the first language after clearing the stored language and topics.
 */
package com.ellevo.urdu.ui.fragments.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiResult
import app.binding.MainBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.extensions.navigateToAction
import com.ellevo.urdu.helper.extensions.navigateToDirections
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import core.ResetState
import app.home.HomeFragmentArgs
import app.home.TabPageCallback
import listeners.NavigationClickListener
import telemetry.DelegateListener
import ui.fragments.pager.TabPagerAdapter

class FragmentHome : BaseFragment<MainBinding>(R.layout.fragment_home) {

    lateinit var homeViewPagerAdapter: TabPagerAdapter
    /**
     * Topic-set id from the settings saved before this view was created, or null when none were
     * saved. It is compared with the freshly fetched settings to tell whether the topic set
     * changed.
     */
    var uniqueIdTopics: String? = null
    private val args: HomeFragmentArgs by navArgs()
    // The mediator and page callback of the tabs last set up, let go when the tabs are set up again.
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * A single instance lives for the whole fragment so it can be unregistered before being
     * registered again. This keeps repeated checkLaunchState calls from stacking duplicate page
     * callbacks.
     */
    private val tabPageCallback = TabPageCallback()

    override fun onViewCreated(view: View) {
        val savedSettings = diComponent.dataStore.getSettingsJson()
        if (!savedSettings.isNullOrEmpty()) {
            uniqueIdTopics =
                diComponent.jsonMapper.parseSettings(savedSettings).app_settings.unique_id_topics
        }

        // Setting the value back to false before checking means one reload request triggers
        // exactly one launch check, and later false emissions are ignored.
        ResetState.isReloadRequired.observe(viewLifecycleOwner, Observer { isReloadRequired ->
            if (isReloadRequired) {
                ResetState.isReloadRequired.value = false
                checkLaunchState()
            }
        })

        splashViewModel.settingsLiveData.observe(viewLifecycleOwner) { settings ->
            when (settings) {
                is ApiResult.Failure -> {

                }

                is ApiResult.Empty -> {

                }

                is ApiResult.Success -> {
                    // Parses the settings JSON from the data store rather than from the result
                    // value, so it reflects whatever the settings fetch saved.
                    val finalSettings =
                        diComponent.jsonMapper.parseSettings(diComponent.dataStore.getSettingsJson()!!)
                    // Topics chosen for another topic set are no longer valid
                    if (finalSettings.app_settings.unique_id_topics != uniqueIdTopics) {
                        diComponent.dataStore.setCustomTopicsJson("")
                    }
                    // For example, a stored language whose unique_id matches the third entry gives
                    // index 2 and fetches languages[2].url. If the stored language is absent,
                    // fails to parse or is not in the list, the stored language and topics are
                    // cleared and languages[0].url is fetched.
                    finalSettings.app_settings.news_language.languages.let { languages ->
                        diComponent.dataStore.preferences
                            .getString(diComponent.dataStore.languageKey, "")?.let { language ->
                                diComponent.jsonMapper.parseLanguage(language)
                                    ?.let {
                                        languages.indexOfFirst { item -> item.unique_id == it.unique_id }
                                            .apply {
                                                // indexOfFirst returns -1 when nothing matches,
                                                // which routes to the fallback branch.
                                                if (this != -1 && this < languages.size) {
                                                    languageViewModel.fetchLanguageJSON(languages[this].url)
                                                } else {
                                                    diComponent.dataStore.setLanguage("")
                                                    diComponent.dataStore.setCustomTopicsJson("")
                                                    languageViewModel.fetchLanguageJSON(languages[0].url)
                                                }
                                            }
                                    } ?: run {
                                    diComponent.dataStore.setLanguage("")
                                    diComponent.dataStore.setCustomTopicsJson("")
                                    languageViewModel.fetchLanguageJSON(languages[0].url)
                                }
                            } ?: run {
                            diComponent.dataStore.setLanguage("")
                            diComponent.dataStore.setCustomTopicsJson("")
                            languageViewModel.fetchLanguageJSON(languages[0].url)
                        }
                    }
                }

                else -> {

                }
            }
        }

        languageViewModel.languageJsonLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResult.Failure -> {

                }

                is ApiResult.Empty -> {

                }

                is ApiResult.Success -> {

                }

                else -> {

                }
            }
        }

        // The menu items are shown only while the view is at least RESUMED and are removed
        // together with the view lifecycle.
        binding.toolbar.addMenuProvider(
            HomeMenuProvider(this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        checkLaunchState()

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 3))
    }

    // Sends the user back through onboarding until settings, language and topics are saved,
    // otherwise shows the tabs of the selected navigation item
    fun checkLaunchState() {
        // The checks run in a fixed order: saved settings and the launched flag, then the topics
        // reset marker, then saved language and topics. The first one that fails navigates away
        // and ends the method, so the tabs are built only when all of them pass.
        val savedSettings = diComponent.dataStore.getSettingsJson()
        if (savedSettings.isNullOrEmpty() ||
            !diComponent.dataStore.preferences.getBoolean(diComponent.dataStore.launchedKey, false)
        ) {
            navigateToAction(R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentSplash)
            return
        }

        val savedTopic = diComponent.dataStore.getCustomTopicsJson()
        // A custom-topics value of "reset" is a marker that sends the user to the topics screen
        // instead of being treated as a topic list.
        if (savedTopic != null && savedTopic == "reset") {
            navigateToDirections(
                R.id.fragmentHome,
                HomeFragmentDirections.actionFragmentHomeToFragmentTopics(1)
            )
            return
        }

        val savedLanguage =
            diComponent.dataStore.preferences.getString(diComponent.dataStore.languageKey, "")
        if (savedLanguage.isNullOrEmpty() || diComponent.dataStore.getCustomTopicsJson().isNullOrEmpty())
            navigateToDirections(
                R.id.fragmentHome,
                HomeFragmentDirections.actionFragmentHomeToFragmentNewsLanguage(1)
            )
        else {
            // navType 0 reads the primary navigation key and any other value reads the alternate
            // key. The tabs come from the item at position tabNo, and a null at any step leaves
            // the pager unchanged.
            val tabs = (if (args.navType == 0) {
                diComponent.dataStore.preferences
                    .getString(diComponent.dataStore.navigationKey, "")
                    ?.let { diComponent.jsonMapper.parseBottomNavigation(it) }
            } else {
                diComponent.dataStore.preferences
                    .getString(diComponent.dataStore.navigationKeyAlt, "")
                    ?.let { diComponent.jsonMapper.parseBottomNavigation(it) }
            })?.items?.get(args.tabNo)?.tabs
            tabs?.let { tabArr ->
                homeViewPagerAdapter = TabPagerAdapter(this, tabArr)
                binding.viewPager.setOffscreenPageLimit(1)
                binding.viewPager.adapter = homeViewPagerAdapter
                // The previous mediator is detached before a new one is attached, so the tab
                // layout is never driven by two mediators after a reload.
                tabLayoutMediator?.detach()
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager, DelegateListener(tabArr)
                ).also { tabLayoutMediator = it }.attach()

                binding.viewPager.unregisterOnPageChangeCallback(tabPageCallback)
                binding.viewPager.registerOnPageChangeCallback(tabPageCallback)
                // With exactly one tab, swiping is disabled, the tab strip is hidden and the pager
                // turns vertical.
                if (tabArr.isNotEmpty() && tabArr.size == 1) {
                    binding.viewPager.isUserInputEnabled = false
                    binding.tabLayout.visibility = View.GONE
                    binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
                } else {
                    // Re-enables swiping in case an earlier single-tab pass disabled it.
                    binding.viewPager.isUserInputEnabled = true
                }
            }
            // The settings fetch runs only while ResetState.isTabsLoaded is false. Setting the
            // flag first stops later passes, such as reloads, from fetching again.
            if (ResetState.isTabsLoaded) return
            ResetState.isTabsLoaded = true
            splashViewModel.fetchSettingsJSON()
        }
    }

}
