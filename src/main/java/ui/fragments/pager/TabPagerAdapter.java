/*
 * Feeds a ViewPager2 one page per Tab. It picks the fragment class from the tab's provider string
 * and stores the tab and its page position in that fragment's arguments. The page count is the
 * list size, and each page position is used as an index into the same list.
 */
package ui.fragments.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import com.ellevo.urdu.ui.fragments.home.dynamic.FragmentDynamic;
import com.ellevo.urdu.ui.fragments.home.intents.FragmentIntent;
import com.ellevo.urdu.ui.fragments.home.others.FragmentOthers;
import com.ellevo.urdu.ui.fragments.home.saved.FragmentSaved;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;
import com.ellevo.urdu.ui.fragments.home.wordpress.FragmentWordpress;
import com.ellevo.urdu.ui.fragments.home.youtube.FragmentYoutube;
import com.ellevo.urdu.ui.fragments.settings.FragmentSettings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * A pager position is an index into this list, both in createFragment and in getItemCount.
     */
    public final List<Tab> tabs;

    public TabPagerAdapter(Fragment fragment, List<Tab> tabList) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        this.tabs = tabList;
    }

    @Override
    public Fragment createFragment(int position) {
        // The provider may be null. Intrinsics.areEqual compares null safely, so a null provider
        // matches no branch and ends in the FragmentOthers case.
        String type = tabs.get(position).getProvider();
        if (Intrinsics.areEqual(type, "wordpress")) {
            // "wordpress" and "mynews" both lead to FragmentWordpress, built by its companion
            // factory from the tab and position.
            return FragmentWordpress.Companion.newInstance(tabs.get(position), position);
        } else if (Intrinsics.areEqual(type, "mynews")) {
            return FragmentWordpress.Companion.newInstance(tabs.get(position), position);
        } else if (Intrinsics.areEqual(type, "dynamic")) {
            FragmentDynamic.Companion companion = FragmentDynamic.Companion;
            Tab tab = tabs.get(position);
            // The getClass call has no effect other than failing if the companion is null.
            companion.getClass();
            Intrinsics.checkNotNullParameter(tab, "tab");
            FragmentDynamic fragment = new FragmentDynamic();
            Bundle args = new Bundle();
            args.putParcelable("argTab", tab);
            args.putInt("argPosition", position);
            // Arguments are attached before the fragment is returned, so the framework keeps them
            // when it recreates the fragment.
            fragment.setArguments(args);
            return fragment;
        } else if (Intrinsics.areEqual(type, "webview")) {
            FragmentWebView.Companion companion = FragmentWebView.Companion;
            Tab tab = tabs.get(position);
            companion.getClass();
            Intrinsics.checkNotNullParameter(tab, "tab");
            FragmentWebView fragment = new FragmentWebView();
            Bundle args = new Bundle();
            args.putParcelable("argTab", tab);
            args.putInt("argPosition", position);
            // "argTitle" is stored explicitly as null for web-view pages; dynamic pages get no
            // title key at all.
            args.putString("argTitle", null);
            fragment.setArguments(args);
            return fragment;
        } else if (Intrinsics.areEqual(type, "settings")) {
            // The settings page gets only its position, not the tab.
            FragmentSettings.Companion.getClass();
            FragmentSettings fragment = new FragmentSettings();
            Bundle args = new Bundle();
            args.putInt("argPosition", position);
            fragment.setArguments(args);
            return fragment;
        } else if (Intrinsics.areEqual(type, "youtube")) {
            FragmentYoutube.Companion companion = FragmentYoutube.Companion;
            Tab tab = tabs.get(position);
            companion.getClass();
            Intrinsics.checkNotNullParameter(tab, "tab");
            FragmentYoutube fragment = new FragmentYoutube();
            Bundle args = new Bundle();
            args.putParcelable("argTab", tab);
            args.putInt("argPosition", position);
            args.putString("argTitle", null);
            fragment.setArguments(args);
            return fragment;
        } else if (Intrinsics.areEqual(type, "intent")) {
            // Intent tabs get the same tab and position arguments as dynamic tabs, but no title.
            FragmentIntent.Companion companion = FragmentIntent.companion;
            Tab tab = tabs.get(position);
            companion.getClass();
            Intrinsics.checkNotNullParameter(tab, "tab");
            FragmentIntent fragment = new FragmentIntent();
            Bundle args = new Bundle();
            args.putParcelable("argTab", tab);
            args.putInt("argPosition", position);
            fragment.setArguments(args);
            return fragment;
        } else {
            // A "saved" page receives neither the tab nor the position, only a "title" argument
            // set to null.
            if (Intrinsics.areEqual(type, "saved")) {
                Bundle args = new Bundle();
                args.putString("title", null);
                Fragment fragment = new FragmentSaved();
                fragment.setArguments(args);
                return fragment;
            }
            // Any provider not matched above, including null or an unknown string, falls through
            // to FragmentOthers with the tab and position.
            FragmentOthers.Companion companion = FragmentOthers.companion;
            Tab tab = tabs.get(position);
            companion.getClass();
            Intrinsics.checkNotNullParameter(tab, "tab");
            FragmentOthers fragment = new FragmentOthers();
            Bundle args = new Bundle();
            args.putParcelable("argTab", tab);
            args.putInt("argPosition", position);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        // An empty tab list gives a pager with no pages.
        return tabs.size();
    }
}
