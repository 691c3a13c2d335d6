/*
 * Test helpers shared by the Robolectric suites. Network addresses are fixed once per JVM through
 * system properties, so port must run before anything reads them, and later calls read the port
 * back instead of choosing a new one. The looper and preference helpers prepare what an activity
 * start depends on.
 */
package com.ellevo.urdu

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.activities.MainActivity
import com.google.gson.JsonParser
import java.io.File
import java.net.ServerSocket
import java.net.URI
import org.robolectric.Shadows.shadowOf

/** What the app's Robolectric tests share: the stand-in's one port for the run, the main looper, the fragments shown. */

/**
 * RetrofitInstance reads urdu.configUrl (and urdu.youtubeUrl) once per run, so every test keeps the first
 * port chosen; the content server stand-in serves both there.
 */
fun port(): Int = System.getProperty("urdu.configUrl")?.let { URI(it).port }
    ?: ServerSocket(0).use { it.localPort }.also {
        System.setProperty("urdu.configUrl", "http://127.0.0.1:$it/")
        System.setProperty("urdu.youtubeUrl", "http://127.0.0.1:$it/youtube/v3/")
    }

/** Runs the main looper (real time passing for the stand-in's answers) until [done], for 15 seconds at most. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    // Each pass pumps the main looper, then sleeps 20 ms so background threads can post their
    // results. A timeout fails nothing, so the caller's own asserts must catch it.
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every fragment of [fm], its children's included. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/**
 * False when the NavController has no current destination.
 */
fun MainActivity.at(id: Int) = navController.currentDestination?.id == id

/**
 * Stores what a first run in English stores (the stand-in's settings, the language, its navigation and topics,
 * [customTopics] picked), so the app starts at Home; [lang] edits the language JSON, [bottom] / [drawer] replace
 * its stored navigation.
 */
fun storeFirstRun(
    customTopics: String = "{\"topicList\":[]}",
    lang: (String) -> String = { it },
    bottom: String? = null,
    drawer: String? = null,
) {
    val store = DIComponent().dataStore
    val base = "http://127.0.0.1:${port()}/"
    // {{base}} is replaced in both files so every stored link points at the port chosen above.
    val settings = File("stubs/content/settings.json").readText().replace("{{base}}", base)
    val language = JsonParser.parseString(settings).asJsonObject.getAsJsonObject("app_settings")
        .getAsJsonObject("news_language").getAsJsonArray("languages")[1].toString()
    val en = JsonParser.parseString(lang(File("stubs/content/lang/en.json").readText().replace("{{base}}", base))).asJsonObject
    // commit writes synchronously, so the values are in place before the test builds an activity.
    store.preferences.edit()
        .putString(store.SETTINGS, settings)
        .putBoolean(store.launchedKey, true)
        .putString(store.languageKey, language)
        .putString(store.BOTTOM_NAVIGATION, bottom ?: en.get("bottom_navigation").toString())
        .putString(store.DRAWER_NAVIGATION, drawer ?: en.get("drawer_navigation").toString())
        .putString(store.TOPIC_NAVIGATION, en.get("topics").toString())
        .putString(store.customTopicsKey, customTopics)
        .commit()
}
