/*
 * Builds the settings sections once, at construction, as fixed lists of SettingsItem with titles
 * already resolved from the given Context.
 */
package dataprovider

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.ellevo.urdu.R
import models.SettingsItem

/**
 * The settings screen's option lists, one per section. Each id is the option number
 * FragmentSettings handles on a tap: 0 notifications, 1 clear data, 2 news style, 3 language,
 * 4 topics, 5 contact, 6 website, 7 rate, 8 share app, 9 about, 10 privacy, 11 terms,
 * 12 version, 13 feedback, 14 licences. Notifications has a switch showing whether the app may post
 * them; its tap reports the row position, 0, which also opens the notification settings.
 */
class DpSettings(private val context: Context) {

    /**
     * Only this row uses the five-argument constructor; its switch state is read from
     * NotificationManagerCompat when DpSettings is built, so a change made in system settings
     * shows only in a newly built instance.
     */
    val general: List<SettingsItem> = listOf(
        SettingsItem(0, context.getString(R.string.settings_notifications), R.drawable.ic_settings_notifications,
            true, NotificationManagerCompat.from(context).areNotificationsEnabled()),
        item(1, R.string.settings_clear_data, R.drawable.ic_settings_clear_data)
    )

    /**
     * Ids run on across sections with no repeats, so an id alone tells which option was tapped,
     * whichever list it came from.
     */
    val news: List<SettingsItem> = listOf(
        item(2, R.string.settings_news_style, R.drawable.ic_settings_news_style),
        item(3, R.string.settings_news_language, R.drawable.ic_settings_language),
        item(4, R.string.settings_topics, R.drawable.ic_settings_topics)
    )

    val connect: List<SettingsItem> = listOf(
        item(5, R.string.contact_us, R.drawable.ic_settings_contact),
        item(6, R.string.website, R.drawable.ic_settings_website),
        item(7, R.string.settings_rate_app, R.drawable.ic_settings_rate),
        item(8, R.string.settings_share_app, R.drawable.ic_settings_share)
    )

    val about: List<SettingsItem> = listOf(
        item(9, R.string.about_us, R.drawable.ic_settings_about),
        item(10, R.string.privacy_policy, R.drawable.ic_settings_privacy),
        item(11, R.string.terms_of_service, R.drawable.ic_settings_terms),
        item(12, R.string.settings_version, R.drawable.ic_settings_version),
        item(13, R.string.settings_feedback, R.drawable.ic_settings_feedback),
        item(14, R.string.open_source_licenses, R.drawable.ic_settings_licenses)
    )

    /**
     * Builds a row through the three-argument constructor, without the switch arguments; e.g.
     * item(7, ...) yields the rate row that FragmentSettings handles as option 7.
     */
    private fun item(id: Int, titleRes: Int, iconRes: Int) =
        SettingsItem(id, context.getString(titleRes), iconRes)
}
