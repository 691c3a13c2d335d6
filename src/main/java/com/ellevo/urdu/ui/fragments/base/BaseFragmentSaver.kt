/*
 * Exposes the binding, context and activities that BaseFragmentConsistent supplies under property
 * names, and gives subclasses view models scoped to this fragment. Except topicsViewModel, which
 * uses the default viewModels() factory, each view model comes from a ViewModelProvider with a
 * ViewModelFactory built over diComponent and the host's App instance. Each lazy block reaches the
 * host activity, so the first read must happen while the fragment is attached.
 */
package com.ellevo.urdu.ui.fragments.base

import android.app.Activity
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ellevo.urdu.App
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.fragments.home.search.SearchViewModel
import com.ellevo.urdu.ui.fragments.home.wordpress.WordpressViewModel
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.WordpressDetailViewModel
import com.ellevo.urdu.ui.fragments.home.youtube.YoutubeViewModel
import com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage.LanguageViewModel
import com.ellevo.urdu.ui.fragments.onBoarding.splash.SplashViewModel
import factory.ViewModelFactory
import app.stories.DynamicViewModel
import topics.TopicsViewModel

abstract class BaseFragmentSaver<T : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseFragmentConsistent<T>(layoutResId) {

    /** Names the screens built on this class read, for BaseFragmentConsistent's getters. */
    @get:JvmName("bindingProperty")
    val binding: T get() = getBinding()
    val globalContext: Context get() = getAppContext()
    val globalActivity: Activity get() = getHostActivity()
    /**
     * The JVM getter is renamed because the default getter name, getMainActivity, would clash with
     * the inherited getMainActivity() that it calls.
     */
    @get:JvmName("mainActivityProperty")
    val mainActivity: MainActivity get() = getMainActivity()

    private val topicsViewModel: TopicsViewModel by viewModels()

    /**
     * The factory is built only on the first read. ViewModelProvider keeps the instance in this
     * fragment's ViewModelStore, so it outlives view recreation until the fragment itself is
     * destroyed.
     */
    val wordpressViewModel by lazy {
        // The cast requires the host application to be App; any other Application class throws
        // ClassCastException on first read.
        ViewModelProvider(
            this,
            ViewModelFactory(diComponent, globalActivity.application as App)
        )[WordpressViewModel::class.java]
    }
    val wordpressDetailViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(diComponent, globalActivity.application as App)
        )[WordpressDetailViewModel::class.java]
    }
    val youtubeViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(diComponent, globalActivity.application as App)
        )[YoutubeViewModel::class.java]
    }

    /**
     * This follows the same pattern as above. Each property builds its own factory, but all of
     * them share diComponent and the App instance.
     */
    val splashViewModel: SplashViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(diComponent, globalActivity.application as App)
        )[SplashViewModel::class.java]
    }
    private val languageViewModel: LanguageViewModel by lazy {
        val factory = ViewModelFactory(diComponent, globalActivity.application as App)
        ViewModelProvider(this, factory)[LanguageViewModel::class.java]
    }

    val dynamicViewModel: DynamicViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(diComponent, globalActivity.application as App)
        )[DynamicViewModel::class.java]
    }

    val searchViewModel: SearchViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(diComponent, globalActivity.application as App)
        )[SearchViewModel::class.java]
    }

}
