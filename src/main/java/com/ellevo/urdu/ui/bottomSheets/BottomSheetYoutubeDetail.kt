/*
 * Shows a bottom sheet of actions for one YouTube video or playlist entry. onCreateDialog reads
 * both a video item and a playlist item from the arguments. For whichever of them is present, it
 * fills the date text and asks the saved store whether to mark the save action. It then wires the
 * close, save, browser, report and share actions. The browser and report handlers prefer videoItem
 * and fall back to playlistItem, so one of the two must be set for those actions to produce
 * anything.
 */
package com.ellevo.urdu.ui.bottomSheets

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.binding.BottomSheetYoutubeDetailBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem
import com.ellevo.urdu.helper.utils.TextUtils
import com.ellevo.urdu.helper.utils.formatDate
import listeners.YoutubeItemListener

class BottomSheetYoutubeDetail : BottomSheetDialogFragment() {
    private var binding: BottomSheetYoutubeDetailBinding? = null
    private val globalContext by lazy { binding!!.root.context }
    /**
     * Either field may be null. Both are filled only from the arguments in onCreateDialog.
     */
    @JvmField var videoItem: YoutubeVideoItem? = null
    @JvmField var playlistItem: YoutubePlaylistItem? = null
    var youtubeDetailListener: YoutubeItemListener? = null
    private val diComponent by lazy { DIComponent() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_youtube_detail, null, false)
        val dialog = BottomSheetDialog(globalContext)
        dialog.setContentView(binding!!.root)
        arguments?.let {
            // Both keys are always read. If both items are present, the playlist block runs after
            // the video block, so its date replaces the video's date and both saved lookups run.
            videoItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argYoutubeVideoItem", YoutubeVideoItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("argYoutubeVideoItem")
            }
            playlistItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argYoutubePlaylistItem", YoutubePlaylistItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("argYoutubePlaylistItem")
            }
            videoItem?.let { item ->
                binding!!.newsDateText.setText(TextUtils.formatDate(item.snippet!!.publishedAt))
                // The saved lookup is keyed by etag, not by id. A true result adds the fav
                // drawable, and a false result leaves saveNewsText unchanged.
                diComponent.roomViewModel.getSavedId(item.etag!!) { isSaved ->
                    if (isSaved) {
                        binding!!.saveNewsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fav, 0, 0, 0)
                    }
                }
            }
            playlistItem?.let { item ->
                binding!!.newsDateText.setText(TextUtils.formatDate(item.snippet!!.publishedAt))
                diComponent.roomViewModel.getSavedId(item.etag!!) { isSaved ->
                    if (isSaved) {
                        binding!!.saveNewsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fav, 0, 0, 0)
                    }
                }
            }
        }
        binding!!.closeButton.setOnClickListener { dismiss() }
        binding!!.saveNewsText.setOnClickListener { toggleSaved(binding!!.saveNewsText) }
        binding!!.browserText.setOnClickListener {
            try {
                // A video item supplies id.videoId; otherwise the playlist item's
                // snippet.resourceId.videoId is used. Any exception on the way, whether from a
                // null field or from no app handling the URL, is caught and the click does
                // nothing.
                val videoId = if (videoItem != null) videoItem!!.id!!.videoId else playlistItem!!.snippet!!.resourceId!!.videoId
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId")))
            } catch (e: Exception) {
            }
        }
        binding!!.reportText.setOnClickListener {
            // The body holds the chosen item's title and channel title. It is sent to app_email
            // with the fixed subject "Report Request".
            val body = if (videoItem != null)
                "\n\n\nTitle: ${videoItem!!.snippet!!.title}\nAuthor Name: ${videoItem!!.snippet!!.channelTitle}\n"
            else
                "\n\n\nTitle: ${playlistItem!!.snippet!!.title}\nAuthor Name: ${playlistItem!!.snippet!!.channelTitle}\n"
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.app_email)))
                putExtra(Intent.EXTRA_SUBJECT, "Report Request")
                putExtra(Intent.EXTRA_TEXT, body)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // The toast uses the clicked view's context.
                Toast.makeText(it.context, "There are no email clients installed.", Toast.LENGTH_LONG).show()
            }
        }
        binding!!.shareText.setOnClickListener { shareItem() }

        return dialog
    }

    companion object
}
