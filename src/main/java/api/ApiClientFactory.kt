/*
 * Builds and hands out ContentApi clients for the app's network calls. The settings and language
 * clients come from shared RetrofitInstance members. create and retro2JSON build a fresh Retrofit
 * for each call, which shares RetrofitInstance.client, uses Gson for bodies and delivers callbacks
 * on the main thread.
 */
package api

import android.os.Handler
import android.os.Looper
import app.api.ContentApi
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON
import com.ellevo.urdu.helper.retrofit.RetrofitInstance
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hands out ContentApi instances: the fixed settings and language APIs of RetrofitInstance, and one
 * built per call for a content site's base URL.
 */
class ApiClientFactory {

    /**
     * Suspends until the settings response arrives. An HTTP error status comes back as a
     * non-successful Response rather than as a thrown exception.
     */
    suspend fun getSettingApi(): Response<SettingJSON> = RetrofitInstance.settingApi.value.getSettingApi()

    /**
     * The language API reads RetrofitInstance.baseUrl, which the caller sets to baseUrl first.
     */
    fun getApi(baseUrl: String): ContentApi = RetrofitInstance.languageApi.value

    fun create(baseUrl: String): ContentApi = Companion.create(baseUrl)

    /**
     * Gives the same result as create: each call builds a new Retrofit and a new proxy for the
     * given URL.
     */
    fun retro2JSON(baseUrl: String): ContentApi = Companion.create(baseUrl)

    companion object {
        /**
         * baseUrl must end in '/', as Retrofit requires. Enqueued calls answer on the main thread,
         * as Retrofit does on a device (the story callbacks touch views).
         */
        fun create(baseUrl: String): ContentApi {
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.client(RetrofitInstance.client)
            builder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            return builder.build().create(ContentApi::class.java)
        }
    }
}
