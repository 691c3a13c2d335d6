/*
 * Gives ViewModelProvider one place that constructs the listed view models, passing most of them
 * the DI component and App it was built with; SplashViewModel takes neither. Each call builds a
 * new instance, and ViewModelProvider decides when to call it.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.stories.DynamicViewModel
import com.ellevo.urdu.App
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.fragments.home.search.SearchViewModel
import com.ellevo.urdu.ui.fragments.home.wordpress.WordpressViewModel
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.WordpressDetailViewModel
import com.ellevo.urdu.ui.fragments.home.youtube.YoutubeViewModel
import com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage.LanguageViewModel
import com.ellevo.urdu.ui.fragments.onBoarding.splash.SplashViewModel

/**
 * Builds the app's view models that need the DI component and the application.
 */
class ViewModelFactory(
    private val diComponent: DIComponent,
    private val app: App
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch builds the very class it matched; e.g. asking
     * for YoutubeViewModel gets a new YoutubeViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching is by exact class, so a subclass or any unlisted view model reaches the else
        // branch and throws.
        return when (modelClass) {
            SplashViewModel::class.java -> SplashViewModel()
            LanguageViewModel::class.java -> LanguageViewModel(diComponent, app)
            WordpressViewModel::class.java -> WordpressViewModel(diComponent, app)
            WordpressDetailViewModel::class.java -> WordpressDetailViewModel(diComponent, app)
            YoutubeViewModel::class.java -> YoutubeViewModel(diComponent, app)
            DynamicViewModel::class.java -> DynamicViewModel(diComponent, app)
            SearchViewModel::class.java -> SearchViewModel(diComponent, app)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
