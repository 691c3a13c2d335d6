/*
 * Builds Retrofit implementations of ContentApi, each bound to its own base URL and all sharing
 * one logging OkHttpClient with a Gson converter. Each service is built lazily when its value is
 * first read and is then reused, so the URL it binds is the one current at that moment.
 */
package com.ellevo.urdu.helper.retrofit

import app.api.ContentApi
import java.util.Objects
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    val client: OkHttpClient = run {
        val logging = HttpLoggingInterceptor()
        // BODY logs request and response headers and bodies for every call made through any of
        // these services.
        logging.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(logging)
        builder.build()
    }

    /**
     * This is read only when languageApi is first resolved; assigning it afterwards does not
     * change a service that was already built.
     */
    var baseUrl = ""
    val settingApi: Lazy<ContentApi> = lazy {
        val builder = Retrofit.Builder()
        // A JVM system property, when set, replaces the default config URL; it is read once, at
        // first use.
        builder.baseUrl(System.getProperty("urdu.configUrl", "https://config.example/app/"))
        builder.addConverterFactory(GsonConverterFactory.create())
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        builder.build().create(ContentApi::class.java)
    }
    val languageApi: Lazy<ContentApi> = lazy {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.addConverterFactory(GsonConverterFactory.create())
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        builder.build().create(ContentApi::class.java)
    }
    private val siteApi: Lazy<ContentApi> = lazy {
        val builder = Retrofit.Builder()
        builder.baseUrl("")
        builder.addConverterFactory(GsonConverterFactory.create())
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        builder.build().create(ContentApi::class.java)
    }

    private val youtubeApi: Lazy<ContentApi> = lazy {
        val builder = Retrofit.Builder()
        // As with the config URL, a system property can replace this default, and it is read only
        // when the service is first built.
        builder.baseUrl(System.getProperty("urdu.youtubeUrl", "https://www.googleapis.com/youtube/v3/"))
        builder.addConverterFactory(GsonConverterFactory.create())
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        builder.build().create(ContentApi::class.java)
    }

    /**
     * The first call builds the YouTube service; later calls return the same instance.
     */
    fun getYoutubeApi(): ContentApi{
        return youtubeApi.value
    }

}
