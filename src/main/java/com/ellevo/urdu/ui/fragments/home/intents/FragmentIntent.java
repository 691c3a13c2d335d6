/*
 * Hands the first URL in a tab's data to another app as a VIEW intent and then leaves the screen.
 * onCreate reads the Tab from the fragment arguments. onViewCreated starts the intent, logs any
 * failure, and pops the back stack to the home drawer.
 */
package com.ellevo.urdu.ui.fragments.home.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ellevo.urdu.helper.AppLogger;
import androidx.fragment.app.Fragment;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentIntent extends Fragment {

    /**
     * Stays null when there are no arguments or no Tab under "argTab". In that case onViewCreated
     * does nothing and the screen stays open.
     */
    public Tab tab;

    public static final Companion companion = new Companion(null);

    public FragmentIntent() {
        super(R.layout.fragment_intent);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String TAB = "argTab";
            // API 33 and higher use the typed getParcelable overload. Older versions use the
            // untyped one.
            tab = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? bundle.getParcelable(TAB, Tab.class) : bundle.getParcelable(TAB);
            bundle.getInt("argPosition", 0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        List<String> list;

        Tab currentTab = this.tab;
        // Only the first element is used. A null tab, a null list or an empty list skips both the
        // launch and the pop.
        if (currentTab != null && (list = currentTab.getData()) != null && !list.isEmpty()) {
            String url = list.get(0);
            if (url != null) {
                Context context = getContext();
                if (context != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Failures such as no app being able to handle the URI are caught. They
                        // are written to the app log and recorded as an exception, and the pop
                        // below still runs.
                        context.startActivity(intent);
                    } catch (Exception ex) {
                        AppLogger.logError(context, "openBrowser", "Context", String.valueOf(ex.getMessage()));

                        AppLogger.recordException("openBrowser", ex);
                    }
                }
                // The pop runs whenever the URL is non-null, even when there is no context or the
                // launch failed.
                FragmentExtensions.popFrom(this, R.id.fragmentHomeDrawer);
            }
        }
    }
}
