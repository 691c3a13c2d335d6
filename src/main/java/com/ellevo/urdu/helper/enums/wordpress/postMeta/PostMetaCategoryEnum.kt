/*
 * The closed set of post counters that a client action can change.
 */
package com.ellevo.urdu.helper.enums.wordpress.postMeta

/**
 * The counter of a WordPress post that a user action changes on the server.
 */
enum class PostMetaCategoryEnum {
    LIKES,
    DISLIKE,
    VIEW,
    SHARE
}
