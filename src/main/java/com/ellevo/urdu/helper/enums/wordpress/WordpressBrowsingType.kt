/*
 * Four list modes for a WordPress screen. NORMAL is the same object as WORDPRESS_NEWS rather than
 * a fifth constant, so it compares equal to it.
 */
package com.ellevo.urdu.helper.enums.wordpress

/**
 * Which list a WordPress screen shows; passed between screens as a navigation argument.
 */
enum class WordpressBrowsingType {
    WORDPRESS_NEWS,
    TOPIC_NEWS,
    AUTHOR_NEWS,
    RELATED_NEWS;

    companion object {
        /** The plain list, the args' default (a home tab's list): the same case as WORDPRESS_NEWS. */
        @JvmField val NORMAL = WORDPRESS_NEWS
    }
}
