package listeners

import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail

/**
 * The YouTube item sheet's handler when the sheet is opened from the video detail screen.
 */
class YoutubeDetailListener(val fragment: FragmentYoutubeDetail) : YoutubeItemListener
