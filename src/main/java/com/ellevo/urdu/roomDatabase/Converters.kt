package com.ellevo.urdu.roomDatabase

import androidx.room.TypeConverter
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem
import com.google.gson.Gson

/**
 * Room type converters for the saved_table item columns: each item is stored as Gson JSON text.
 */
class Converters {

    @TypeConverter
    fun fromWpItem(item: WPItem?): String? = Gson().toJson(item)

    @TypeConverter
    fun toWpItem(json: String?): WPItem? = Gson().fromJson(json, WPItem::class.java)

    @TypeConverter
    fun fromYoutubeItem(item: YoutubeVideoItem?): String? = Gson().toJson(item)

    @TypeConverter
    fun toYoutubeItem(json: String?): YoutubeVideoItem? = Gson().fromJson(json, YoutubeVideoItem::class.java)

    @TypeConverter
    fun fromYoutubePlaylistItem(item: YoutubePlaylistItem?): String? = Gson().toJson(item)

    @TypeConverter
    fun toYoutubePlaylistItem(json: String?): YoutubePlaylistItem? = Gson().fromJson(json, YoutubePlaylistItem::class.java)
}
