/*
 * Shows one WordPress post from the navigation arguments and keeps its like, dislike, saved and
 * speech controls in step with the user. The passed item fills the binding and currentItem, and
 * the like and dislike methods change currentItem's flags and counts and report them through
 * wordpressViewModel. Full content arrives from wordpressDetailViewModel's live data as HTML,
 * which is shown as styled text and also kept as plain text in contentText for reading aloud.
 * Speech goes through the shared TextToSpeechHolder engine, so this screen starts and stops it and
 * switches the speech button between play and pause.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.ellevo.urdu.helper.AppLogger
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.api.ApiResult.Empty
import app.api.ApiResult.Failure
import app.api.ApiResult.Success
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.ads.manager.AdsDetailHelper
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum
import com.ellevo.urdu.helper.extensions.navigateToDirections
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.detailContent.WPItemDetailContent
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.ui.bottomSheets.BottomSheetNoInternet
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import app.binding.WordpressDetailBinding
import speech.TextToSpeechHolder
import speech.UtteranceListener
import ui.wordpressdetail.DetailClickListener
import ui.wordpressdetail.FragmentWordpressDetailArgs
import ui.wordpressdetail.YouTubeListener

class FragmentWordpressDetail :
    BaseFragment<WordpressDetailBinding>(R.layout.fragment_wordpress_detail) {
    /**
     * Arguments are read lazily from the fragment's arguments, and wpItem and completeUrl are used
     * throughout for display, fetching, saving and navigation.
     */
    val navArgs: FragmentWordpressDetailArgs by navArgs()
    /**
     * Public to Java as a plain field; it stays null until onViewCreated, and both like methods
     * return early while it is null.
     */
    @JvmField var currentItem: WPItem? = null
    /**
     * Plain text of the rendered post, set only on a successful load; speech falls back to the
     * title alone while it is null.
     */
    private var contentText: String? = null
    /**
     * Built on first use, which is the loadAd call in onViewCreated.
     */
    private val adsDetailHelper by lazy { AdsDetailHelper(globalContext) }


    override fun onDestroyView() {
        // TextToSpeechHolder outlives this view, so speech is stopped when the view is torn down.
        TextToSpeechHolder.tts?.stop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View) {
        // The callback gets true when this post id already has a saved row, and only then is the
        // filled favourite icon shown; on false the layout's default icon stays.
        diComponent.roomViewModel.getSavedId(navArgs.wpItem.id.toString(),{
            if(it){
                binding.favButton.setImageResource(R.drawable.ic_fav)
            }
        })
        // The like and dislike handlers change this reference, so its flags and counts are the
        // ones shown and sent on later taps.
        currentItem = navArgs.wpItem
        // These icons reflect the item as liked or disliked in the list or an earlier view.
        if (currentItem?.isLike == true) {
            binding.likeButton.setImageResource(R.drawable.ic_like_filled)
        } else {
            binding.likeButton.setImageResource(R.drawable.ic_like)
        }

        if (currentItem?.isDisLike == true) {
            binding.dislikeButton.setImageResource(R.drawable.ic_dislike_filled)
        } else {
            binding.dislikeButton.setImageResource(R.drawable.ic_dislike)
        }
        binding.item = navArgs.wpItem
        diComponent.roomViewModel.getSavedId(navArgs.wpItem.id.toString(),{
            if(it){
                binding.favButton.setImageResource(R.drawable.ic_fav)
            }
        })
        // The ad is requested for every post type, before the YouTube branch.
        adsDetailHelper.loadAd(AdType.wp_detail_page, binding.adContainer)
        // YouTube posts are shown in the embedded player instead of being read aloud
        if (!navArgs.wpItem.my_post_type.isNullOrEmpty() && navArgs.wpItem.my_post_type == "wpyt") {
            binding.speechButton.visibility = View.GONE
            binding.authorView.visibility = View.GONE
            binding.imageProgress.visibility = View.GONE
            binding.backButton.setColorFilter(Color.BLACK)
            binding.youtubePlayer.visibility = View.VISIBLE
            // The player follows this view's lifecycle to pause and release itself.
            viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayer)
            binding.youtubePlayer.addYouTubePlayerListener(YouTubeListener(this))
        }

        wordpressDetailViewModel.detailContentLiveData.observe(
            viewLifecycleOwner,
            Observer { result ->
                if (result is Empty<*>) {
                    // The binding is touched only while the fragment is attached, since a result
                    // can arrive as the view goes away.
                    if (isAdded) {
                        binding.contentProgress.visibility = View.VISIBLE
                    }
                } else if (result is Failure<*>) {
                    // A Failure with statusCode 1 counts as an error. It is logged and the
                    // no-internet sheet is shown, and dismissing the sheet fetches the content
                    // again.
                    if (result.statusCode == 1) {
                        AppLogger.logError(
                            globalContext,
                            "fetchContent",
                            "onErrorResponse",
                            result.message.toString()
                        )
                        val bottomSheetNoInternet =
                            BottomSheetNoInternet().also {
                                it.onDismissAction = {
                                    wordpressDetailViewModel.fetchDetailContent(
                                        navArgs.wpItem, navArgs.completeUrl
                                    )
                                }
                            }
                        bottomSheetNoInternet.show(
                            childFragmentManager, "dialog_no_internet"
                        )
                    } else binding.contentProgress.visibility = View.GONE
                } else if (result is Success<*>) {
                    binding.contentProgress.visibility = View.GONE
                    // A null value after the cast leaves the description and contentText
                    // unchanged, though the progress bar is already hidden.
                    val wpItemDetailContent = result.value as WPItemDetailContent?
                    if (wpItemDetailContent != null) {
                        // From API 24 the mode flag is passed; older versions only have the
                        // one-argument form, which gives the same legacy parsing.
                        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(wpItemDetailContent.content.rendered, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            Html.fromHtml(wpItemDetailContent.content.rendered)
                        }
                        contentText = spanned.toString()
                        // Links in the rendered HTML can be tapped only with this movement method
                        // set.
                        binding.description.movementMethod = LinkMovementMethod.getInstance()
                        binding.description.text = spanned
                    }
                }
            }
        )
        // The fetch starts after the observer is registered, so its Empty, Failure or Success
        // result reaches the handler above.
        wordpressDetailViewModel.fetchDetailContent(navArgs.wpItem, navArgs.completeUrl)
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Read more opens the post in the web view; author and related open the list screen.
        binding.readMoreButton.setOnClickListener {
            navigateToDirections(
                R.id.fragmentWordpressDetail,
                WordpressDetailFragmentDirections.ActionFragmentWordpressDetailToFragmentWebView(navArgs.completeUrl, navArgs.wpItem)
            )
        }
        binding.authorView.setOnClickListener {
            WordpressDetailItemActions(this).onAuthorNewsClick(navArgs.wpItem)
        }
        binding.relatedButton.setOnClickListener {
            WordpressDetailItemActions(this).onRelatedNewsClick(navArgs.wpItem)
        }
        binding.speechButton.setOnClickListener {
            onSpeechClick(this)

        }
        binding.likeButton.setOnClickListener {
            updateLikeState(true)
        }
        binding.dislikeButton.setOnClickListener {
            updateDislikeState(true)
        }
        binding.favButton.setOnClickListener{
            // Each tap inserts a new saved row for the post; the favourite icon is not changed
            // here.
            navArgs.wpItem?.let { saveItem(it) }
        }
        binding.shareButton.setOnClickListener {
            WordpressDetailItemActions(this).onShareItem(navArgs.wpItem)
        }
        binding.moreButton.setOnClickListener(DetailClickListener(this, 1))


    }

    /**
     * With toggle false the current flag is applied again without flipping, for example isDisLike
     * true with my_unlikes "4" gives "5". A non-numeric my_unlikes makes toInt throw.
     */
    fun updateDislikeState(toggle: Boolean) {
        if (currentItem == null) return
        // Only flips the flag when toggle is true. If my_unlikes is null, nothing else happens,
        // including the server update.
        if (toggle) currentItem?.isDisLike = !currentItem?.isDisLike!!

        // Worked case: my_unlikes "4" with isDisLike now true gives count 5 and "5" is stored; if
        // the flip made it false, count 4 becomes 3.
        currentItem!!.my_unlikes?.let { unlikes ->

            var count = unlikes.toInt()
            if (currentItem!!.isDisLike) count++ else count--
            wordpressViewModel.updatePostMetaCategory(currentItem!!, PostMetaCategoryEnum.DISLIKE)
            // Clearing the like flag does not lower my_likes; only the like icon is reset below,
            // and only when the post ends up disliked.
            currentItem!!.isLike = false
            currentItem!!.my_unlikes = count.toString()


            if (currentItem!!.isDisLike) {
                binding.dislikeButton.setImageResource(R.drawable.ic_dislike_filled)
                binding.likeButton.setImageResource(R.drawable.ic_like)
            } else {
                binding.dislikeButton.setImageResource(R.drawable.ic_dislike)
            }


        }
    }

    /**
     * Mirrors updateDislikeState with the like flag and my_likes; a null my_likes stops everything
     * after the flip, including the server update.
     */
    fun updateLikeState(toggle: Boolean) {
        if (currentItem == null) return
        if (toggle) currentItem?.isLike = !currentItem?.isLike!!

        currentItem!!.my_likes?.let { likes ->

            var count = likes.toInt()
            // Example: my_likes "10" with isLike now true gives "11"; un-liking gives "9".
            if (currentItem!!.isLike) count++ else count--
            wordpressViewModel.updatePostMetaCategory(currentItem!!, PostMetaCategoryEnum.LIKES)
            currentItem!!.isDisLike = false
            currentItem!!.my_likes = count.toString()

            if (currentItem!!.isLike) {
                binding.dislikeButton.setImageResource(R.drawable.ic_dislike)
                binding.likeButton.setImageResource(R.drawable.ic_like_filled)
            } else {
                binding.likeButton.setImageResource(R.drawable.ic_like)
            }
        }
    }

    fun saveItem(item: WPItem){
        // The row holds the id as a string, the current time in milliseconds, the type tag
        // "wpItem", the full post URL and the item.
        val newSavedTable = SavedTable(item.id.toString(),System.currentTimeMillis(),"wpItem",navArgs.completeUrl,item)
        diComponent.roomViewModel.insertSaved(newSavedTable)
    }

    /**
     * The fragment is passed in so the companion's static toggleSpeech can reach the same binding,
     * navArgs and contentText.
     */
    private fun onSpeechClick(
        fragmentWordpressDetail: FragmentWordpressDetail
    ) {
        // A second tap while the shared engine speaks stops it at once and puts the play icon
        // back.
        if (TextToSpeechHolder.tts?.isSpeaking == true) {
            fragmentWordpressDetail.binding.speechButton.setImageResource(R.drawable.ic_play)
            TextToSpeechHolder.tts?.stop()
        } else {
            fragmentWordpressDetail.binding.speechButton.setImageResource(R.drawable.ic_pause)
            val title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(fragmentWordpressDetail.navArgs.wpItem.title, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(fragmentWordpressDetail.navArgs.wpItem.title).toString()
            }
            // The title's HTML is removed and joined to the body with "..", so the title is read
            // first.
            val page = title + ".." + (fragmentWordpressDetail.contentText ?: "")
            var readOutPage: String? = page
            try {
                // The text is cut to five characters under the engine's input limit; with a limit
                // of 4000, the first 3995 characters are kept.
                readOutPage = page.substring(0, TextToSpeech.getMaxSpeechInputLength() - 5)
            } catch (e: StringIndexOutOfBoundsException) {
            }
            // The play icon comes back only when the utterance finished and the fragment is still
            // attached; a false value leaves the pause icon showing.
            val utteranceCompleter = { completed: Boolean ->
                if (fragmentWordpressDetail.isAdded)
                    if (completed) fragmentWordpressDetail.binding.speechButton.setImageResource(
                        R.drawable.ic_play
                    )
            }
            // QUEUE_FLUSH drops anything already queued on the shared engine, including speech
            // started from another screen.
            TextToSpeechHolder.tts?.speak(readOutPage, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED")
            // The listener is set after speak is called and replaces any earlier one on the shared
            // engine, so only this screen's button is reset.
            TextToSpeechHolder.tts?.setOnUtteranceProgressListener(UtteranceListener(utteranceCompleter))

        }
    }

    companion object {
        /** The speech button's action, for the Java click switch (app.search.ActionClickListener case 6). */
        @JvmStatic
        fun toggleSpeech(fragment: FragmentWordpressDetail) = fragment.onSpeechClick(fragment)
    }
}
