/*
 * The view model lives as long as its ViewModelStore owner, so the chip selection survives
 * configuration changes. The LiveData holds no value until it is first set.
 */
package topics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem

/**
 * The fragments' default view model. The topics screen keeps its chip selection here:
 * selectedTopicsList is edited in place, selectedTopicsLiveData gets a copy after each change.
 */
class TopicsViewModel : ViewModel() {
    /**
     * A plain mutable list that nothing observes; only the LiveData notifies observers.
     */
    val selectedTopicsList = mutableListOf<TopicItem>()
    val selectedTopicsLiveData = MutableLiveData<List<TopicItem>>()
}
