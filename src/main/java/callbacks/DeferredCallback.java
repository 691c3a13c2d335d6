/*
 * Serves as a TabLayoutMediator strategy whose behaviour is chosen by the int given at
 * construction. Only case 7 acts in onConfigureTab.
 */
package callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import telemetry.DelegateListener;

/**
 * Callback whose case id picks what it does with its target. Case 7 titles the tabs of the drawer's
 * home screen; its target must be the List<Tab> backing the tabs. Case 3 is registered on a deferred
 * value by AnalyticsBridge with the bridge as target.
 */
public final class DeferredCallback implements TabLayoutMediator.TabConfigurationStrategy {

    public final Object target;
    public final int caseId;

    public DeferredCallback(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Case 7 titles the tabs as telemetry.DelegateListener does for the start home screen.
        if (this.caseId == 7) {
            // A new DelegateListener is built around the same target on every call, so no state is
            // carried between tabs. Any case id other than 7 leaves the tab untouched.
            new DelegateListener(this.target).onConfigureTab(tab, position);
        }
    }
}
