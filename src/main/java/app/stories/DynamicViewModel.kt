/*
 * fetchDynamicJSON starts the load for one tab's link in viewModelScope. handleDynamicResponse
 * maps the Retrofit response to an ApiResult and sets it on dynamicLiveData.
 */
package app.stories

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import com.ellevo.urdu.App
import com.ellevo.urdu.helper.AppLogger
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.dynamic.DynamicJSON
import com.ellevo.urdu.ui.fragments.home.dynamic.fetchDynamicJSON as loadDynamicJSON
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Holds the sections of one dynamic tab for FragmentDynamic.
 */
class DynamicViewModel(
    val diComponent: DIComponent,
    val context: App
) : AndroidViewModel(context) {

    val dynamicLiveData = MutableLiveData<ApiResult<DynamicJSON>>()

    /**
     * Runs in viewModelScope and is cancelled when the view model is cleared.
     */
    fun fetchDynamicJSON(link: String) = viewModelScope.launch { loadDynamicJSON(link) }

    /**
     * Assigns LiveData.value, so it must run on the main thread. A 2xx response with a body yields
     * Success. A 2xx with no body, such as a 204, yields Failure with code 2. Any other status,
     * for example 404, is logged and yields Failure with code 0.
     */
    fun handleDynamicResponse(response: Response<DynamicJSON>) {
        if (response.isSuccessful) {
            val dynamicJSON = response.body()
            if (dynamicJSON != null) {
                dynamicLiveData.value = ApiResult.Success(dynamicJSON)
            } else {
                dynamicLiveData.value = ApiResult.Failure("Failed to fetch response body", 2)
            }
        } else {
            AppLogger.logError(context, "fetchDynamicJSON", "updateLanguages", response.toString())
            dynamicLiveData.value = ApiResult.Failure("Response Failure: $response", 0)
        }
    }
}
