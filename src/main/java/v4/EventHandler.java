/*
 * Lets one object act both as a bottom navigation listener and as the starter that Play Core uses
 * to launch its update screen, with each callback casting target to the type it needs. Bottom bar
 * selections become NavController moves that always keep the start home screen at the base of the
 * stack. Update intents are handed to an Activity so their result returns there.
 */
package v4;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.managers.PegasusAppUpdateManager;
import com.ellevo.urdu.ui.activities.MainActivity;

/**
 * Shared callback; the case id picks what it does and what the target must be. Case 3 starts the
 * Play update flow's intent on the update manager's activity; case 4 handles bottom navigation
 * item selection on the MainActivity.
 */
public final class EventHandler implements NavigationBarView.OnItemSelectedListener, IntentSenderForResultStarter {

    public final Object target;
    public final int caseId;

    public EventHandler(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Case 4: the item id is the index of the item in the bottom navigation settings.
        MainActivity mainActivity = (MainActivity) this.target;
        NavController navController = mainActivity.getNavController();
        int tabNo = menuItem.getItemId();
        if (tabNo == MainActivity.defaultIndex) {
            // The first item is the start home screen, so it is shown by popping back to it.
            if (navController.getCurrentDestination() == null
                    || navController.getCurrentDestination().getId() != R.id.fragmentHome) {
                // With inclusive false, popBackStack drops every screen above fragmentHome and
                // keeps fragmentHome itself. If fragmentHome is not on the stack, it returns false
                // and nothing moves.
                navController.popBackStack(R.id.fragmentHome, false);
            }
        } else {
            // Other items open the drawer home with that item's tabs (navType 0 reads the bottom
            // navigation), replacing any screen above the start home screen.
            Bundle bundle = new Bundle();
            bundle.putInt("tabNo", tabNo);
            bundle.putInt("navType", 0);
            // Example: with the stack at Home, Drawer(tab 1), choosing tab 2 pops back to Home and
            // then pushes Drawer(tab 2), so drawer screens never pile up.
            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.fragmentHome, false).build();
            navController.navigate(R.id.fragmentHomeDrawer, bundle, navOptions);
        }
        // Returning true makes the bar show the item as selected, even when no navigation was
        // needed.
        return true;
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent,
                                                 int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        // Case 3: the Play update screen is started for a result on the update manager's activity.
        PegasusAppUpdateManager updateManager = (PegasusAppUpdateManager) this.target;
        Activity activity = updateManager.getActivity();
        // The result arrives in that activity's onActivityResult under requestCode; a
        // SendIntentException propagates to the caller.
        activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
