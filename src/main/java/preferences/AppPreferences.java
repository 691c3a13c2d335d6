/*
 * Wraps one private SharedPreferences file behind many aliases. The three SharedPreferences fields
 * are one object, several key fields hold the same string, and many getters and setters delegate
 * to one another. Every setter ends in putString, which writes with apply, so the new value is
 * visible to reads at once while the disk write happens later. String getters return null for a
 * missing key, and the one boolean getter defaults to true.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, kept in one SharedPreferences file. Several key names below stand for
 * one stored value, so a value written under one name is read under the others.
 */
public final class AppPreferences {

    public final SharedPreferences sharedPreferences;
    /**
     * preferences and prefs are set to the sharedPreferences instance in the constructor, so all
     * three names reach the same file.
     */
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    // The settings JSON fetched by the splash screen.
    public final String SETTINGS = "settings_json";

    // The language JSON sections: bottom navigation, drawer navigation and topics.
    public final String BOTTOM_NAVIGATION = "bottom_navigation_json";
    /**
     * Both fields hold the same string as BOTTOM_NAVIGATION, so reads through any of the three
     * names see one value.
     */
    public final String navigationKey = BOTTOM_NAVIGATION;
    public final String bottomNavSettingsKey = BOTTOM_NAVIGATION;

    public final String DRAWER_NAVIGATION = "drawer_navigation_json";
    /**
     * Both fields hold DRAWER_NAVIGATION's string, so they address the same stored entry.
     */
    public final String navigationKeyAlt = DRAWER_NAVIGATION;
    public final String drawerNavSettingsKey = DRAWER_NAVIGATION;

    public final String TOPIC_NAVIGATION = "topic_navigation_json";

    // The chosen news language, stored as the Language JSON.
    public final String newsLanguageKey = "news_language";
    /**
     * Same key as newsLanguageKey, so the two names address one stored language.
     */
    public final String languageKey = newsLanguageKey;

    // The chosen topics as CustomTopicList JSON, or "reset" when they must be picked again.
    public final String customTopicsKey = "custom_topics_json";

    // 1 shows large news cards, 0 small ones.
    public final String newsStyleKey = "news_style";
    /**
     * layoutTypeKey and newsLayoutKey hold the news_style string, so all three names address one
     * stored style.
     */
    public final String layoutTypeKey = newsStyleKey;
    public final String newsLayoutKey = newsStyleKey;

    // LIGHT, DARK or SYSTEM.
    public final String themeKey = "theme_mode";

    // true keeps the app's own colours, false applies Material You colours.
    public final String defaultThemeKey = "default_theme";
    /**
     * materialYouKey holds the same default_theme string.
     */
    public final String materialYouKey = defaultThemeKey;

    // Set once the splash screen's Continue was pressed.
    public final String onBoardingShownKey = "on_boarding_shown";
    /**
     * launchedKey holds the same on_boarding_shown string.
     */
    public final String launchedKey = onBoardingShownKey;

    // The settings screen's Material You switch reads the same value.
    public final String materialYouSwitchKey = defaultThemeKey;

    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. Android hands out one cached SharedPreferences
        // per file name within a process, so separate AppPreferences objects share state.
        sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
        prefs = sharedPreferences;
    }

    private void putString(String name, String value) {
        // apply updates memory at once and writes to disk in the background without reporting
        // failure; a null value removes the key.
        sharedPreferences.edit().putString(name, value).apply();
    }

    public String getSettingsJson() {
        // Returns null while nothing is stored under settings_json.
        return sharedPreferences.getString(SETTINGS, null);
    }

    /**
     * getSettingJson and getSettingJsonCache both return getSettingsJson's value unchanged.
     */
    public String getSettingJson() {
        return getSettingsJson();
    }

    public String getSettingJsonCache() {
        return getSettingsJson();
    }

    public String getTopicsJson() {
        return sharedPreferences.getString(TOPIC_NAVIGATION, null);
    }

    // Its callers read the topics section of the language JSON.
    public String getLanguageJson() {
        return getTopicsJson();
    }

    public String getCustomTopicsJson() {
        return sharedPreferences.getString(customTopicsKey, null);
    }

    public void setCustomTopicsJson(String value) {
        putString(customTopicsKey, value);
    }

    public void saveCustomTopics(String value) {
        setCustomTopicsJson(value);
    }

    /**
     * Writes over the stored topic list itself, so the previous selection is gone once this is
     * called.
     */
    public void setResetFlag(String value) {
        setCustomTopicsJson(value);
    }

    public String getTempLanguage() {
        // Reads the news_language value that every language setter writes; it is null until one of
        // them is called.
        return sharedPreferences.getString(newsLanguageKey, null);
    }

    public String getSelectedLanguage() {
        return getTempLanguage();
    }

    /**
     * setAppLanguage, saveLanguage, setNewsLanguage and setSelectedLanguage all end here, so only
     * one language is ever stored.
     */
    public void setLanguage(String value) {
        putString(newsLanguageKey, value);
    }

    public void setAppLanguage(String value) {
        setLanguage(value);
    }

    public void saveLanguage(String value) {
        setLanguage(value);
    }

    public void setNewsLanguage(String value) {
        setLanguage(value);
    }

    public void setSelectedLanguage(String value) {
        setLanguage(value);
    }

    public String getTheme() {
        // Returns null when no theme has been saved; this class does not check the string against
        // the three modes.
        return sharedPreferences.getString(themeKey, null);
    }

    public void setTheme(String value) {
        putString(themeKey, value);
    }

    public String getThemeMode() {
        return getTheme();
    }

    public Boolean getSet_notification() {
        // Reads the boolean under default_theme through materialYouSwitchKey, giving true when the
        // key is absent, and boxes the result as a Boolean.
        return sharedPreferences.getBoolean(materialYouSwitchKey, true);
    }
}
