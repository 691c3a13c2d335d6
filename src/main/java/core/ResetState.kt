/*
 * Holds process-wide flags and LiveData that screens read and write directly, several of them
 * reachable under two names that share one field.
 */
package core

import androidx.lifecycle.MutableLiveData
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem

/**
 * Flags shared by the whole process. They live as long as the process and start over with it.
 */
object ResetState {

    // Cleared together with initialized when the app is closed from Home or the topics screen.
    @JvmField
    var cache: Any? = null

    /**
     * Starts false in every new process; nothing in this object sets it, so it changes only
     * through its aliases or direct writes.
     */
    @JvmField
    var initialized: Boolean = false

    /**
     * pending and dynamicPosition both read and write cache, and active and youtubeFetchComplete
     * both read and write initialized, so setting any alias changes what the others return; e.g.
     * youtubeFetchComplete = false also makes active false.
     */
    var pending: Any?
        get() = cache
        set(value) {
            cache = value
        }

    var active: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    // The same two flags, under the names the exit dialog clears them by.
    var dynamicPosition: Any?
        get() = cache
        set(value) {
            cache = value
        }

    var youtubeFetchComplete: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    // Read from MainActivity's intent; when true, destroying MainActivity ends the process.
    @JvmField
    var clearMemory: Boolean = false

    // True while the settings screen is shown; the app-open ad is not shown then.
    @JvmField
    var isReset: Boolean = false

    @JvmField
    var isSplashShowing: Boolean = false

    // Set once Home has loaded its tabs and refetched the settings in this process.
    @JvmField
    var isTabsLoaded: Boolean = false

    // Set to true when Home must rebuild its content, e.g. after the news style changed.
    @JvmField
    val isReloadRequired: MutableLiveData<Boolean> = MutableLiveData()

    // The topics screen's name for the same signal: saved topics changed, Home reloads.
    val topicsChanged: MutableLiveData<Boolean>
        get() = isReloadRequired

    @JvmField
    var enabled: Boolean = false

    // The topic chip last clicked in a WordPress list.
    @JvmField
    var selectedItem: TopicItem? = null

    /**
     * selectedTopic reads and writes selectedItem, so both names always agree.
     */
    var selectedTopic: TopicItem?
        get() = selectedItem
        set(value) {
            selectedItem = value
        }
}
