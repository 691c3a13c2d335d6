package app.clicks

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetailArgs
import com.ellevo.urdu.ui.fragments.onBoarding.topics.FragmentTopics
import listeners.WordpressItemListener
import topics.TopicsViewModel

// The members ClickListener reads, under the names it reads them by, each going to the screen's own.

/** The post sheet's post. */
internal val BottomSheetWordpressDetail.dataModel get() = newsItem

/** Reading the next post opens it as the list does. */
internal fun WordpressItemListener.readNext(wpItem: WPItem) = onItemClick(wpItem)

internal fun FragmentWordpressDetail.args() = navArgs
internal fun FragmentYoutubeDetail.args() = args
internal val FragmentYoutubeDetailArgs.youtubeVideoItem get() = videoItem
internal val FragmentYoutubeDetailArgs.youtubePlaylistItem get() = playlistItem

/** The topics screen keeps its chip selection in its view model. */
internal fun FragmentTopics.topicsViewModel() = fragmentViewModel
internal val TopicsViewModel.selectedTopics get() = selectedTopicsList

/** The JSON mapper the topic list is written with. */
internal fun DIComponent.gsonHelper() = jsonMapper

/** Full screen: the system bars and the bottom navigation go away, or come back. */
internal fun FragmentWebView.onFullScreenEvent(fullScreen: Boolean) {
    val host = activity as? MainActivity ?: return
    val controller = WindowCompat.getInsetsController(host.window, host.window.decorView)
    if (fullScreen) controller.hide(WindowInsetsCompat.Type.systemBars())
    else controller.show(WindowInsetsCompat.Type.systemBars())
    host.setBottomNavigationHidden(fullScreen)
}
