/*
 * Shows a bottom sheet of actions for one WordPress news item, which newInstance passes in through
 * the fragment arguments. onCreateDialog inflates the layout, reads the item under the
 * "argNewsItem" key, binds it, asks the saved store whether to mark the save action, and wires
 * each action view to either an inline lambda or a handler object built from this fragment and an
 * index. The like and dislike toggles change the item's counts in place, refresh the bound views
 * and report the change to itemListener. Several actions dismiss the sheet before they hand off.
 */
package com.ellevo.urdu.ui.bottomSheets

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.ellevo.urdu.helper.AppLogger
import androidx.databinding.DataBindingUtil
import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter
import app.binding.NewsDetailBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import listeners.WordpressItemListener
import app.clicks.ClickListener
import app.search.ClickDispatcher
import app.ui.clicks.ActionClickListener
import app.ui.clicks.OpenLinkClickListener
import app.ui.clicks.WordpressDetailClickListener
import app.ui.clicks.ReportOrCopyLinkClickListener
import app.ui.handlers.ClickActionListener

class BottomSheetWordpressDetail : BottomSheetDialogFragment() {
    var binding: NewsDetailBinding? = null
    private val globalContext by lazy { binding!!.root.context }
    /**
     * Holds the item read from the arguments in onCreateDialog. The toggles, the related and
     * author actions, and sendEmail read it through !!, so they rely on it already being set.
     */
    @JvmField var newsItem: WPItem? = null
    /**
     * Receives like, dislike, related and author events. Every call on it is null-safe, so with no
     * listener those actions only update the sheet or dismiss it.
     */
    @JvmField var itemListener: WordpressItemListener? = null
    private val diComponent by lazy { DIComponent() }

    /** Accessors for the Java click classes that read the fields through them. */
    fun getNewsItem(): WPItem? = newsItem
    fun getItemListener(): WordpressItemListener? = itemListener
    fun setItemListener(listener: WordpressItemListener?) {
        itemListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_wordpress_detail, null, false)
        val dialog = BottomSheetDialog(globalContext)
        dialog.setContentView(binding!!.root)
        arguments?.let {
            // From API 33 the typed getParcelable overload is used. Older releases use the untyped
            // call, which is marked deprecated.
            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argNewsItem", WPItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("argNewsItem")
            }

            // The fallback below is only built as a lambda and never invoked
            parcelable?.let { item ->
                newsItem = item
                binding!!.newsItem = item
                // The saved lookup uses the item id as a string. A true result only adds the fav
                // drawable, and a false result leaves saveNewsText unchanged.
                diComponent.roomViewModel.getSavedId(item.id.toString()) { isSaved ->
                    if (isSaved) {
                        binding!!.saveNewsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fav, 0, 0, 0)
                    }
                }
            } ?: {
                context?.let { ctx ->
                    Toast.makeText(ctx, ctx.resources.getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_LONG).show()
                }
                dismiss()
            }
        }
        // Each handler object gets this fragment and an index. The same class is bound with
        // different indices, for example ReportOrCopyLinkClickListener with 1 for copyLinkText and
        // 0 for reportText.
        binding!!.closeButton.setOnClickListener(WordpressDetailClickListener(this, 0))
        binding!!.likesText.setOnClickListener { toggleLike() }
        binding!!.dislikesText.setOnClickListener { toggleDislike() }
        binding!!.commentCountText.setOnClickListener(ActionClickListener(0, this))
        binding!!.sharesText.setOnClickListener(ClickDispatcher(this, 2))
        binding!!.saveNewsText.setOnClickListener(ClickActionListener(this, 3))
        // Dismisses first and then passes the item to the listener, if one is set.
        binding!!.relatedNewsText.setOnClickListener { dismiss(); itemListener?.onRelatedNewsClick(newsItem!!) }
        binding!!.authorNewsText.setOnClickListener { dismiss(); itemListener?.onAuthorNewsClick(newsItem!!) }
        binding!!.copyLinkText.setOnClickListener(ReportOrCopyLinkClickListener(this, 1))
        binding!!.browserText.setOnClickListener(OpenLinkClickListener(this, 1))
        binding!!.commentsText.setOnClickListener(ActionClickListener(0, this))
        binding!!.reportText.setOnClickListener(ReportOrCopyLinkClickListener(this, 0))
        binding!!.readNextText.setOnClickListener(ClickListener(2, this))

        return dialog
    }

    /**
     * Logs through AppLogger.logError and dismisses when itemListener or newsItem is null. It returns
     * nothing to its callers.
     */
    fun checkNullSafety() {
        if (itemListener == null || newsItem == null) {
            AppLogger.logError(globalContext, "BottomSheetWordpressDetail", "checkNullSafety", "is null")
            dismiss()
        }
    }

    fun toggleDislike() {
        checkNullSafety()
        // A like and a dislike cannot both be active
        if (newsItem!!.isLike) {
            toggleLike()
            newsItem!!.isLike = false
        }
        // A null my_unlikes skips the whole toggle, so isDisLike stays as it was and no callback
        // fires.
        newsItem!!.my_unlikes?.let { unlikes ->
            newsItem!!.isDisLike = !newsItem!!.isDisLike
            // Reassigning the binding variable refreshes the bound views with the new flag state.
            binding!!.newsItem = newsItem
            var likes = unlikes.toInt()
            if (newsItem!!.isDisLike) {
                likes++
            } else {
                likes--
            }
            newsItem!!.my_unlikes = likes.toString()
            DateBindingAdapter.setText(binding!!.dislikesText, likes.toString())
            itemListener?.onDislikeItem(newsItem!!)
        }
    }

    fun toggleLike() {
        checkNullSafety()
        // A like and a dislike cannot both be active
        if (newsItem!!.isDisLike) {
            toggleDislike()
            newsItem!!.isDisLike = false
        }
        newsItem!!.my_likes?.let { myLikes ->
            newsItem!!.isLike = !newsItem!!.isLike
            binding!!.newsItem = newsItem
            // The count is stored as a string, so it is parsed, moved by one, and written back
            // both to the item and to likesText. A null my_likes skips the toggle entirely.
            var likes = myLikes.toInt()
            if (newsItem!!.isLike) {
                likes++
            } else {
                likes--
            }
            newsItem!!.my_likes = likes.toString()
            DateBindingAdapter.setText(binding!!.likesText, likes.toString())
            itemListener?.onLikeItem(newsItem!!)
        }
    }

    companion object {

        /**
         * The key must match the one read in onCreateDialog. The item is put into the arguments
         * bundle, so the fragment can read it again when it is recreated.
         */
        fun newInstance(wpItem: WPItem): BottomSheetWordpressDetail {
            val fragment = BottomSheetWordpressDetail()
            val args = Bundle()
            args.putParcelable("argNewsItem", wpItem)
            fragment.arguments = args
            return fragment
        }
    }

    fun sendEmail() {
        // The sheet is closed before the mail intent is built. If no context is attached at that
        // point, the method returns without sending.
        dismiss()
        val item = newsItem!!
        val context = context ?: return
        // The body starts with blank lines, followed by the title, author name, author ID and
        // permalink, one per line.
        val body = "\n\n\nTitle: ${item.title}\nAuthor Name: ${item.author_name}\nAuthor ID: ${item.author}\nLink: ${item.my_permalink}\n"
        val intent = Intent(Intent.ACTION_SEND).apply {
            // The rfc822 MIME type asks for apps that handle mail messages. The recipient is the
            // app_email string and the subject is the app name.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(context.resources.getString(R.string.app_email)))
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, body)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            view?.let {
                Toast.makeText(it.context, "There are no email clients installed.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
