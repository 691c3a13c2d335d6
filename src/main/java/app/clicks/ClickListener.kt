/*
 * Dispatches clicks from several screens through one listener chosen by an integer action code.
 * onClick casts the held fragment to the type tied to that code. It then pauses a story, opens
 * settings, dismisses a sheet, exits, navigates or saves chosen topics. Some branches write
 * SessionState values that are shared outside this class.
 */
package app.clicks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import appdata.SessionState
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.news.storyview.StoryView
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.extensions.FragmentExtensions
import com.ellevo.urdu.helper.models.retrofits.language.CustomTopicList
import com.ellevo.urdu.ui.bottomSheets.BottomSheetNoInternet
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail
import com.ellevo.urdu.ui.bottomSheets.BottomSheetYoutubeDetail
import com.ellevo.urdu.ui.dialogs.DialogExit
import com.ellevo.urdu.ui.fragments.home.search.FragmentSearch
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView
import com.ellevo.urdu.ui.fragments.home.wordpress.FragmentWordpress
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.WordpressDetailDirections
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail
import com.ellevo.urdu.ui.fragments.onBoarding.topics.FragmentTopics
import listeners.YoutubeDetailListener

/**
 * Each action goes with one fragment type, and the cast for that action throws
 * ClassCastException if the fragment is of another type.
 */
class ClickListener(val action: Int, val fragment: Fragment) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {

            // Action 0 pauses story playback, and nothing happens when mediaStoryViewModel is
            // null.
            0 -> (fragment as StoryView).apply { mediaStoryViewModel?.pause() }
            1 -> (fragment as BottomSheetNoInternet).apply {
                // System settings open only while the sheet has a context.
                context?.also {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    startActivity(intent)
                }
            }

            2 -> (fragment as BottomSheetWordpressDetail).apply {
                // The sheet is dismissed synchronously, so it is already gone when the listener
                // handles the item.
                dismissNow()
                // newsItem must be set before this click, since !! throws on null.
                itemListener?.onItemClick(newsItem!!)
            }

            3 -> (fragment as DialogExit).apply {

                // Action 3 clears the dynamic position and the fetch-complete flag in SessionState
                // before the task ends.
                SessionState.dynamicPosition = null
                SessionState.youtubeFetchComplete = false
                // The binding root's context must be an Activity or this cast throws;
                // finishAndRemoveTask also removes the task from recents.
                val activity = bindingLazy.value.root.context as Activity
                activity.finishAndRemoveTask()

            }

            4 -> FragmentExtensions.navigateBack(R.id.fragmentSearch, fragment as FragmentSearch)
            // Action 5 only ever requests full-screen mode from here, never leaving it.
            5 -> (fragment as FragmentWebView).onFullScreenEvent(true)

            // Action 6 opens the topics screen through a global action, with no arguments and no
            // navigation options.
            6 -> (fragment as FragmentWordpress).findNavController().navigate(R.id.action_global_fragmentTopics, null, null)
            7 -> (fragment as FragmentWordpressDetail).apply {
                // Action 7 browses author news, reusing the item and the URL from this fragment's
                // nav arguments.
                FragmentExtensions.navigateNextFragment(
                    this,
                    R.id.fragmentWordpressDetail,
                    WordpressDetailDirections.ActionBrowse(
                        navArgs.wpItem,
                        WordpressBrowsingType.AUTHOR_NEWS,
                        navArgs.completeUrl
                    )
                )
            }

            8 -> (fragment as FragmentYoutubeDetail).apply {

                // detail keeps the outer fragment, because inside the sheet's apply block this
                // refers to the sheet.
                val detail = this
                val youtubeVideoItem = args.videoItem
                val youtubePlaylistItem = args.playlistItem

                BottomSheetYoutubeDetail()
                    .apply {
                        // The items go into the arguments bundle, which is kept when the sheet is
                        // recreated; the listener set below is a plain field and is not kept.
                        setArguments(Bundle().apply {
                            putParcelable("argYoutubeVideoItem", youtubeVideoItem)
                            putParcelable("argYoutubePlaylistItem", youtubePlaylistItem)
                        })
                        youtubeDetailListener = YoutubeDetailListener(detail)
                        // Showing the sheet in the child fragment manager ties it to the detail
                        // fragment's lifecycle.
                        show(detail.childFragmentManager, "dialog_bottom_sheet_youtube")
                    }

            }

            else -> (fragment as FragmentTopics).apply {

                binding.getStartedButton.isEnabled = false

                // Any action other than 0 to 8 lands in this branch. The next button is disabled
                // first, so it ignores further taps while the selection is saved as JSON.
                CustomTopicList(
                    fragmentViewModel.selectedTopicsList.toMutableList()
                ).also {

                    val preferences = diComponent.dataStore
                    // the JSON is built with a fresh Gson instance
                    preferences.saveCustomTopics(
                        GsonBuilder().create().toJson(it)
                    )

                }

                existingTopicList.also {

                    // An earlier list with a non-null topicList counts as an edit, which flags
                    // topicsChanged and goes back. A first pick goes on to the home screen.
                    if (it != null && it.topicList != null) {

                        SessionState.topicsChanged.value = true
                        FragmentExtensions.navigateBack(R.id.fragmentTopics, this)

                    } else {

                        FragmentExtensions.navigateWithAction(
                            this,
                            R.id.fragmentTopics,
                            R.id.action_fragmentTopics_to_fragmentHome
                        )

                    }

                }

            }

        }

    }

}
