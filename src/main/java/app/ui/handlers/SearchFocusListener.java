/*
 * Whenever focus changes, sends the input's current focus state to updateFocusState, reading
 * isFocused() from the input instead of the hasFocus argument.
 */
package app.ui.handlers;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchInput input;

    public SearchFocusListener(SearchInput input) { this.input = input; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        input.updateFocusState(input.isFocused());
    }
}
