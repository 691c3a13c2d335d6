/*
 * Implements five unrelated callback interfaces around one untyped target, so an instance works
 * only for the interface that matches its target. The targets are a list of tabs for tab titles, a
 * TaskCompletionSource for forwarding a task's outcome, an AnalyticsBridge for breadcrumb
 * handlers, a RemoteConfigManager for a Boolean success value, and a FragmentSaved for its toolbar
 * menu. Any other method throws ClassCastException from its cast.
 */
package telemetry;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import com.ellevo.urdu.helper.utils.GeneralUtils;
import com.ellevo.urdu.ui.fragments.home.saved.FragmentSaved;

import java.util.List;

import saved.CancelClickListener;
import saved.ClearSavedClickListener;

/**
 * Shared callback; each callback method casts the wrapped target to the type it works on.
 */
public final class DelegateListener implements BreadcrumbSource, Continuation, OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {
    public final Object target;

    public DelegateListener(final Object target) {
        this.target = target;
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        final List<Tab> tempTabs = (List<Tab>)this.target;
        // position indexes the tab list directly, so the list needs at least as many entries as
        // the mediator creates tabs.
        tab.setText(tempTabs.get(position).getTitle());
    }

    @Override
    public final Object then(final Task task) {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.target;
        // A successful task passes on its result and a failed task passes on its exception. A
        // cancelled task with no exception leaves the source untouched, so the source's task is
        // not completed here.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        }
        else if (task.getException() != null) {
            taskCompletionSource.setException(task.getException());
        }
        // The continuation's own result is always null. The outcome is delivered only through the
        // completion source.
        return null;
    }

    @Override
    public void registerBreadcrumbHandler(final BreadcrumbHandler breadcrumbHandler) {
        final AnalyticsBridge analyticsBridge = (AnalyticsBridge)this.target;
        // Locking the bridge makes the sink check, the queue add and the registration one step for
        // other code synchronized on the same bridge.
        synchronized (analyticsBridge) {
            // A handler is queued only while the sink is still a DisabledBreadcrumbSource. It is passed
            // to the sink in either case.
            if (analyticsBridge.sink instanceof DisabledBreadcrumbSource) {
                analyticsBridge.pending.add(breadcrumbHandler);
            }
            analyticsBridge.sink.registerBreadcrumbHandler(breadcrumbHandler);
        }
    }

    @Override
    public final void onSuccess(final Object value) {
        final RemoteConfigManager remoteConfigManager = (RemoteConfigManager)this.target;
        RemoteConfigManager.a(remoteConfigManager, (Boolean)value);
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final FragmentSaved fragmentSaved = (FragmentSaved)this.target;
        int handled = 0;
        // Only the delete-all item is handled. Any other item returns false so another handler can
        // take it.
        if (menuItem.getItemId() == R.id.menu_item_delete_all) {
            // The title, the message and both button labels all come from
            // GeneralUtils.getLocalizedString with the fragment's global context.
            final MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(fragmentSaved.getGlobalContext());
            final String localizedString = GeneralUtils.getLocalizedString(fragmentSaved.getGlobalContext(), R.string.delete_all_title);
            alertDialogBuilder.setTitle(localizedString);
            alertDialogBuilder.setMessage(GeneralUtils.getLocalizedString(fragmentSaved.getGlobalContext(), R.string.delete_all_message));
            final String localizedString2 = GeneralUtils.getLocalizedString(fragmentSaved.getGlobalContext(), R.string.confirm);
            final ClearSavedClickListener onClickListener = new ClearSavedClickListener(fragmentSaved);
            alertDialogBuilder.setPositiveButton(localizedString2, onClickListener);
            final String localizedString3 = GeneralUtils.getLocalizedString(fragmentSaved.getGlobalContext(), R.string.cancel);
            final CancelClickListener onClickListener2 = new CancelClickListener();
            alertDialogBuilder.setNegativeButton(localizedString3, onClickListener2);
            alertDialogBuilder.create().show();
            // The click counts as consumed once the dialog is shown, whichever button the user
            // picks later.
            handled = 1;
        }
        return handled != 0;
    }
}
