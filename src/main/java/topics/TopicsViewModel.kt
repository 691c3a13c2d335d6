package topics

import androidx.lifecycle.ViewModel

/**
 * The fragments' default view model; it holds no state of its own.
 */
class TopicsViewModel : ViewModel()
