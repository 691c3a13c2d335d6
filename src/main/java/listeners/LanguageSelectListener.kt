/*
 * The handler receives the chosen Language object itself rather than its position in the list.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.settings.Language

/** A tap on a news-language row. */
interface LanguageSelectListener {
    fun onLanguageSelected(language: Language)
}
