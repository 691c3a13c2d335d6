package listeners

/**
 * Handler a YouTube item sheet (BottomSheetYoutubeDetail) holds for the screen that opened it.
 */
interface YoutubeItemListener
