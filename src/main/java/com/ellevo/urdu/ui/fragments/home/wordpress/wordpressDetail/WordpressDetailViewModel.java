/*
 * Loads the detail content of one Wordpress post and publishes the outcome as an ApiResult through
 * a LiveData. fetchDetailContent starts the request in the view model's coroutine scope, and
 * handleDetailResponse turns a Retrofit response into Success or Failure.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail;

import com.ellevo.urdu.helper.AppLogger;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.ellevo.urdu.App;
import com.ellevo.urdu.helper.koin.DIComponent;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.detailContent.WPItemDetailContent;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.api.ApiResult;

import retrofit2.Response;

public final class WordpressDetailViewModel extends AndroidViewModel {
    public final DIComponent diComponent;
    public final App app;
    /**
     * Holds the latest result; written with postValue, so it can be set from a background
     * coroutine and observers see it on the main thread, possibly only the last of several quick
     * posts.
     */
    public final MutableLiveData<ApiResult<WPItemDetailContent>> detailContentLiveData;

    public WordpressDetailViewModel(DIComponent diComponent, App app) {
        super(app);
        this.diComponent = diComponent;
        this.app = app;
        this.detailContentLiveData = new MutableLiveData<>();
    }

    /**
     * Static helper taking the view model explicitly. A 2xx response with a body yields Success; a
     * 2xx with a null body yields Failure with code 2; any other status is logged and yields
     * Failure with code 0 and the response text.
     */
    public static final void handleDetailResponse(WordpressDetailViewModel viewModel, Response<WPItemDetailContent> response) {
        if (response.isSuccessful()) {
            WPItemDetailContent postContent = response.body();

            if (postContent != null) {
                viewModel.detailContentLiveData.postValue(new ApiResult.Success<>(postContent));
            } else {
                viewModel.detailContentLiveData.postValue(new ApiResult.Failure<>("Failed to fetch response body", 2));
            }
        } else {
            AppLogger.logError(
                    viewModel.app,
                    "fetchWordpressDetailContent",
                    "handleLanguageJSONResponse",
                    response.toString()
            );
            viewModel.detailContentLiveData.postValue(
                    new ApiResult.Failure<>("Response Failure : " + response, 0)
            );
        }
    }

    /**
     * The job is tied to viewModelScope, so it is cancelled when the view model is cleared; the
     * returned Job lets the caller cancel or join it sooner.
     */
    public final Job fetchDetailContent(WPItem wpItem, String completeUrl) {
        return BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchWordpressDetailContent(completeUrl, this, wpItem).invoke(continuation)
        );
    }
}
