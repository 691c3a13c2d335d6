/*
 * Supplies the home screen's toolbar menu and turns each selected item into a navigation step away
 * from the home destination. onCreateMenu rebuilds the menu from the toolbar resource, and
 * onMenuItemSelected dispatches on the item id to FragmentExtensions helpers, each given the host
 * fragment and R.id.fragmentHome. The search entry needs the stored language JSON parsed into
 * Topics so that its base URL can be passed on, and a toast is shown when that is not possible.
 */
package com.ellevo.urdu.ui.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.MenuProvider;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.language.Topics;

import navigation.SplashRoutes;

public final class HomeMenuProvider implements MenuProvider {

    /**
     * The host fragment serves as the navigation source, and it supplies the DI component and the
     * context used by the search branch.
     */
    public final FragmentHome fragment;

    public HomeMenuProvider(FragmentHome fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first means a repeated onCreateMenu call on the same menu does not add the
        // toolbar entries a second time.
        menu.clear();
        menuInflater.inflate(R.menu.menu_toolbar, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Every branch returns true, including unknown ids and the search failure path, so each
        // selection is reported as handled.
        switch (menuItem.getItemId()) {
            case R.id.fragmentSettings:
                HomeFragmentDirections.Companion companion = HomeFragmentDirections.Companion;
                companion.getClass();
                // Settings opens through SplashRoutes.ActionSettings constructed with 0, not
                // through a home-specific direction.
                FragmentExtensions.navigateToDirections(this.fragment, R.id.fragmentHome, new SplashRoutes.ActionSettings(0));
                return true;
            case R.id.dialogNewsStyle:
                FragmentExtensions.navigateToAction(this.fragment, R.id.fragmentHome, R.id.dialogNewsStyle);
                return true;
            case R.id.fragmentNewsLanguage:
                FragmentExtensions.navigateToAction(this.fragment, R.id.fragmentHome, R.id.action_global_fragmentNewsLanguage);
                return true;
            case R.id.fragmentSaved: {
                FragmentHome fragmentHome = this.fragment;
                Bundle bundle = new Bundle();
                // The saved-news screen receives its heading through the "title" argument.
                bundle.putString("title", "Saved News");
                FragmentExtensions.navigateToActionWithBundle(fragmentHome, R.id.fragmentHome, R.id.fragmentSaved, bundle);
                return true;
            }
            case R.id.fragmentSearch: {
                FragmentHome fragmentHome = this.fragment;
                Topics topics;
                String base_url;

                // A null language JSON and a parse that yields null Topics both skip the
                // navigation and reach the toast below.
                String jsonLanguage = fragmentHome.getDiComponent().getDataStore().getLanguageJson();
                if (jsonLanguage != null) {
                    topics = fragmentHome.getDiComponent().getJsonMapper().parseTopics(jsonLanguage);
                    if (topics != null) {
                        HomeFragmentDirections.Companion homeDirections = HomeFragmentDirections.Companion;
                        base_url = topics.getBase_url();

                        FragmentExtensions.navigateToDirections(fragmentHome, R.id.fragmentHome, homeDirections.actionFragmentHomeToFragmentSearch(base_url));
                        return true;
                    }
                }
                // When the fragment has no context, no toast is shown, but the item still counts
                // as handled.
                Context context = fragmentHome.getContext();
                if (context != null) {
                    int stringId = R.string.something_went_wrong_try_again_later;
                    Toast.makeText(context, context.getResources().getString(stringId), Toast.LENGTH_LONG).show();
                }
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
