/*
 * Pairs one screen's search field with its hide callback; hideSearch() just runs the callback that
 * the screen supplied.
 */
package app.ui.handlers;

import android.widget.EditText;

/**
 * A search screen's text field and the way that screen hides its search: what
 * ClickActionListener case 0 clears and hides.
 */
public final class SearchInput {
    public final EditText input;
    private final Runnable hide;

    public SearchInput(EditText input, Runnable hide) {
        this.input = input;
        this.hide = hide;
    }

    public void hideSearch() {
        hide.run();
    }
}
