/*
 * Holds a titled section's DynamicJSONItem together with a reassignable, nullable StoryJSON and an
 * integer fail field.
 */
package com.ellevo.urdu.helper.models.retrofits.dynamic

import androidx.annotation.Keep
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON

@Keep
data class Dynamic(
    val title: String,
    val dynamicJSONItem: DynamicJSONItem,
    val dynamicSection:String,
    var storyJSON: StoryJSON? = null,
    var fail: Int = 0

)
