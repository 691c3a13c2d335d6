package com.ellevo.urdu.helper.retrofit

import app.api.ContentApi
import java.util.Objects
import ke.v_2
import okhttp3.logging.HttpLoggingInterceptor
import qf.w_2

object RetrofitInstance {

    /**
     * Every request through this client has its headers and full body logged at BODY level,
     * including large responses.
     */
    private val client: v_2 = run {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val builder = v_2.a_2()
        builder.c.add(logging)
        v_2(builder)
    }

    var baseUrl = ""
    /**
     * Each ContentApi is built on first access and then reused.
     */
    private val settingApi: Lazy<ContentApi> = lazy {
        val builder = w_2.a_2()
        builder.b("https://config.example/app/")
        builder.a(rf.a_2.c())
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.c().b(ContentApi::class.java)
    }
    /**
     * baseUrl is read only when languageApi is first accessed, so changing baseUrl after that has
     * no effect on it.
     */
    private val languageApi: Lazy<ContentApi> = lazy {
        val builder = w_2.a_2()
        builder.b(baseUrl)
        builder.a(rf.a_2.c())
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.c().b(ContentApi::class.java)
    }
    private val siteApi: Lazy<ContentApi> = lazy {
        val builder = w_2.a_2()
        builder.b("")
        builder.a(rf.a_2.c())
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.c().b(ContentApi::class.java)
    }

    private val youtubeApi: Lazy<ContentApi> = lazy {
        val builder = w_2.a_2()
        builder.b("https://www.googleapis.com/youtube/v3/")
        builder.a(rf.a_2.c())
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.c().b(ContentApi::class.java)
    }

    fun getYoutubeApi(): ContentApi{
        return youtubeApi.value
    }

}
