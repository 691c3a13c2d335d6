/*
 * Shows a tab's title and data as plain text in a view-binding layout. onCreate reads the Tab from
 * the arguments, and onViewCreated writes the combined text into the binding's text view.
 */
package com.ellevo.urdu.ui.fragments.home.others;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.binding.FragmentOthersBinding;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import com.ellevo.urdu.ui.fragments.base.BaseFragment;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentOthers extends BaseFragment<FragmentOthersBinding> {

    /**
     * Remains null if the arguments are missing or hold no Tab.
     */
    public Tab tab;

    public static final Companion companion = new Companion(null);

    public FragmentOthers() {
        super(R.layout.fragment_others);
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
            // The parcelable is read the same way as in the intent fragment: the typed overload on
            // API 33 and higher, and the untyped one before that.
            tab = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? bundle.getParcelable(TAB, Tab.class) : bundle.getParcelable(TAB);
            bundle.getInt("argPosition", 0);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // String concatenation turns null parts into "null", so a missing tab shows "null \n\n
        // null". The data list prints by its toString; for example, title "News" with data [a, b]
        // gives "News \n\n [a, b]".
        String value = (this.tab != null ? this.tab.getTitle() : null) + " \n\n " + (this.tab != null ? this.tab.getData() : null);

        FragmentOthersBinding fragmentOthersBinding = getBinding();
        // The binding comes from BaseFragment, and this throws a NullPointerException if it is not
        // available yet.
        Objects.requireNonNull(fragmentOthersBinding);
        fragmentOthersBinding.textView.setText(value);

    }
}
