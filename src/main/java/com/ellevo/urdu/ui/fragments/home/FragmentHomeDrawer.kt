/*
 * Builds a variant of the home tab screen each time its view is created. It reads the same stored
 * navigation JSON, from the primary or alternate key depending on navType, takes the tabs of item
 * tabNo and binds them to the view pager and tab layout. Unlike FragmentHome it does no launch
 * checks, settings fetch or reload handling.
 */
package com.ellevo.urdu.ui.fragments.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.binding.MainBinding
import callbacks.DeferredCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import app.search.ClickDispatcher
import app.home.HomeDrawerMenuProvider
import app.home.HomeFragmentArgs
import app.home.SecondaryTabPageCallback
import ui.fragments.pager.TabPagerAdapter

class FragmentHomeDrawer : BaseFragment<MainBinding>(R.layout.fragment_home) {

    lateinit var homeViewPagerAdapter: TabPagerAdapter
    private val args: HomeFragmentArgs by navArgs()

    override fun onViewCreated(view: View) {
        // Menu items stay active from the CREATED state onward, so they remain available even when
        // the fragment is not resumed.
        binding.toolbar.addMenuProvider(
            HomeDrawerMenuProvider(this),
            viewLifecycleOwner,
            Lifecycle.State.CREATED
        )

        // tabs stays null if the stored JSON is missing or has no tabs at tabNo, which leaves the
        // pager without an adapter.
        var tabs: List<Tab>? = null
        if (args.navType == 0) {
            tabs = diComponent.dataStore.preferences
                .getString(diComponent.dataStore.navigationKey, "")
                ?.let { diComponent.jsonMapper.parseBottomNavigation(it) }
                ?.items?.get(args.tabNo)?.tabs
        } else {
            tabs = diComponent.dataStore.preferences
                .getString(diComponent.dataStore.navigationKeyAlt, "")
                ?.let { diComponent.jsonMapper.parseBottomNavigation(it) }
                ?.items?.get(args.tabNo)?.tabs
        }


        tabs?.let { tabArr ->
            homeViewPagerAdapter = TabPagerAdapter(this, tabArr)
            binding.viewPager.setOffscreenPageLimit(1)
            binding.viewPager.adapter = homeViewPagerAdapter
            // A new mediator and page callback are attached on every view creation, with no
            // reference kept to detach them later.
            TabLayoutMediator(
                binding.tabLayout, binding.viewPager,
                DeferredCallback(
                    tabArr, 7
                )
            ).attach()

            binding.viewPager.registerOnPageChangeCallback(SecondaryTabPageCallback())
            // A single tab only hides the tab strip; swiping and orientation are left unchanged.
            if (tabArr.isNotEmpty() && tabArr.size == 1) {
                binding.tabLayout.visibility = View.GONE
            }
        }

        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(
            this, 4
        ))
    }
}
