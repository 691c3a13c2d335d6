/*
 * Detail screen for one YouTube item passed in through navigation arguments. onViewCreated fills
 * the thumbnail, title, upload line and description from the item's snippet, asks roomViewModel
 * whether the item is already saved, and loads an ad into the container. It also wires the
 * handlers: the thumbnail navigates to the player with the item's video id, save toggles a saved
 * row, share opens a share sheet, and speech reads the description through the shared TextToSpeech
 * holder. The text links reuse the icon handlers, and onDestroyView stops any speech still
 * running.
 */
package com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail

import android.net.Uri
import android.speech.tts.TextToSpeech
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ellevo.urdu.R
import app.binding.YoutubeDetailBinding
import app.clicks.ClickListener
import com.ellevo.urdu.helper.adapters.binding.setRoundedImage
import com.ellevo.urdu.helper.ads.manager.AdsDetailHelper
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.utils.FlowUtils
import com.ellevo.urdu.helper.utils.TextUtils
import com.ellevo.urdu.helper.utils.getFormatDate
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import extensions.text
import speech.TextToSpeechHolder
import speech.UtteranceListener

/**
 * Shows either playlistItem or videoItem. If both are set, playlistItem wins; if neither is, the
 * views stay unfilled and every click does nothing.
 */
class FragmentYoutubeDetail : BaseFragment<YoutubeDetailBinding>(R.layout.fragment_youtube_detail) {

    private val navArgs: FragmentYoutubeDetailArgs by navArgs()
    /**
     * Public read of the delegated arguments; navArgs parses them once, on first access.
     */
    val args get() = navArgs

    /**
     * Lazy, so the helper is built from globalContext only when the ad is first requested in
     * onViewCreated.
     */
    private val adsDetailHelper by lazy { AdsDetailHelper(globalContext) }

    override fun onViewCreated(view: View) {

        binding.apply {

            when {
                args.playlistItem != null -> {
                    val item = args.playlistItem!!
                    // A missing publishedAt passes "" to the formatter, but a missing channelTitle
                    // is concatenated as the text "null", for example "Uploaded <date> by null".
                    val uploadedText = "Uploaded " + TextUtils.getFormatDate(item.snippet?.publishedAt ?: "") + " by " + item.snippet?.channelTitle
                    setRoundedImage(sivImageYoutubeDetail, item.snippet?.thumbnails?.medium?.url ?: "")
                    mtvTitleYoutubeDetail.text(item.snippet?.title ?: "")
                    uploadInfoText.text = uploadedText
                    mtvDescriptionYoutubeDetail.text = item.snippet?.description
                    // A null etag throws here. The callback only switches to ic_fav when the item
                    // is found, so an unsaved item keeps the drawable set in the layout.
                    diComponent.roomViewModel.getSavedId(item.etag!!) {
                        if (it) ivSaved.setImageResource(R.drawable.ic_fav)
                    }
                }
                args.videoItem != null -> {
                    val item = args.videoItem!!
                    // Same filling as the playlist branch, read from the video item's snippet.
                    val uploadedText = "Uploaded " + TextUtils.getFormatDate(item.snippet?.publishedAt ?: "") + " by " + item.snippet?.channelTitle
                    setRoundedImage(sivImageYoutubeDetail, item.snippet?.thumbnails?.medium?.url ?: "")
                    mtvTitleYoutubeDetail.text(item.snippet?.title ?: "")
                    uploadInfoText.text = uploadedText
                    mtvDescriptionYoutubeDetail.text = item.snippet?.description
                    diComponent.roomViewModel.getSavedId(item.etag!!) {
                        if (it) ivSaved.setImageResource(R.drawable.ic_fav)
                    }
                }
                else -> {}
            }

            // Requested whichever branch ran, including when neither argument is set.
            adsDetailHelper.loadAd(AdType.yt_detail_page, flAdContainerYoutubeDetail)

            tlYoutubeDetail.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            sivImageYoutubeDetail.setOnClickListener {
                when {
                    args.playlistItem != null -> {
                        val item = args.playlistItem!!
                        // Playlist items carry the video id under snippet.resourceId, while search
                        // results nest it under id; either being null throws.
                        val action = FragmentYoutubeDetailDirections.actionFragmentYoutubeDetailToYoutubePlayer(item.snippet!!.resourceId!!.videoId!!)
                        findNavController().navigate(action)
                    }
                    args.videoItem != null -> {
                        val item = args.videoItem!!
                        // A null id or videoId throws before navigation.
                        val action = FragmentYoutubeDetailDirections.actionFragmentYoutubeDetailToYoutubePlayer(item.id!!.videoId!!)
                        findNavController().navigate(action)
                    }
                    else -> {}
                }
            }

            ivSaved.setOnClickListener {
                when {
                    args.playlistItem != null -> {
                        // The etag is the save key and the whole item is stored in the row. The
                        // callback receives the drawable for the new state, so ic_fav means the
                        // item was just saved.
                        diComponent.roomViewModel.toggleSaveItem(SavedTable(args.playlistItem!!.etag!!, System.currentTimeMillis(), "youtubePlaylistItem", youtubePlaylistItem = args.playlistItem)) {
                            ivSaved.setImageResource(it)
                            if (it == R.drawable.ic_fav) {
                                // A null set_notification throws here, so the notification is
                                // shown only when the flag is true.
                                if (diComponent.dataStore.set_notification!!) {
                                    diComponent.contextManager.showNotification(getString(R.string.yt_item_saved_txt), getString(R.string.yt_item_saved_txt_msg))
                                }
                            }
                        }
                    }
                    args.videoItem != null -> {
                        // Same toggle as the playlist branch, but the row is tagged "youtubeItem"
                        // and the item is stored in the youtubeItem field.
                        diComponent.roomViewModel.toggleSaveItem(SavedTable(args.videoItem!!.etag!!, System.currentTimeMillis(), "youtubeItem", youtubeItem = args.videoItem)) {
                            ivSaved.setImageResource(it)
                            if (it == R.drawable.ic_fav) {
                                if (diComponent.dataStore.set_notification!!) {
                                    diComponent.contextManager.showNotification(getString(R.string.yt_item_saved_txt), getString(R.string.yt_item_saved_txt_msg))
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            ivShare.setOnClickListener {
                when {
                    args.playlistItem != null -> {
                        // Every link in the chain, down to title and description, is non-null
                        // asserted, so any missing snippet field throws instead of opening the
                        // sheet.
                        val thumbnailUri = Uri.parse(args.playlistItem!!.snippet!!.thumbnails!!.medium!!.url)
                        FlowUtils.openShareSheetImg(globalContext, args.playlistItem!!.snippet!!.title!!, args.playlistItem!!.snippet!!.description!!, thumbnailUri)
                    }
                    args.videoItem != null -> {
                        val thumbnailUri = Uri.parse(args.videoItem!!.snippet!!.thumbnails!!.medium!!.url)
                        FlowUtils.openShareSheetImg(globalContext, args.videoItem!!.snippet!!.title!!, args.videoItem!!.snippet!!.description!!, thumbnailUri)
                    }
                    else -> {}
                }
            }

            ivSpeech.setOnClickListener {
                // Acts as a toggle: a tap while speech is playing stops it, and a tap otherwise
                // starts reading.
                if (TextToSpeechHolder.textToSpeech?.isSpeaking == true) {
                    TextToSpeechHolder.textToSpeech?.stop()
                } else {
                    val onSpeechDone: ((Boolean) -> Unit) = {
                        if (it) {
                        }
                    }

                    // The trimmed description shown on screen is spoken; QUEUE_FLUSH drops
                    // anything queued before it, and the utterance id is the constant
                    // ACTION_TTS_QUEUE_PROCESSING_COMPLETED.
                    TextToSpeechHolder.textToSpeech?.speak(mtvDescriptionYoutubeDetail.text.trim().toString(), TextToSpeech.QUEUE_FLUSH, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)
                    // The listener is installed on the shared engine, so it replaces whatever
                    // listener another screen set.
                    TextToSpeechHolder.textToSpeech?.setOnUtteranceProgressListener(UtteranceListener(onSpeechDone))
                }
            }

            // performClick sends the link taps through the icon handlers, so the save and share
            // logic exists in one place each.
            linkSave.setOnClickListener { ivSaved.performClick() }
            linkShare.setOnClickListener { ivShare.performClick() }
            ivMore.setOnClickListener(ClickListener(8, this@FragmentYoutubeDetail))

        }
    }

    override fun onDestroyView() {
        // The engine lives in a shared holder and outlives this view, so speech is stopped here or
        // it would go on after the screen is gone.
        TextToSpeechHolder.textToSpeech?.stop()
        super.onDestroyView()
    }

}

// The image loader called with the view first, as this screen does.
private fun setRoundedImage(view: ShapeableImageView, url: String?) = view.setRoundedImage(url)
