/*
 * Rewrites links on the config host to point at another server, named by a JVM system property.
 * When that property is absent, every link is returned unchanged.
 */
package com.ellevo.urdu.helper.retrofit

/** The host of the config server, whose pages the app's *_link strings name. */
private const val CONFIG_HOST = "https://config.example/"

/**
 * A page link of the app's own on the config server's host, loaded from the server that the
 * urdu.configUrl setting names (its web/ folder) when that setting is given; any other link as it is.
 */
fun configLink(link: String): String {
    val server = System.getProperty("urdu.configUrl") ?: return link
    // The property value is joined with no separator, so it must end with its own slash.
    return if (link.startsWith(CONFIG_HOST)) server + "web/" + link.removePrefix(CONFIG_HOST) else link
}
