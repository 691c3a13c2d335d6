/*
 * Declares the app's HTTP endpoints for Retrofit, all relative to the base URL the client is built
 * with. Methods taking a Continuation are Kotlin suspend functions seen from Java: they return
 * Object and deliver the Response through the continuation. The two story methods instead return a
 * Call that the caller must execute or enqueue. The endpoints cover settings and language files, a
 * generic dynamic JSON path, YouTube search and playlist queries, and WordPress post lists, search
 * and detail lookups.
 */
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ContentApi {
    /*
    Dynamic
    * */
    @GET("{path}")
    Object getDynamicApi(
            @Path("path") String path,
            Continuation<? super Response<DynamicJSON>> continuation);

    /*
    All The Settings
    * */
    @GET("settings.json")
    Object getSettingApi(
            Continuation<? super Response<SettingJSON>> continuation);

    /**
     * The whole language file location is passed in as one path value.
     */
    @GET("{languageUrl}")
    Object getLanguageApi(
            @Path("languageUrl") String languageUrl,
            Continuation<? super Response<LanguageJSON>> continuation);

    /**
     * Uses the same "{path}" template as getDynamicApi, but returns a Call of StoryJSON and
     * takes no continuation.
     */
    @GET("{path}")
    Call<StoryJSON> getStoryApiCall(
            @Path("path") String path);

    /**
     * The same story request with the story link's own query parameters.
     */
    @GET("{path}")
    Call<StoryJSON> getStoryApiCall(
            @Path("path") String path,
            @QueryMap HashMap<String, String> queryParams);

    /*Youtube API's Calls ------------>
     * */
    @GET("search?key=YOUR_API_KEY&part=snippet,id&order=date&maxResults=20")
    Object getYoutubeChannelVideos(
            @Query("channelId") String channelId,
            @Query("pageToken") String pageNextToken,
            Continuation<? super Response<YoutubeChannelJSON>> continuation);

    @GET("search?key=YOUR_API_KEY&part=snippet,id&order=date&maxResults=20&eventType=live&type=video")
    Object getYoutubeLiveVideos(
            @Query("channelId") String channelId,
            @Query("pageToken") String pageNextToken,
            Continuation<? super Response<YoutubeChannelJSON>> continuation);

    /**
     * Searches by the q text instead of a channel id.
     */
    @GET("search?key=YOUR_API_KEY&part=snippet,id&order=date&maxResults=20")
    Object getYoutubeSearchVideos(
            @Query("q") String query,
            @Query("pageToken") String pageNextToken,
            Continuation<? super Response<YoutubeChannelJSON>> continuation);

    /**
     * Queries the playlistItems endpoint by playlistId and parses into YoutubePlayListJSON rather
     * than YoutubeChannelJSON.
     */
    @GET("playlistItems?key=YOUR_API_KEY&part=snippet,id&order=date&maxResults=20")
    Object getYoutubePlaylistVideos(
            @Query("playlistId") String playlistId,
            @Query("pageToken") String pageNextToken,
            Continuation<? super Response<YoutubePlayListJSON>> continuation);

    /*Wordpress API's Calls ------------>
     * */
    @GET("{path}")
    Object getWordpressApi(
            @Path("path") String path,
            @QueryMap HashMap<String, String> headers,
            @Query("page") int page,
            @Query("tags") String id,
            Continuation<? super Response<WPItemListJSON>> continuation);

    /**
     * Same request shape and result type as getWordpressApi; in both, the entries of the map named
     * headers are sent as query-string parameters, not HTTP headers.
     */
    @GET("{path}")
    Object getMyWordpressApi(
            @Path("path") String path,
            @QueryMap HashMap<String, String> headers,
            @Query("page") int page,
            @Query("tags") String id,
            Continuation<? super Response<WPItemListJSON>> continuation);

    /**
     * Filters by the numeric author id instead of tags.
     */
    @GET("{path}")
    Object getWordpressAuthorApi(@Path("path") String path,
            @QueryMap HashMap<String, String> headers,
            @Query("page") int page,
            @Query("author") int id,
            Continuation<? super Response<WPItemListJSON>> continuation);

    /**
     * Sends the query text as the search parameter, alongside the page number.
     */
    @GET("{path}")
    Object getSearchApi(@Path("path") String path,
            @QueryMap HashMap<String, String> headers,
            @Query("page") int page,
            @Query("search") String query,
            Continuation<? super Response<WPItemListJSON>> continuation);

    /**
     * Builds the URL from two path values, the list path and the post id, joined by a slash.
     */
    @GET("{path}/{postId}")
    Object getWordpressDetailContentApi(
            @Path("path") String path,
            @Path("postId") String postId,
            Continuation<? super Response<WPItemDetailContent>> continuation);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path on
     * the base URL; the Unit result means the response body is not read.
     */
    @POST("/MYAPP/get_data.php")
    Object updatePostMeta(@Body RequestBody body, Continuation<? super Unit> continuation);
}
