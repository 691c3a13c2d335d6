/*
 * Toggles the visibility of the search view's C view on every text change, based only on whether
 * the new text is empty.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.search.SearchView;

/** Shows the search view's clear button only while there is text. */
public final class SearchTextWatcher implements TextWatcher {

    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 0 is View.VISIBLE and 8 is View.GONE. Typing "a" shows the view, and clearing the field
        // removes it from the layout entirely.
        this.searchView.C.setVisibility(charSequence.length() > 0 ? 0 : 8);
    }
}
