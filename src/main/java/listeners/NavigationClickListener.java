/*
 * Maps a toolbar navigation tap to a screen action chosen by an integer case fixed at
 * construction. The listener holds the fragment it acts on and reads it only when tapped. A case
 * other than 3 or 5 makes the tap do nothing.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.ui.activities.MainActivity;

/**
 * Toolbar navigation click of a home screen. Case 3 (FragmentHome) opens the main drawer; the
 * fragment must be hosted by MainActivity, or the cast throws. Case 5 (FragmentStory) pops back from
 * the stories screen.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final int caseId;

    /**
     * Nothing is checked here, so an unknown caseId shows up only as a tap with no effect.
     */
    public NavigationClickListener(Fragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseId == 3) {
            MainActivity mainActivity = (MainActivity) this.fragment.requireActivity();
            // The drawer layout and the panel to open both come from the activity's binding;
            // DrawerLayout.openDrawer throws if the given view is not one of its drawers.
            mainActivity.getBinding().drawerLayout.openDrawer(mainActivity.getBinding().nvContainerHome);
        } else if (this.caseId == 5) {
            FragmentExtensions.popFrom(this.fragment, R.id.fragmentStory);
        }
    }
}
