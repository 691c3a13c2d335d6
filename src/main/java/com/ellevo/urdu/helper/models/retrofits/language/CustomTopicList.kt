/*
 * Holds a topic list that can be both mutated and reassigned.
 */
package com.ellevo.urdu.helper.models.retrofits.language

import androidx.annotation.Keep

@Keep
data class CustomTopicList(
    var topicList: MutableList<TopicItem>
)
