package app.api;

import com.ellevo.urdu.helper.models.retrofits.dynamic.DynamicJSON;
import com.ellevo.urdu.helper.models.retrofits.language.LanguageJSON;
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON;
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItemListJSON;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.detailContent.WPItemDetailContent;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeChannelJSON;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlayListJSON;

import java.util.HashMap;

import ke.z_2;

import md.e;

import qf.u_2;

import rd.c_2;

import sf.f_2;
import sf.o_2;
import sf.s_2;
import sf.t_2;

/**
 * Every method except getStoryApiCall takes a trailing continuation argument and declares Object
 * as its return type.
 */
public interface ContentApi {
    /*
    Dynamic
    * */
    @f_2("{path}")
    Object getDynamicApi(
            @s_2("path") String path,
            c_2<? super u_2<DynamicJSON>> continuation);

    /*
    All The Settings
    * */
    @f_2("settings.json")
    Object getSettingApi(
            c_2<? super u_2<SettingJSON>> continuation);

    /**
     * The whole languageUrl string fills the template, so the caller supplies the full relative
     * path.
     */
    @f_2("{languageUrl}")
    Object getLanguageApi(
            @s_2("languageUrl") String languageUrl,
            c_2<? super u_2<LanguageJSON>> continuation);

    /**
     * Uses the same "{path}" template as getDynamicApi, but returns a qf.b_2 of StoryJSON and
     * takes no continuation.
     */
    @f_2("{path}")
    qf.b_2<StoryJSON> getStoryApiCall(
            @s_2("path") String path);

    /*Youtube API's Calls ------------>
     * */
    @f_2("search?key=YOUR_API_KEY&part=snippet,id&order=date&maxResults=20")
    Object getYoutubeChannelVideos(
            @t_2("channelId") String channelId,
            @t_2("pageToken") String pageNextToken,
            c_2<? super u_2<YoutubeChannelJSON>> continuation);

    /**
     * Uses the same fixed query as the channel search, plus eventType=live and type=video; only
     * channelId and pageToken vary per call.
     */
    @f_2("search?key=YOUR_API_KEY&part=snippet,id&order=date&maxResults=20&eventType=live&type=video")
    Object getYoutubeLiveVideos(
            @t_2("channelId") String channelId,
            @t_2("pageToken") String pageNextToken,
            c_2<? super u_2<YoutubeChannelJSON>> continuation);

    /**
     * Uses the same fixed query as the channel search, keyed by the q text instead of a channel
     * id.
     */
    @f_2("search?key=YOUR_API_KEY&part=snippet,id&order=date&maxResults=20")
    Object getYoutubeSearchVideos(
            @t_2("q") String query,
            @t_2("pageToken") String pageNextToken,
            c_2<? super u_2<YoutubeChannelJSON>> continuation);

    /**
     * Playlist items come back as YoutubePlayListJSON, not the YoutubeChannelJSON used by the
     * search calls.
     */
    @f_2("playlistItems?key=YOUR_API_KEY&part=snippet,id&order=date&maxResults=20")
    Object getYoutubePlaylistVideos(
            @t_2("playlistId") String playlistId,
            @t_2("pageToken") String pageNextToken,
            c_2<? super u_2<YoutubePlayListJSON>> continuation);

    /*Wordpress API's Calls ------------>
     * */
    @f_2("{path}")
    Object getWordpressApi(
            @s_2("path") String path,
            @sf.u_2 HashMap<String, String> headers,
            @t_2("page") int page,
            @t_2("tags") String id,
            c_2<? super u_2<WPItemListJSON>> continuation);

    /**
     * Declared identically to getWordpressApi; only the method name differs.
     */
    @f_2("{path}")
    Object getMyWordpressApi(
            @s_2("path") String path,
            @sf.u_2 HashMap<String, String> headers,
            @t_2("page") int page,
            @t_2("tags") String id,
            c_2<? super u_2<WPItemListJSON>> continuation);

    /**
     * Here the id parameter is an int sent under the name "author" rather than "tags".
     */
    @f_2("{path}")
    Object getWordpressAuthorApi(@s_2("path") String path,
            @sf.u_2 HashMap<String, String> headers,
            @t_2("page") int page,
            @t_2("author") int id,
            c_2<? super u_2<WPItemListJSON>> continuation);

    @f_2("{path}")
    Object getSearchApi(@s_2("path") String path,
            @sf.u_2 HashMap<String, String> headers,
            @t_2("page") int page,
            @t_2("search") String query,
            c_2<? super u_2<WPItemListJSON>> continuation);

    /**
     * The template puts '/' between path and postId, so path needs no trailing separator.
     */
    @f_2("{path}/{postId}")
    Object getWordpressDetailContentApi(
            @s_2("path") String path,
            @s_2("postId") String postId,
            c_2<? super u_2<WPItemDetailContent>> continuation);


    @o_2("/MYAPP/get_data.php")
    Object updatePostMeta(@sf.a_2 z_2 body, c_2<? super e> continuation);
}
