/*
 * Supplies the home drawer fragment's toolbar menu and turns each selected item into navigation
 * from the fragmentHomeDrawer destination through the FragmentExtensions helpers. The search item
 * first needs a base URL taken from the language JSON in the fragment's data store. If that JSON
 * is absent or cannot be parsed into topics, a toast is shown instead. onMenuItemSelected returns
 * true for every id, known or not, so no selection is ever left for another handler.
 */
package app.home;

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
import com.ellevo.urdu.ui.fragments.home.FragmentHomeDrawer;

import drawer.DrawerFragmentDirections;
import navigation.SplashRoutes;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDrawerMenuProvider implements MenuProvider {

    /**
     * Serves as the navigation source and gives access to the DI component and the context.
     */
    public final FragmentHomeDrawer drawer;

    public HomeDrawerMenuProvider(FragmentHomeDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // onPrepareMenu and onMenuClosed are empty, so the inflated menu_toolbar items are never
        // changed after this.
        menuInflater.inflate(R.menu.menu_toolbar, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        FragmentHomeDrawer homeDrawer = this.drawer;
        switch (itemId) {
            // Here the menu id doubles as the action id passed to the navigation helper.
            case R.id.dialogNewsStyle: {
                FragmentExtensions.navigateToAction(homeDrawer, R.id.fragmentHomeDrawer, R.id.dialogNewsStyle);
                return true;
            }
            case R.id.fragmentSaved: {
                Bundle bundle = new Bundle();
                // Every navigation to the saved screen carries this fixed title string.
                bundle.putString("title", "Saved News");
                FragmentExtensions.navigateToActionWithBundle(homeDrawer, R.id.fragmentHomeDrawer, R.id.fragmentSaved, bundle);
                return true;
            }
            case R.id.fragmentSettings: {
                // The settings route is always built with the argument 0.
                FragmentExtensions.navigateToDirections(homeDrawer, R.id.fragmentHomeDrawer, new SplashRoutes.ActionSettings(0));
                return true;
            }
            case R.id.fragmentSearch: {
                // A null JSON string and a null parse result both fall through to the error toast
                // below.
                String languageJson = homeDrawer.getDiComponent().getDataStore().getLanguageJson();
                if (languageJson != null) {
                    Topics topics = homeDrawer.getDiComponent().getJsonMapper().parseTopics(languageJson);
                    if (topics != null) {
                        String baseUrl = topics.getBase_url();
                        // Throws if the parsed topics carry a null base URL.
                        Intrinsics.checkNotNullParameter(baseUrl, "completeUrl");
                        FragmentExtensions.navigateToDirections(homeDrawer, R.id.fragmentHomeDrawer, new DrawerFragmentDirections.SearchAction(baseUrl));
                        return true;
                    }
                }
                // When getContext() returns null, no toast is shown, but the item still counts as
                // handled.
                Context context = homeDrawer.getContext();
                if (context != null) {
                    Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_LONG).show();
                }
                return true;
            }
            case R.id.fragmentNewsLanguage: {
                FragmentExtensions.navigateToAction(homeDrawer, R.id.fragmentHomeDrawer, R.id.action_fragmentHomeDrawer_to_fragmentNewsLanguage);
                return true;
            }
        }
        // Ids that match no case are still reported as handled.
        return true;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
