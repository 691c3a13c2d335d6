/*
 * Converts between JSON text and the app's settings, language, navigation and topic models with
 * one shared Gson instance. The nullable model types all go through one private parse step, while
 * settings parsing calls Gson directly, and each alias method only forwards to its parse
 * counterpart. Only saving touches the injected preferences.
 */
package util

import com.ellevo.urdu.helper.models.retrofits.language.BottomNavigation
import com.ellevo.urdu.helper.models.retrofits.language.CustomTopicList
import com.ellevo.urdu.helper.models.retrofits.language.Topics
import com.ellevo.urdu.helper.models.retrofits.settings.Language
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPreferences

/**
 * Turns the stored JSON strings into the retrofit models. The nullable parsers return null for
 * an empty string or text that is not the expected JSON.
 */
class JsonMapper : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so only saving needs Koin started; the parsers never
     * read it.
     */
    private val dataStore: AppPreferences by inject()

    private val gson = GsonBuilder().create()

    private fun <T> parse(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            // Any JsonParseException, such as malformed text or an array where an object is
            // expected, becomes null. The text null also parses to null.
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * No empty check or catch here, so a JsonParseException from malformed text reaches the
     * caller.
     */
    fun parseSettings(json: String): SettingJSON = gson.fromJson(json, SettingJSON::class.java)

    fun fromJSON(json: String): SettingJSON = parseSettings(json)

    fun toSettingJSON(json: String): SettingJSON = parseSettings(json)

    fun parseLanguage(json: String?): Language? = parse(json, Language::class.java)

    fun toLanguageSettingsRetrofit(json: String?): Language? = parseLanguage(json)

    fun parseBottomNavigation(json: String?): BottomNavigation? =
        parse(json, BottomNavigation::class.java)

    fun toBottomNavigationRetrofit(json: String?): BottomNavigation? = parseBottomNavigation(json)

    fun parseTopics(json: String?): Topics? = parse(json, Topics::class.java)

    fun toTopics(json: String?): Topics? = parseTopics(json)

    fun parseCustomTopics(json: String?): CustomTopicList? = parse(json, CustomTopicList::class.java)

    fun toCustomTopicList(json: String?): CustomTopicList? = parseCustomTopics(json)

    // Stores the selection as the custom topics JSON.
    fun saveSelectedTopicsList(topicList: CustomTopicList?) {
        // Gson writes a null list as the text null, which parseCustomTopics reads back as null.
        dataStore.saveCustomTopics(gson.toJson(topicList))
    }
}
