package listeners

import com.ellevo.urdu.helper.models.retrofits.language.ItemXX
import com.ellevo.urdu.helper.models.retrofits.language.Tab

/** A tap on a topic item of a tab. */
interface ItemClickListener {
    fun onItemClick(itemXX: ItemXX, tab: Tab)
}
