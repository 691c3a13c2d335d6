/*
 * A tap forwards the tapped view to the pair's listener; ClickableSpan's default drawing
 * underlines the text and colours it as a link.
 */
package spans

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable part of a text: the pair holds the phrase and the action run when it is tapped.
 */
class LinkSpan(private val link: Pair<String, View.OnClickListener>) : ClickableSpan() {

    override fun onClick(widget: View) {
        link.second.onClick(widget)
    }
}
