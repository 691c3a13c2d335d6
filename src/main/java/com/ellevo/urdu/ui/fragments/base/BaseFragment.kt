/*
 * Gives data-bound fragments ready-made view models. All but one are fetched lazily through a
 * ViewModelProvider that uses this fragment as the store owner and a ViewModelFactory built from
 * diComponent and the App instance. Each is created on first access and then reused while the
 * fragment's view model store lives, which includes surviving configuration changes.
 * TopicsViewModel instead comes from the default viewModels() delegate.
 */
package com.ellevo.urdu.ui.fragments.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ellevo.urdu.App
import com.ellevo.urdu.ui.fragments.home.search.SearchViewModel
import com.ellevo.urdu.ui.fragments.home.wordpress.WordpressViewModel
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.WordpressDetailViewModel
import com.ellevo.urdu.ui.fragments.home.youtube.YoutubeViewModel
import com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage.LanguageViewModel
import com.ellevo.urdu.ui.fragments.onBoarding.splash.SplashViewModel
import app.stories.DynamicViewModel
import factory.ViewModelFactory
import topics.TopicsViewModel

open class BaseFragment<T: ViewDataBinding>(layoutResId: Int): BaseFragmentUltimate<T>(layoutResId){

    /**
     * viewModels() uses the default factory here, not ViewModelFactory, so this view model gets no
     * diComponent from this class.
     */
    val viewModel: TopicsViewModel by viewModels()

    /**
     * The as App cast throws ClassCastException if the activity's application is some other class,
     * and the error only surfaces on first access.
     */
    val splashViewModel: SplashViewModel by lazy { ViewModelProvider(this, ViewModelFactory(diComponent, globalActivity.application as App))[SplashViewModel::class.java]
    }

    val languageViewModel: LanguageViewModel by lazy { ViewModelProvider(this, ViewModelFactory(diComponent, globalActivity.application as App))[LanguageViewModel::class.java]
    }

    val wordpressViewModel: WordpressViewModel by lazy { ViewModelProvider(this, ViewModelFactory(diComponent, globalActivity.application as App))[WordpressViewModel::class.java]
    }

    val wordpressDetailViewModel: WordpressDetailViewModel by lazy { ViewModelProvider(this, ViewModelFactory(diComponent, globalActivity.application as App))[WordpressDetailViewModel::class.java]
    }

    private val youtubeViewModel: YoutubeViewModel by lazy { ViewModelProvider(this, ViewModelFactory(diComponent, globalActivity.application as App))[YoutubeViewModel::class.java]
    }

    val dynamicViewModel: DynamicViewModel by lazy { ViewModelProvider(this, ViewModelFactory(diComponent, globalActivity.application as App))[DynamicViewModel::class.java]
    }

    val searchViewModel: SearchViewModel by lazy { ViewModelProvider(this, ViewModelFactory(diComponent, globalActivity.application as App))[SearchViewModel::class.java]
    }

    /**
     * Returns the same instance as viewModel.
     */
    val fragmentViewModel get() = viewModel
}
