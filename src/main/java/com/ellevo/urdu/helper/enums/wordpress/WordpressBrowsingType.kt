package com.ellevo.urdu.helper.enums.wordpress

/**
 * Which list a WordPress screen shows; passed between screens as a navigation argument.
 */
enum class WordpressBrowsingType {
    NORMAL,
    WORDPRESS_NEWS,
    TOPIC_NEWS,
    AUTHOR_NEWS,
    RELATED_NEWS
}
