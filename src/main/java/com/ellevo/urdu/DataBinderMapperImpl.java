/*
 * Maps the app's layout resources to the binding classes that the data binding runtime should
 * construct for an inflated view. A static SparseIntArray turns each build-assigned layout id into
 * a small constant. getDataBinder switches on that constant, checks the root view's tag against
 * the tag string expected for that layout, and then either builds the matching binding or throws.
 * getLayoutId goes the other way, from a tag string to a layout id, through LayoutTagMap.
 * collectDependencies names the mappers of two other modules, and convertBrIdToString names
 * variable ids through a one-entry table.
 */
package com.ellevo.urdu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActivityMainBindingImpl;
import app.binding.BottomSheetWordpressDetailBindingImpl;
import app.binding.DialogNewsStyleBinding;
import app.binding.DrawerHeaderLayoutBindingImpl;
import app.binding.DynamicListBinding;
import app.binding.DynamicNavBinding;
import app.binding.DynamicSectionItemBinding;
import app.binding.ExitDialogBindingImpl;
import app.binding.FragmentNewsLanguageBindingImpl;
import app.binding.FragmentYoutubeDetailBindingImpl;
import app.binding.FrameLayoutBinding;
import app.binding.ImageTitleItemBinding;
import app.binding.ListItemDynamicTopicCloudBindingImpl;
import app.binding.ListItemDynamicTopicLargeBindingImpl;
import app.binding.LanguageItemBinding;
import app.binding.ListItemDynamicTopicHzSmallBindingImpl;
import app.binding.ListItemDynamicNavHzLargeBindingImpl;
import app.binding.ListItemDynamicTopicGridRoundBindingImpl;
import app.binding.LoadingBinding;
import app.binding.MainBindingImpl;
import app.binding.NoInternetBottomSheetBindingImpl;
import app.binding.FragmentOthersBindingImpl;
import app.binding.SavedListItemBindingImpl;
import app.binding.SavedNewsBinding;
import app.binding.ViewSearchBindingImpl;
import app.binding.SearchItemBindingImpl;
import app.binding.SearchScreenBindingImpl;
import app.binding.ViewDividerSmallBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.ShimmerNewsBinding;
import app.binding.ViewDividerLargeBindingImpl;
import app.binding.SplashBindingImpl;
import app.binding.StoryItemBindingImpl;
import app.binding.StoryListBindingImpl;
import app.binding.SwitchItemBindingImpl;
import app.binding.TabChipBinding;
import app.binding.TabItemBinding;
import app.binding.ListItemDynamicNavSmallBindingImpl;
import app.binding.ListItemDynamicTopicHzLargeBindingImpl;
import app.binding.ListItemDynamicNavHzSmallBindingImpl;
import app.binding.ListItemDynamicNavLargeBindingImpl;
import app.binding.TopicsBinding;
import app.binding.FragmentWebviewBindingImpl;
import app.binding.FragmentWebViewUrlsBindingImpl;
import app.binding.WordpressDetailBindingImpl;
import app.binding.WordpressFragmentBindingImpl;
import app.binding.ShimmerWordpressNewsSmallBindingImpl;
import app.binding.WordPressNewsItemBinding;
import app.binding.ListItemWordpressNewsSmallBindingImpl;
import app.binding.WpNewsListItemBinding;
import app.binding.BottomSheetYoutubeDetailBindingImpl;
import app.binding.YoutubeFragmentBinding;
import app.binding.YoutubePlaylistItemBindingImpl;
import app.binding.YoutubeVideoItemBindingImpl;

/**
 * The runtime uses this mapper as a lookup service with no per-instance state. Every table it
 * reads is static and is filled once, when its class is initialised. The methods can therefore be
 * called in any order and on any instance, and each call gives the same answer for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The constants run densely from 1 upward and each one is a switch label in getDataBinder.
     * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * stay free to mean "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    /**
     * ad_placeholder gets its own constant even though its binding class is named after a view
     * type rather than the layout. The switch pairs the constant with the class, so neither name
     * is derived from the other.
     */
    private static final int LAYOUT_ADPLACEHOLDER = 2;
    private static final int LAYOUT_BOTTOMSHEETNOINTERNET = 3;
    private static final int LAYOUT_BOTTOMSHEETWORDPRESSDETAIL = 4;
    private static final int LAYOUT_BOTTOMSHEETYOUTUBEDETAIL = 5;
    private static final int LAYOUT_DIALOGEXIT = 6;
    private static final int LAYOUT_DIALOGNEWSSTYLE = 7;
    private static final int LAYOUT_DRAWERHEADERLAYOUT = 8;
    private static final int LAYOUT_FRAGMENTDYNAMIC = 9;
    private static final int LAYOUT_FRAGMENTDYNAMICNAV = 10;
    private static final int LAYOUT_FRAGMENTHOME = 11;
    private static final int LAYOUT_FRAGMENTINTENT = 12;
    private static final int LAYOUT_FRAGMENTNEWSLANGUAGE = 13;
    private static final int LAYOUT_FRAGMENTOTHERS = 14;
    private static final int LAYOUT_FRAGMENTSAVED = 15;
    private static final int LAYOUT_FRAGMENTSEARCH = 16;
    private static final int LAYOUT_FRAGMENTSETTINGS = 17;
    private static final int LAYOUT_FRAGMENTSPLASH = 18;
    private static final int LAYOUT_FRAGMENTSTORY = 19;
    private static final int LAYOUT_FRAGMENTTOPICS = 20;
    private static final int LAYOUT_FRAGMENTWEBVIEWURLS = 21;
    private static final int LAYOUT_FRAGMENTWEBVIEW = 22;
    private static final int LAYOUT_FRAGMENTWORDPRESS = 23;
    private static final int LAYOUT_FRAGMENTWORDPRESSDETAIL = 24;
    private static final int LAYOUT_FRAGMENTYOUTUBE = 25;
    private static final int LAYOUT_FRAGMENTYOUTUBEDETAIL = 26;
    /**
     * The list-item constants come in paired nav and topic families. Each member still has its own
     * layout, its own tag string and its own binding class, so adding a variant means adding all
     * three of these pieces.
     */
    private static final int LAYOUT_LISTITEMDYNAMICNAVCLOUD = 27;
    private static final int LAYOUT_LISTITEMDYNAMICNAVGRIDROUND = 28;
    private static final int LAYOUT_LISTITEMDYNAMICNAVHZLARGE = 29;
    private static final int LAYOUT_LISTITEMDYNAMICNAVHZSMALL = 30;
    private static final int LAYOUT_LISTITEMDYNAMICNAVLARGE = 31;
    private static final int LAYOUT_LISTITEMDYNAMICNAVSMALL = 32;
    private static final int LAYOUT_LISTITEMDYNAMICSECTION = 33;
    private static final int LAYOUT_LISTITEMDYNAMICTOPICCLOUD = 34;
    private static final int LAYOUT_LISTITEMDYNAMICTOPICGRIDROUND = 35;
    private static final int LAYOUT_LISTITEMDYNAMICTOPICHZLARGE = 36;
    private static final int LAYOUT_LISTITEMDYNAMICTOPICHZSMALL = 37;
    private static final int LAYOUT_LISTITEMDYNAMICTOPICLARGE = 38;
    private static final int LAYOUT_LISTITEMDYNAMICTOPICSMALL = 39;
    private static final int LAYOUT_LISTITEMDYNAMICTOPICS = 40;
    private static final int LAYOUT_LISTITEMNEWSLANGUAGE = 41;
    private static final int LAYOUT_LISTITEMRECENTSEARCH = 42;
    private static final int LAYOUT_LISTITEMSAVED = 43;
    private static final int LAYOUT_LISTITEMSETTINGS = 44;
    private static final int LAYOUT_LISTITEMSTORY = 45;
    private static final int LAYOUT_LISTITEMWORDPRESSNEWS = 46;
    private static final int LAYOUT_LISTITEMWORDPRESSNEWSOLD = 47;
    private static final int LAYOUT_LISTITEMWORDPRESSNEWSSMALL = 48;
    private static final int LAYOUT_LISTITEMYOUTUBE = 49;
    private static final int LAYOUT_LISTITEMYOUTUBEPLAYLISTS = 50;
    private static final int LAYOUT_SHIMMERWORDPRESSNEWS = 51;
    private static final int LAYOUT_SHIMMERWORDPRESSNEWSSMALL = 52;
    private static final int LAYOUT_VIEWDIVIDERLARGE = 53;
    private static final int LAYOUT_VIEWDIVIDERSMALL = 54;
    private static final int LAYOUT_VIEWSEARCH = 55;

    /**
     * Resource ids are large values assigned by the build, so they are remapped here to the small
     * constants above for the switch. The capacity of 54 matches the number of puts below.
     * SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the
     * puts does not affect lookups.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(54);

    static {
        // Each put pairs a build-assigned resource id, used as the key, with a switch constant,
        // used as the value. For example, R.layout.activity_main maps to 1, so getDataBinder
        // reaches the activity_main case. A layout id with no put here skips the switch entirely,
        // and getDataBinder returns null.
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.ad_placeholder, LAYOUT_ADPLACEHOLDER);
        layoutIds.put(R.layout.bottom_sheet_no_internet, LAYOUT_BOTTOMSHEETNOINTERNET);
        layoutIds.put(R.layout.bottom_sheet_wordpress_detail, LAYOUT_BOTTOMSHEETWORDPRESSDETAIL);
        layoutIds.put(R.layout.bottom_sheet_youtube_detail, LAYOUT_BOTTOMSHEETYOUTUBEDETAIL);
        layoutIds.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
        layoutIds.put(R.layout.dialog_news_style, LAYOUT_DIALOGNEWSSTYLE);
        layoutIds.put(R.layout.drawer_header_layout, LAYOUT_DRAWERHEADERLAYOUT);
        layoutIds.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
        layoutIds.put(R.layout.fragment_dynamic_nav, LAYOUT_FRAGMENTDYNAMICNAV);
        // fragment_home maps to 11. That value selects the case that builds MainBindingImpl, so
        // the binding class does not share the layout's name.
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.fragment_intent, LAYOUT_FRAGMENTINTENT);
        layoutIds.put(R.layout.fragment_news_language, LAYOUT_FRAGMENTNEWSLANGUAGE);
        layoutIds.put(R.layout.fragment_others, LAYOUT_FRAGMENTOTHERS);
        layoutIds.put(R.layout.fragment_saved, LAYOUT_FRAGMENTSAVED);
        layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        layoutIds.put(R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
        layoutIds.put(R.layout.fragment_topics, LAYOUT_FRAGMENTTOPICS);
        layoutIds.put(R.layout.fragment_web_view_urls, LAYOUT_FRAGMENTWEBVIEWURLS);
        layoutIds.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
        layoutIds.put(R.layout.fragment_wordpress, LAYOUT_FRAGMENTWORDPRESS);
        layoutIds.put(R.layout.fragment_wordpress_detail, LAYOUT_FRAGMENTWORDPRESSDETAIL);
        layoutIds.put(R.layout.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
        layoutIds.put(R.layout.fragment_youtube_detail, LAYOUT_FRAGMENTYOUTUBEDETAIL);
        // The nav-list layouts map to 27 through 32. Their cases build TabChipBinding,
        // TabItemBinding and four ListItemDynamicNav binding classes, in that order.
        layoutIds.put(R.layout.list_item_dynamic_nav_cloud, LAYOUT_LISTITEMDYNAMICNAVCLOUD);
        layoutIds.put(R.layout.list_item_dynamic_nav_grid_round, LAYOUT_LISTITEMDYNAMICNAVGRIDROUND);
        layoutIds.put(R.layout.list_item_dynamic_nav_hz_large, LAYOUT_LISTITEMDYNAMICNAVHZLARGE);
        layoutIds.put(R.layout.list_item_dynamic_nav_hz_small, LAYOUT_LISTITEMDYNAMICNAVHZSMALL);
        layoutIds.put(R.layout.list_item_dynamic_nav_large, LAYOUT_LISTITEMDYNAMICNAVLARGE);
        layoutIds.put(R.layout.list_item_dynamic_nav_small, LAYOUT_LISTITEMDYNAMICNAVSMALL);
        layoutIds.put(R.layout.list_item_dynamic_section, LAYOUT_LISTITEMDYNAMICSECTION);
        layoutIds.put(R.layout.list_item_dynamic_topic_cloud, LAYOUT_LISTITEMDYNAMICTOPICCLOUD);
        layoutIds.put(R.layout.list_item_dynamic_topic_grid_round, LAYOUT_LISTITEMDYNAMICTOPICGRIDROUND);
        layoutIds.put(R.layout.list_item_dynamic_topic_hz_large, LAYOUT_LISTITEMDYNAMICTOPICHZLARGE);
        layoutIds.put(R.layout.list_item_dynamic_topic_hz_small, LAYOUT_LISTITEMDYNAMICTOPICHZSMALL);
        layoutIds.put(R.layout.list_item_dynamic_topic_large, LAYOUT_LISTITEMDYNAMICTOPICLARGE);
        layoutIds.put(R.layout.list_item_dynamic_topic_small, LAYOUT_LISTITEMDYNAMICTOPICSMALL);
        layoutIds.put(R.layout.list_item_news_language, LAYOUT_LISTITEMNEWSLANGUAGE);
        layoutIds.put(R.layout.list_item_recent_search, LAYOUT_LISTITEMRECENTSEARCH);
        layoutIds.put(R.layout.list_item_saved, LAYOUT_LISTITEMSAVED);
        layoutIds.put(R.layout.list_item_settings, LAYOUT_LISTITEMSETTINGS);
        layoutIds.put(R.layout.list_item_story, LAYOUT_LISTITEMSTORY);
        // The three wordpress news list layouts map to 46, 47 and 48. Each keeps a separate case
        // because each has a different binding class.
        layoutIds.put(R.layout.list_item_wordpress_news, LAYOUT_LISTITEMWORDPRESSNEWS);
        layoutIds.put(R.layout.list_item_wordpress_news_old, LAYOUT_LISTITEMWORDPRESSNEWSOLD);
        layoutIds.put(R.layout.list_item_wordpress_news_small, LAYOUT_LISTITEMWORDPRESSNEWSSMALL);
        layoutIds.put(R.layout.list_item_youtube, LAYOUT_LISTITEMYOUTUBE);
        layoutIds.put(R.layout.list_item_youtube_playlists, LAYOUT_LISTITEMYOUTUBEPLAYLISTS);
        layoutIds.put(R.layout.shimmer_wordpress_news, LAYOUT_SHIMMERWORDPRESSNEWS);
        layoutIds.put(R.layout.shimmer_wordpress_news_small, LAYOUT_SHIMMERWORDPRESSNEWSSMALL);
        layoutIds.put(R.layout.view_divider_large, LAYOUT_VIEWDIVIDERLARGE);
        layoutIds.put(R.layout.view_divider_small, LAYOUT_VIEWDIVIDERSMALL);
        // view_search is the last put and maps to 55, the highest constant. Any later addition
        // needs a new constant, a new put, a new case and a new tag entry in LayoutTagMap, all
        // kept in step.
        layoutIds.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
    }

    /**
     * Lists the binder mappers of two other modules so that their layouts can be resolved
     * alongside this module's own. Each call builds a new list holding new mapper instances, so
     * callers can change the returned list without affecting later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 equals the number of adds that follow, so the backing array never has
        // to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // This is the base adapters mapper from the androidx data binding library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This is the mapper generated for the com.news.storyview module. Its layouts are resolved
        // there, not in the switch below.
        result.add(new com.news.storyview.DataBinderMapperImpl());
        // The list is returned in insertion order: the library mapper first, then the story view
        // mapper.
        return result;
    }

    /**
     * Builds the binding for a single root view. The layout id is first translated through
     * layoutIds, then the root's tag is checked against the exact string expected for that layout.
     * Null means the layout is unknown here. A known layout whose root has a missing or different
     * tag throws instead of returning null, so a mismatch between view and layout id surfaces at
     * once instead of producing a wrongly typed binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 when the key is absent. For example, an id belonging to a
        // layout of another module finds no entry, gets 0, fails the check below, and falls
        // through to the final return of null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Every constant that layoutIds can return is 1 or more, so this test separates "this
        // module's layout" from "unknown id" without a second lookup.
        if(localizedLayoutId > 0) {
            // The tag is read from the root view itself, so the caller must pass the root of the
            // inflated layout. Passing a child view would present that child's tag instead.
            final Object tag = view.getTag();
            // An untagged root for a known layout id is treated as a hard error, not as "unknown".
            // That is why this check sits inside the positive-id branch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag string. Anything else, including a tag from another
            // layout that happens to be non-null, reaches that case's throw.
            switch(localizedLayoutId) {
                // activity_main is matched by its full tag string, and a match gets
                // ActivityMainBindingImpl.
                case  LAYOUT_ACTIVITYMAIN: {
                    // The comparison is written as literal.equals(tag), so a tag that is not a
                    // String is simply not equal and leads to the throw below. No cast or
                    // ClassCastException can occur.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    // The message includes the tag that was received, which tells the caller which
                    // layout's view was actually passed in.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ADPLACEHOLDER: {
                    if ("layout/ad_placeholder_0".equals(tag)) {
                        // The class constructed is the one paired with this case,
                        // FrameLayoutBinding. It does not follow the Impl naming used by most
                        // other cases, so renaming either the layout or the class means editing
                        // this case by hand.
                        return new FrameLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_placeholder is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETNOINTERNET: {
                    if ("layout/bottom_sheet_no_internet_0".equals(tag)) {
                        // bottom_sheet_no_internet builds NoInternetBottomSheetBindingImpl. The
                        // class is fixed by this case and is not found through the layout name.
                        return new NoInternetBottomSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_no_internet is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETWORDPRESSDETAIL: {
                    if ("layout/bottom_sheet_wordpress_detail_0".equals(tag)) {
                        return new BottomSheetWordpressDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_wordpress_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETYOUTUBEDETAIL: {
                    if ("layout/bottom_sheet_youtube_detail_0".equals(tag)) {
                        return new BottomSheetYoutubeDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_youtube_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEXIT: {
                    if ("layout/dialog_exit_0".equals(tag)) {
                        return new ExitDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWSSTYLE: {
                    if ("layout/dialog_news_style_0".equals(tag)) {
                        // dialog_news_style builds DialogNewsStyleBinding, whose name has no Impl
                        // suffix.
                        return new DialogNewsStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_news_style is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWERHEADERLAYOUT: {
                    if ("layout/drawer_header_layout_0".equals(tag)) {
                        return new DrawerHeaderLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_header_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDYNAMIC: {
                    if ("layout/fragment_dynamic_0".equals(tag)) {
                        // fragment_dynamic builds DynamicListBinding. Here too the class name does
                        // not repeat the layout name.
                        return new DynamicListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDYNAMICNAV: {
                    if ("layout/fragment_dynamic_nav_0".equals(tag)) {
                        // fragment_dynamic_nav builds DynamicNavBinding.
                        return new DynamicNavBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dynamic_nav is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        // fragment_home builds MainBindingImpl. A search for "Home" binding
                        // classes would not find it, which is why this pairing is worth keeping in
                        // mind.
                        return new MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINTENT: {
                    if ("layout/fragment_intent_0".equals(tag)) {
                        // fragment_intent builds LoadingBinding, a name unrelated to the layout's
                        // name.
                        return new LoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_intent is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWSLANGUAGE: {
                    if ("layout/fragment_news_language_0".equals(tag)) {
                        return new FragmentNewsLanguageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_language is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOTHERS: {
                    if ("layout/fragment_others_0".equals(tag)) {
                        return new FragmentOthersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_others is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSAVED: {
                    if ("layout/fragment_saved_0".equals(tag)) {
                        // fragment_saved builds SavedNewsBinding.
                        return new SavedNewsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        // fragment_search builds SearchScreenBindingImpl.
                        return new SearchScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new SplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTORY: {
                    if ("layout/fragment_story_0".equals(tag)) {
                        // fragment_story builds StoryListBindingImpl.
                        return new StoryListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOPICS: {
                    if ("layout/fragment_topics_0".equals(tag)) {
                        // fragment_topics builds TopicsBinding.
                        return new TopicsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_topics is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBVIEWURLS: {
                    if ("layout/fragment_web_view_urls_0".equals(tag)) {
                        // fragment_web_view_urls and fragment_webview have separate constants,
                        // separate tags and separate classes. Their tags differ only in spelling,
                        // so a swap would throw rather than bind the wrong class.
                        return new FragmentWebViewUrlsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view_urls is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBVIEW: {
                    if ("layout/fragment_webview_0".equals(tag)) {
                        return new FragmentWebviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWORDPRESS: {
                    if ("layout/fragment_wordpress_0".equals(tag)) {
                        return new WordpressFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wordpress is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWORDPRESSDETAIL: {
                    if ("layout/fragment_wordpress_detail_0".equals(tag)) {
                        return new WordpressDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wordpress_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTYOUTUBE: {
                    if ("layout/fragment_youtube_0".equals(tag)) {
                        // fragment_youtube builds YoutubeFragmentBinding, while
                        // fragment_youtube_detail below builds FragmentYoutubeDetailBindingImpl.
                        // The naming differs between these two neighbouring cases.
                        return new YoutubeFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTYOUTUBEDETAIL: {
                    if ("layout/fragment_youtube_detail_0".equals(tag)) {
                        return new FragmentYoutubeDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_youtube_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICNAVCLOUD: {
                    if ("layout/list_item_dynamic_nav_cloud_0".equals(tag)) {
                        // list_item_dynamic_nav_cloud builds TabChipBinding, and the grid-round
                        // case below builds TabItemBinding. Neither name follows the layout's
                        // name.
                        return new TabChipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_nav_cloud is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICNAVGRIDROUND: {
                    if ("layout/list_item_dynamic_nav_grid_round_0".equals(tag)) {
                        return new TabItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_nav_grid_round is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICNAVHZLARGE: {
                    if ("layout/list_item_dynamic_nav_hz_large_0".equals(tag)) {
                        return new ListItemDynamicNavHzLargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_nav_hz_large is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICNAVHZSMALL: {
                    if ("layout/list_item_dynamic_nav_hz_small_0".equals(tag)) {
                        return new ListItemDynamicNavHzSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_nav_hz_small is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICNAVLARGE: {
                    if ("layout/list_item_dynamic_nav_large_0".equals(tag)) {
                        return new ListItemDynamicNavLargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_nav_large is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICNAVSMALL: {
                    if ("layout/list_item_dynamic_nav_small_0".equals(tag)) {
                        return new ListItemDynamicNavSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_nav_small is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICSECTION: {
                    if ("layout/list_item_dynamic_section_0".equals(tag)) {
                        // list_item_dynamic_section builds DynamicSectionItemBinding.
                        return new DynamicSectionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_section is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICTOPICCLOUD: {
                    if ("layout/list_item_dynamic_topic_cloud_0".equals(tag)) {
                        return new ListItemDynamicTopicCloudBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_topic_cloud is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICTOPICGRIDROUND: {
                    if ("layout/list_item_dynamic_topic_grid_round_0".equals(tag)) {
                        return new ListItemDynamicTopicGridRoundBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_topic_grid_round is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICTOPICHZLARGE: {
                    if ("layout/list_item_dynamic_topic_hz_large_0".equals(tag)) {
                        return new ListItemDynamicTopicHzLargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_topic_hz_large is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICTOPICHZSMALL: {
                    if ("layout/list_item_dynamic_topic_hz_small_0".equals(tag)) {
                        return new ListItemDynamicTopicHzSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_topic_hz_small is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICTOPICLARGE: {
                    if ("layout/list_item_dynamic_topic_large_0".equals(tag)) {
                        return new ListItemDynamicTopicLargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_topic_large is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDYNAMICTOPICSMALL: {
                    if ("layout/list_item_dynamic_topic_small_0".equals(tag)) {
                        // list_item_dynamic_topic_small builds ImageTitleItemBinding. The other
                        // topic variants use ListItemDynamicTopic classes.
                        return new ImageTitleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_dynamic_topic_small is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMNEWSLANGUAGE: {
                    if ("layout/list_item_news_language_0".equals(tag)) {
                        // list_item_news_language builds LanguageItemBinding.
                        return new LanguageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_news_language is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMRECENTSEARCH: {
                    if ("layout/list_item_recent_search_0".equals(tag)) {
                        // list_item_recent_search builds SearchItemBindingImpl.
                        return new SearchItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_recent_search is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSAVED: {
                    if ("layout/list_item_saved_0".equals(tag)) {
                        return new SavedListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_saved is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSETTINGS: {
                    if ("layout/list_item_settings_0".equals(tag)) {
                        // list_item_settings builds SwitchItemBindingImpl.
                        return new SwitchItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSTORY: {
                    if ("layout/list_item_story_0".equals(tag)) {
                        return new StoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_story is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMWORDPRESSNEWS: {
                    if ("layout/list_item_wordpress_news_0".equals(tag)) {
                        // The binding here is the nested Impl class of WordPressNewsItemBinding,
                        // not the outer class. It is reached through the outer type's name.
                        return new WordPressNewsItemBinding.Impl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_wordpress_news is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMWORDPRESSNEWSOLD: {
                    if ("layout/list_item_wordpress_news_old_0".equals(tag)) {
                        // list_item_wordpress_news_old builds WpNewsListItemBinding, a class
                        // unrelated by name to the newer wordpress list item above.
                        return new WpNewsListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_wordpress_news_old is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMWORDPRESSNEWSSMALL: {
                    if ("layout/list_item_wordpress_news_small_0".equals(tag)) {
                        return new ListItemWordpressNewsSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_wordpress_news_small is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMYOUTUBE: {
                    if ("layout/list_item_youtube_0".equals(tag)) {
                        // list_item_youtube builds YoutubeVideoItemBindingImpl, and the playlists
                        // case below builds YoutubePlaylistItemBindingImpl.
                        return new YoutubeVideoItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_youtube is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMYOUTUBEPLAYLISTS: {
                    if ("layout/list_item_youtube_playlists_0".equals(tag)) {
                        return new YoutubePlaylistItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_youtube_playlists is invalid. Received: " + tag);
                }
                case  LAYOUT_SHIMMERWORDPRESSNEWS: {
                    if ("layout/shimmer_wordpress_news_0".equals(tag)) {
                        // shimmer_wordpress_news builds ShimmerNewsBinding, and the small shimmer
                        // case below builds ShimmerWordpressNewsSmallBindingImpl.
                        return new ShimmerNewsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_wordpress_news is invalid. Received: " + tag);
                }
                case  LAYOUT_SHIMMERWORDPRESSNEWSSMALL: {
                    if ("layout/shimmer_wordpress_news_small_0".equals(tag)) {
                        return new ShimmerWordpressNewsSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_wordpress_news_small is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDIVIDERLARGE: {
                    if ("layout/view_divider_large_0".equals(tag)) {
                        return new ViewDividerLargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_divider_large is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDIVIDERSMALL: {
                    if ("layout/view_divider_small_0".equals(tag)) {
                        return new ViewDividerSmallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_divider_small is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSEARCH: {
                    if ("layout/view_search_0".equals(tag)) {
                        // view_search is the last case. After it, control leaves the switch only
                        // when the constant matched no case.
                        return new ViewSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in layoutIds. Every known id either returns a binding or
        // throws inside the switch, because each of the 54 constants has a case.
        return null;
    }

    /**
     * Builds a binding for a layout whose content is split across several root views. The first
     * view stands in for the group when the tag is checked. In every case that does not throw,
     * this method returns null, so no layout in this module gets a binding through this path.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // This uses the same translation as the single-view method. Unknown ids give 0 and skip
        // the tag check altogether.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. Tags on the remaining views are not read
            // here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag throws, just as in the single-view
                // method.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown ids and for known ids whose first view is tagged.
        return null;
    }

    /**
     * Turns a view's tag string back into the layout resource id by looking it up in LayoutTagMap.
     * Returns 0 when the tag is null or is not one of this module's tags. For example,
     * "layout/fragment_home_0" yields R.layout.fragment_home.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The null check returns 0 early. Since no null key is ever stored in the map, a lookup
        // would also find nothing, so the result is the same either way.
        if (tag == null) {
            return 0;
        }
        // This first use of LayoutTagMap.layoutTags triggers the static initialiser of that nested
        // class. The map is therefore built only if a tag lookup actually happens.
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        // A missing tag gives a null Integer. Returning 0 in that case avoids a
        // NullPointerException from auto-unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a variable id for error messages. Only BR._all (0) is known in this build.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The holder class is initialised on the first call to convertBrIdToString, not when
     * DataBinderMapperImpl itself loads.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 1 matches the single put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Key 0 is the only entry, mapped to "_all". Every other id passed to
            // convertBrIdToString returns null.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the tag-to-layout map used by getLayoutId. It is public and static, so code outside
     * this class can read the map directly without going through the mapper.
     */
    public static final class LayoutTagMap {

        /**
         * Keys are root-view tag strings and values are layout resource ids. Each key matches the
         * string that getDataBinder compares against in the case for the same layout.
         */
        public static final HashMap<String, Integer> layoutTags;

        static {
            // With the default load factor of 0.75, an initial capacity of 54 is rounded up to 64
            // buckets with a resize threshold of 48. Inserting all 54 entries therefore triggers
            // one resize to 128 buckets during static initialisation. The map is read-only after
            // this block, although nothing here prevents outside code from writing to it.
            layoutTags = new HashMap<String, Integer>(54);
            // The tag strings here must match the literals in getDataBinder character for
            // character. If one side is changed and not the other, getLayoutId and getDataBinder
            // no longer agree about which tag belongs to which layout.
            layoutTags.put("layout/activity_main_0", R.layout.activity_main);
            layoutTags.put("layout/ad_placeholder_0", R.layout.ad_placeholder);
            layoutTags.put("layout/bottom_sheet_no_internet_0", R.layout.bottom_sheet_no_internet);
            layoutTags.put("layout/bottom_sheet_wordpress_detail_0", R.layout.bottom_sheet_wordpress_detail);
            layoutTags.put("layout/bottom_sheet_youtube_detail_0", R.layout.bottom_sheet_youtube_detail);
            layoutTags.put("layout/dialog_exit_0", R.layout.dialog_exit);
            layoutTags.put("layout/dialog_news_style_0", R.layout.dialog_news_style);
            layoutTags.put("layout/drawer_header_layout_0", R.layout.drawer_header_layout);
            layoutTags.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
            layoutTags.put("layout/fragment_dynamic_nav_0", R.layout.fragment_dynamic_nav);
            layoutTags.put("layout/fragment_home_0", R.layout.fragment_home);
            layoutTags.put("layout/fragment_intent_0", R.layout.fragment_intent);
            layoutTags.put("layout/fragment_news_language_0", R.layout.fragment_news_language);
            layoutTags.put("layout/fragment_others_0", R.layout.fragment_others);
            layoutTags.put("layout/fragment_saved_0", R.layout.fragment_saved);
            layoutTags.put("layout/fragment_search_0", R.layout.fragment_search);
            layoutTags.put("layout/fragment_settings_0", R.layout.fragment_settings);
            layoutTags.put("layout/fragment_splash_0", R.layout.fragment_splash);
            layoutTags.put("layout/fragment_story_0", R.layout.fragment_story);
            layoutTags.put("layout/fragment_topics_0", R.layout.fragment_topics);
            layoutTags.put("layout/fragment_web_view_urls_0", R.layout.fragment_web_view_urls);
            layoutTags.put("layout/fragment_webview_0", R.layout.fragment_webview);
            layoutTags.put("layout/fragment_wordpress_0", R.layout.fragment_wordpress);
            layoutTags.put("layout/fragment_wordpress_detail_0", R.layout.fragment_wordpress_detail);
            layoutTags.put("layout/fragment_youtube_0", R.layout.fragment_youtube);
            layoutTags.put("layout/fragment_youtube_detail_0", R.layout.fragment_youtube_detail);
            // The nav and topic list-item tags follow the same order as their entries in
            // layoutIds. Since HashMap lookups do not depend on insertion order, the order only
            // makes the two tables easier to compare.
            layoutTags.put("layout/list_item_dynamic_nav_cloud_0", R.layout.list_item_dynamic_nav_cloud);
            layoutTags.put("layout/list_item_dynamic_nav_grid_round_0", R.layout.list_item_dynamic_nav_grid_round);
            layoutTags.put("layout/list_item_dynamic_nav_hz_large_0", R.layout.list_item_dynamic_nav_hz_large);
            layoutTags.put("layout/list_item_dynamic_nav_hz_small_0", R.layout.list_item_dynamic_nav_hz_small);
            layoutTags.put("layout/list_item_dynamic_nav_large_0", R.layout.list_item_dynamic_nav_large);
            layoutTags.put("layout/list_item_dynamic_nav_small_0", R.layout.list_item_dynamic_nav_small);
            layoutTags.put("layout/list_item_dynamic_section_0", R.layout.list_item_dynamic_section);
            layoutTags.put("layout/list_item_dynamic_topic_cloud_0", R.layout.list_item_dynamic_topic_cloud);
            layoutTags.put("layout/list_item_dynamic_topic_grid_round_0", R.layout.list_item_dynamic_topic_grid_round);
            layoutTags.put("layout/list_item_dynamic_topic_hz_large_0", R.layout.list_item_dynamic_topic_hz_large);
            layoutTags.put("layout/list_item_dynamic_topic_hz_small_0", R.layout.list_item_dynamic_topic_hz_small);
            layoutTags.put("layout/list_item_dynamic_topic_large_0", R.layout.list_item_dynamic_topic_large);
            layoutTags.put("layout/list_item_dynamic_topic_small_0", R.layout.list_item_dynamic_topic_small);
            layoutTags.put("layout/list_item_news_language_0", R.layout.list_item_news_language);
            layoutTags.put("layout/list_item_recent_search_0", R.layout.list_item_recent_search);
            layoutTags.put("layout/list_item_saved_0", R.layout.list_item_saved);
            layoutTags.put("layout/list_item_settings_0", R.layout.list_item_settings);
            layoutTags.put("layout/list_item_story_0", R.layout.list_item_story);
            layoutTags.put("layout/list_item_wordpress_news_0", R.layout.list_item_wordpress_news);
            layoutTags.put("layout/list_item_wordpress_news_old_0", R.layout.list_item_wordpress_news_old);
            layoutTags.put("layout/list_item_wordpress_news_small_0", R.layout.list_item_wordpress_news_small);
            layoutTags.put("layout/list_item_youtube_0", R.layout.list_item_youtube);
            layoutTags.put("layout/list_item_youtube_playlists_0", R.layout.list_item_youtube_playlists);
            layoutTags.put("layout/shimmer_wordpress_news_0", R.layout.shimmer_wordpress_news);
            layoutTags.put("layout/shimmer_wordpress_news_small_0", R.layout.shimmer_wordpress_news_small);
            layoutTags.put("layout/view_divider_large_0", R.layout.view_divider_large);
            layoutTags.put("layout/view_divider_small_0", R.layout.view_divider_small);
            // view_search is the last entry. After this block, the map holds one tag per layout
            // that has a put in layoutIds.
            layoutTags.put("layout/view_search_0", R.layout.view_search);
        }
    }
}
