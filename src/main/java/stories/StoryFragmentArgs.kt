/*
 * Rebuilds the stories screen's arguments from the bundle that SplashRoutes.DynamicToStories
 * writes. All three values are nullable, so missing keys yield nulls rather than errors.
 */
package stories

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON

/**
 * Arguments of the stories screen: its title, and either preloaded stories or the tab whose first
 * data entry they are fetched from.
 */
data class StoryFragmentArgs(
    val title: String? = null,
    val stories: StoryJSON? = null,
    val tab: Tab? = null
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            // The class loader is set so the app's own Parcelable classes can be unparcelled from
            // the bundle.
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            // storyJSON is read with the untyped get and a nullable cast, so a value of any other
            // type throws ClassCastException.
            return StoryFragmentArgs(
                bundle.getString("title"),
                bundle.get("storyJSON") as StoryJSON?,
                bundle.getParcelable("argTab")
            )
        }
    }
}
