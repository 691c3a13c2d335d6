/*
 * Shows one navigation block from the fragment arguments as a list of tabs. The block's
 * layout_type picks the RecyclerView's layout manager. A tap on a tab opens a screen chosen by the
 * tab's provider. The block is read in onCreate, so it is set before onViewCreated fills the list.
 */
package com.ellevo.urdu.ui.fragments.home.dynamic.nav

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.TabAdapter
import app.binding.RecyclerViewBinding
import listeners.TabClickListener
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.extensions.navigateToActionWithBundle
import com.ellevo.urdu.helper.models.retrofits.dynamic.DynamicJSONItem
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.ui.fragments.base.BaseFragment

class FragmentDynamicNav : BaseFragment<RecyclerViewBinding>(R.layout.fragment_dynamic_nav) {

    /**
     * Stays null when the arguments hold no "argItem". onViewCreated then attaches an empty
     * adapter and sets no layout.
     */
    private var item: DynamicJSONItem? = null

    /**
     * Lazy creation defers the constructor until onViewCreated. By then tabListener, which is
     * declared further down and so initialised later, is no longer null.
     */
    private val adapterLazy by lazy { TabAdapter(tabListener) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->
            item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("argItem", DynamicJSONItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("argItem") as DynamicJSONItem?
            }
        }
    }

    override fun onViewCreated(view: View) {

        binding.recyclerView.adapter = adapterLazy
        // With no item animator, list updates are applied without change animations.
        binding.recyclerView.itemAnimator = null

        item?.also { data ->
            Log.d("Magic", "initRecyclerView: ${data.layout_type}")

            // The adapter gets the same layout_type string that picks the layout manager here.
            adapterLazy.layoutStyle = data.layout_type
            // "hz_small" gives one horizontal row, "grid_3_round" and "cloud" three columns. Any
            // other value keeps whatever layout manager the RecyclerView already has.
            when (data.layout_type) {
                "grid_2" -> binding.recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), 2)
                "grid_3", "grid_3_round" -> binding.recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), 3)
                "hz_small", "hz_large" -> binding.recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                "cloud" -> binding.recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), 3)
            }
            adapterLazy.submitList(data.nav_items)
        }
    }


    /**
     * Every tap starts navigation from fragmentHome and passes the tab and its list position as
     * "argTab" and "argPosition". "wordpress" and "mynews" both open fragmentWordpress. Any
     * provider not matched below opens fragmentOthers.
     */
    private val tabListener = object : TabClickListener {
        override fun onTabClick(tab: Tab, position: Int) {
            val bundle = Bundle().also {
                it.putParcelable("argTab", tab)
                it.putInt("argPosition", position)
            }
            tab.provider.also { provider ->
                when {
                    provider == "wordpress" -> {
                        navigateToActionWithBundle(
                            R.id.fragmentHome,
                            R.id.fragmentWordpress, bundle
                        )
                    }

                    provider == "mynews" -> {
                        navigateToActionWithBundle(
                            R.id.fragmentHome,
                            R.id.fragmentWordpress, bundle
                        )
                    }

                    provider == "dynamic" -> {
                        navigateToActionWithBundle(
                            R.id.fragmentHome,
                            R.id.fragmentDynamic, bundle
                        )
                    }

                    provider == "webview" -> {
                        navigateToActionWithBundle(
                            R.id.fragmentHome,
                            R.id.fragmentWebView, bundle
                        )
                    }

                    provider == "settings" -> {
                        navigateToActionWithBundle(
                            R.id.fragmentHome,
                            R.id.fragmentSettings, bundle
                        )
                    }

                    provider == "youtube" -> {
                        navigateToActionWithBundle(
                            R.id.fragmentHome,
                            R.id.fragmentYoutube, bundle
                        )
                    }
                    else -> {
                        navigateToActionWithBundle(
                            R.id.fragmentHome, R.id.fragmentOthers, bundle
                        )
                    }
                }
            }
        }
    }

    companion object {
    }
}
