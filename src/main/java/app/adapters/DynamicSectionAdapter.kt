/*
 * Renders a vertical list of server-described sections, choosing how to draw each row from the
 * row's section string: "stories", "search", "nav", "topics" or "ads". Every row inflates the same
 * layout, and onBindViewHolder then either fills its nested RecyclerView with a child adapter,
 * swaps a search bar into its frame, or asks the ads helper to load an ad into that frame. Clicks
 * are passed to the listeners given to the constructor, and nav "View all" clicks go to
 * onNavViewAllClick. A row whose section matches none of the five strings keeps the inflated
 * layout as it is.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.NativeAd
import com.ellevo.urdu.App
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.ads.manager.AdsDynamicHelper
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.dynamic.Dynamic
import com.ellevo.urdu.helper.models.retrofits.dynamic.DynamicJSONItem
import com.ellevo.urdu.helper.models.retrofits.language.CustomTopicList
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.language.Topics
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON
import app.binding.DynamicItemBinding
import app.binding.ViewSearchBinding
import listeners.ItemClickListener
import listeners.OnSearchClickListener
import listeners.StoryListener
import listeners.TabClickListener

/**
 * Shared services come in through the constructor: the ads helper and DI component are used only
 * by the "ads" and "topics" branches, and each listener is handed to the child adapter or click
 * handler of one section type.
 */
class DynamicSectionAdapter(val adsDynamicHelper : AdsDynamicHelper,
                            val diComponent : DIComponent,
                            val onStoryItemClick: StoryListener,
                            val onSearchClickListener: OnSearchClickListener,
                            val onDynamicNavItemClickListener: TabClickListener,
                            val onDynamicTopicItemClick: ItemClickListener
) : ListAdapter<Dynamic, DynamicSectionAdapter.ViewHolder>(diffCallback) {
    /**
     * The id is the adapter position, so an item's id changes whenever rows are inserted or
     * removed above it.
     */
    override fun getItemId(position : Int) : Long = position.toLong()
    /** A nav section's "View all" (shown when its view_more is set): its tiles on the nav grid page. */
    var onNavViewAllClick: ((DynamicJSONItem) -> Unit)? = null
    /**
     * Every position gets its own view type, so RecyclerView never reuses a holder bound as one
     * section type for a row of another type. A later bind can therefore rely on the views that
     * earlier binds at the same position changed or removed.
     */
    override fun getItemViewType(position: Int) : Int = position

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewHolder {
        val binding = DataBindingUtil.inflate<DynamicItemBinding>(LayoutInflater.from(parent.context), R.layout.list_item_dynamic_section, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The Tab is built from fields of the row's item and is shared by the search click and the
     * topic adapter.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val dynamic = getItem(position)
        val dynamicJSONItem = dynamic.dynamicJSONItem
        viewHolder.binding.item = dynamicJSONItem
        val tab = Tab(dynamic.dynamicJSONItem.data, dynamic.dynamicJSONItem.icon, dynamic.dynamicJSONItem.provider, dynamic.dynamicJSONItem.subtype, dynamic.dynamicJSONItem.title, dynamic.dynamicJSONItem.items)

        with(viewHolder.binding) {
            when (dynamic.dynamicJSONItem.section) {

                // Stories Handling
                "stories" -> {
                    // A failed story load empties the row's root, so the row takes no visible
                    // content. A null storyJSON with no failure leaves the row's views unchanged.
                    if (dynamic.fail == 1) {
                        (root as ViewGroup).removeAllViews()
                    } else {
                        dynamic.storyJSON?.let { storyJSON: StoryJSON ->
                            val adapter = StoryAdapter(onStoryItemClick)
                            // The progress view is hidden only after the stories have arrived.
                            progress.visibility = View.GONE

                            rvChildListItemDynamicSection.apply {
                                layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                                this.adapter = adapter
                                // Item animations are turned off for the story strip.
                                itemAnimator = null
                            }

                            adapter.submitList(storyJSON)
                            (rvChildListItemDynamicSection.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0,0)
                            // Assigning layoutParams back to itself makes the view take up the
                            // margins just changed in place.
                            rvChildListItemDynamicSection.layoutParams = rvChildListItemDynamicSection.layoutParams

                            button.setOnClickListener(StoryClickListener(this@DynamicSectionAdapter, storyJSON, this))
                        }
                    }
                }

                "search" -> {
                    // The search view gets sectionContainer's layout params without being attached
                    // to it. It is then placed into the frame, replacing whatever the frame held.
                    val searchBinding : ViewSearchBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(root.context), R.layout.view_search, sectionContainer,false
                    )

                    flContainerListItemSection.run {
                        removeAllViews()
                        addView(searchBinding.root)
                    }

                    searchBinding.apply {
                        // A tap on the overlay reports the row's Tab rather than any typed text.
                        clickOverlay.setOnClickListener { onSearchClickListener.onSearchClick(tab) }
                    }
                }

                "nav" -> {
                    val dynamicJSONItemNav : DynamicJSONItem = dynamic.dynamicJSONItem
                    val context: Context = root.context
                    // The 16 dp side margin is converted to pixels. At a density of 2.0 this gives
                    // 32 px, and the same value is used for the left and right margins.
                    val size: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, root.context.resources.displayMetrics).toInt()
                    val adapter = TabAdapter(onDynamicNavItemClickListener)
                    // The listener is read when the user clicks, not when the row is bound, so it
                    // can be assigned after binding and still take effect. If it is null, the
                    // click does nothing.
                    button.setOnClickListener { onNavViewAllClick?.invoke(dynamicJSONItemNav) }

                    progress.visibility = View.GONE
                    rvChildListItemDynamicSection.adapter = adapter
                    (rvChildListItemDynamicSection.layoutParams as ViewGroup.MarginLayoutParams).setMargins(size, 0, size, 0)
                    rvChildListItemDynamicSection.layoutParams = rvChildListItemDynamicSection.layoutParams
                    adapter.apply {
                        // The child adapter gets the layout style as well as the layout manager,
                        // so both must be set from the same layout_type before the list is
                        // submitted.
                        layoutStyle = dynamicJSONItemNav.layout_type
                        // "grid_2" gives two columns, "grid_3", "grid_3_round" and "cloud" give
                        // three, and the "hz_" types give a horizontal strip. Any other value
                        // leaves the RecyclerView's current layout manager in place.
                        when (dynamicJSONItemNav.layout_type) {
                            "grid_2" -> rvChildListItemDynamicSection.layoutManager = GridLayoutManager(context, 2)
                            "grid_3", "grid_3_round" -> rvChildListItemDynamicSection.layoutManager = GridLayoutManager(context, 3)
                            "hz_small","hz_large" -> rvChildListItemDynamicSection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            "cloud" -> rvChildListItemDynamicSection.layoutManager = GridLayoutManager(context, 3)
                        }
                        submitList(dynamicJSONItemNav.nav_items)
                    }
                }

                "topics" -> {
                    val dynamicJSONItemTopic : DynamicJSONItem = dynamic.dynamicJSONItem
                    val context: Context = root.context
                    val size: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
                    val adapter = TopicAdapter(onDynamicTopicItemClick, tab)
                    // The !! means a topics row must not be bound while dataStore.topicsJson is
                    // null, or binding throws a NullPointerException. The custom topics JSON is
                    // passed through without that check.
                    val topics: Topics? = diComponent.jsonMapper.toTopics(diComponent.dataStore.topicsJson!!)
                    val customTopicList: CustomTopicList? = diComponent.jsonMapper.toCustomTopicList(diComponent.dataStore.customTopicsJson)

                    progress.visibility = View.GONE
                    (rvChildListItemDynamicSection.layoutParams as ViewGroup.MarginLayoutParams).setMargins(size, 0, size, 0)
                    rvChildListItemDynamicSection.layoutParams = rvChildListItemDynamicSection.layoutParams
                    rvChildListItemDynamicSection.adapter = adapter
                    adapter.apply {
                        layoutStyle = dynamicJSONItemTopic.layout_type
                        when (dynamicJSONItemTopic.layout_type) {
                            "grid_2" -> rvChildListItemDynamicSection.layoutManager = GridLayoutManager(context, 2)
                            "grid_3", "grid_3_round" -> rvChildListItemDynamicSection.layoutManager = GridLayoutManager(context, 3)
                            "hz_small", "hz_large" -> rvChildListItemDynamicSection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            "cloud" -> rvChildListItemDynamicSection.layoutManager = GridLayoutManager(context, 3)
                        }
                        // With subtype "all", the items of every subtopic group are joined in
                        // group order. For example, groups of 3 and 5 items give one list of 8,
                        // and missing topics or subtopics give an empty list.
                        if (tab.subtype == "all") {
                            val allTopicItems = ArrayList<TopicItem>()
                            topics?.subtopics?.let {
                                for (topicGroup in it) {
                                    allTopicItems.addAll(topicGroup.items)
                                }
                            }
                            submitList(allTopicItems)
                        } else {
                            // Any other subtype shows the custom topic list. If it is null,
                            // ListAdapter treats the submission as an empty list.
                            submitList(customTopicList?.topicList)
                        }
                    }
                }

                "ads" -> {
                    flContainerListItemSection.apply {
                        // After clearing, the frame is sectionContainer's only child, so a search
                        // bar or story strip from an earlier bind is gone before the ad is placed.
                        sectionContainer.removeAllViews()
                        sectionContainer.addView(flContainerListItemSection)
                    }
                    val adType = AdType.dynamic_section
                    adsDynamicHelper.apply {
                        // The helper is told which frame to fill before any load starts.
                        container = flContainerListItemSection
                        // Loading needs a connection, shouldShowAd to allow this ad type, and
                        // cached settings. If any of these fails, nothing loads and the frame
                        // stays empty.
                        if (diComponent.contextManager.isInternetConnected()) {
                            if (!shouldShowAd(adType)) {
                                Log.i("TAG_ADS", "$adType -> loadAd: Add off")
                            } else {
                                Log.i("TAG_ADS", "$adType -> loadAd: loading")
                                if (settingJSONCache != null) {
                                    // Facebook native, AdMob native or AdMob banner, depending on the ad settings
                                    if (settingJSON.app_settings.ad_settings.dynamic_fan_over_admob) {
                                        val placementId = context.resources.getString(R.string.dynamic_section_native_fan)
                                        val nativeAd = NativeAd(context, placementId)
                                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build())
                                        // The NativeAd is kept on the helper after its load has
                                        // started, and its result arrives through the helper's
                                        // nativeAdListener.
                                        this.nativeAd = nativeAd
                                    } else if (settingJSON.app_settings.ad_settings.dynamic_native_over_banner) {
                                        val adUnitId = context.resources.getString(R.string.dynamic_section_native_admob)
                                        nativeAdsConfig.checkNativeAd(adUnitId, diComponent.contextManager.isInternetConnected(), flContainerListItemSection)
                                    } else {
                                        val adUnitId = context.resources.getString(R.string.dynamic_section_banner_admob)
                                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, App.getAppContext().resources.displayMetrics)
                                        bannerAds.loadBanner(adUnitId, diComponent.contextManager.isInternetConnected(), flContainerListItemSection, false)
                                    }
                                }
                            }
                        } else {
                            Log.i("TAG_ADS", "$adType -> loadAd: No Internet Connection")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Rows are matched by title, so two sections with the same title are treated as the same
         * item by list diffs. A matched row is rebound only when Dynamic's equals reports a
         * change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Dynamic>() {
            override fun areItemsTheSame(oldItem: Dynamic, newItem: Dynamic): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: Dynamic, newItem: Dynamic): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The holder keeps the generated binding so that onBindViewHolder can reach the row's views by
     * name.
     */
    class ViewHolder(val binding : DynamicItemBinding) : RecyclerView.ViewHolder(binding.root)
}
