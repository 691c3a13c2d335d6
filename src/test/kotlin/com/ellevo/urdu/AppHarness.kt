package com.ellevo.urdu

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ellevo.urdu.ui.activities.MainActivity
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
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every fragment of [fm], its children's included. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

fun MainActivity.at(id: Int) = navController.currentDestination?.id == id
