/*
 * Holds WordPress search results and publishes them as LiveData of ApiResult. fetchSearchJSON
 * passes the request to FetchSearchJsonKt. onSearchResponse merges each returned post into items
 * by id, replacing a match or appending a new post, so successive pages build up in one list. It
 * then posts a snapshot of that list. Post-meta updates are passed on to separate helper
 * functions.
 */
package com.ellevo.urdu.ui.fragments.home.search;

import com.ellevo.urdu.helper.AppLogger;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ellevo.urdu.App;
import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum;
import com.ellevo.urdu.helper.koin.DIComponent;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItemListJSON;

import app.api.ApiResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import retrofit2.Response;

public final class SearchViewModel extends AndroidViewModel {

    public final DIComponent diComponent;
    public final App app;

    /**
     * Values are set with postValue, so they can be delivered from a background thread.
     */
    public final MutableLiveData<ApiResult<List<WPItem>>> results;
    /**
     * The accumulated search list. The shown code only appends to it or replaces entries in it.
     */
    public final ArrayList<WPItem> items;

    public SearchViewModel(DIComponent diComponent, App application) {
        super(application);
        this.diComponent = diComponent;
        this.app = application;
        results = new MutableLiveData<>();
        items = new ArrayList<>();
    }

    public final void fetchSearchJSON(int page, String completeUrl, String query) {
        FetchSearchJsonKt.fetchSearchJSON(this, completeUrl, page, query);
    }

    public static final void onSearchResponse(SearchViewModel searchViewModel, Response<WPItemListJSON> response) {
        Unit unit;
        boolean isSuccessful = response.isSuccessful();
        final MutableLiveData<ApiResult<List<WPItem>>> liveData = searchViewModel.results;
        if (isSuccessful) {
            WPItemListJSON wpItemList = response.body();
            if (wpItemList != null) {
                // Each returned post is searched linearly by id in the current items. For example,
                // if items hold ids [5, 7] and the response holds [7, 9], then 7 is found at index
                // 1 and replaced, and 9 is appended, giving [5, 7, 9].
                for (WPItem wpItem : wpItemList) {
                    // A fresh copy is taken for each post, so posts appended earlier from the same
                    // response are matched too.
                    Iterator<WPItem> itemIterator = searchViewModel.getItemsCopy().iterator();
                    int index = 0;
                    while (true) {
                        if (!itemIterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        WPItem item = itemIterator.next();

                        final boolean matchResult = item.getId() == wpItem.getId();

                        if (matchResult) {
                            break;
                        }
                        index += 1;
                    }
                    if (index == -1 || index >= searchViewModel.getItemsCopy().size()) {
                        searchViewModel.items.add(wpItem);
                    } else {
                        searchViewModel.items.set(index, wpItem);
                    }
                }
                // A copy is posted so that observers do not see later changes made to items.
                liveData.postValue(new ApiResult.Success<>(searchViewModel.getItemsCopy()));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                // A successful response with a null body posts a Failure with code 2. A response
                // that is not successful posts code 0 along with the response text.
                liveData.postValue(new ApiResult.Failure<>("Failed to fetch response body", 2));
            }
        } else {
            String message = response.toString();
            AppLogger.logError(searchViewModel.app, "fetchWordpressJSON", "handleLanguageJSONResponse", message);
            liveData.postValue(new ApiResult.Failure<>("Response Failure: " + response, 0));
        }
    }

    public final void updatePostMetaCategory(WPItem wpItem, PostMetaCategoryEnum postMetaCategory) {
        UpdatePostMetaCategoryKt.updatePostMetaCategory(this, postMetaCategory, wpItem);
    }

    public static final void updatePostMeta(SearchViewModel searchViewModel, WPItem wpItem, String metaKey) {
        UpdatePostMetaKt.updatePostMeta(searchViewModel, wpItem, metaKey);
    }

    /**
     * CollectionsKt.toList builds a new read-only list from the current contents.
     */
    public final List<WPItem> getItemsCopy() {
        return CollectionsKt.toList(this.items);
    }
}
