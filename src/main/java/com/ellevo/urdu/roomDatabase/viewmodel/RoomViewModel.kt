/*
 * Exposes the repository's saved and search flows to the UI as LiveData and forwards insert,
 * single delete and clear-all requests to the repository's DAO as fire-and-forget coroutines; the
 * saved-id check is the only call that answers, through a callback.
 */
package com.ellevo.urdu.roomDatabase.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.roomDatabase.tables.SearchTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.NewsRepository

class RoomViewModel(private val repository: NewsRepository) : ViewModel() {

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val savedItems = repository.savedFlow.asLiveData()
    val searchItems = repository.searchFlow.asLiveData()

    /**
     * Each write launches in viewModelScope, so it is cancelled if the ViewModel is cleared, and
     * callers get no completion signal.
     */
    fun deleteSaved(table: SavedTable) {
        viewModelScope.launch {
            repository.dao.deleteSaved(table)
        }
    }

    fun deleteSearch(table: SearchTable) {
        viewModelScope.launch {
            repository.dao.deleteSearch(table)
        }
    }

    fun getSavedId(id: String, onResult: (Boolean) -> Unit) {
        // This standalone IO scope is not tied to the ViewModel, so the lookup and callback still
        // run after it is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            // A count of 1 or more gives true; 0 gives false.
            val exists = repository.dao.countSavedById(id) > 0
            // The callback is delivered on the main thread
            withContext(Dispatchers.Main) {
                onResult(exists)
            }
        }
    }

    fun deleteAllSaved() {
        viewModelScope.launch {
            repository.dao.clearSaved()
        }
    }

    fun deleteAllSearch() {
        viewModelScope.launch {
            repository.dao.clearSearches()
        }
    }

    fun insertSaved(table: SavedTable) {
        viewModelScope.launch {
            repository.dao.insertSaved(table)
        }
    }

    fun insertSearch(table: SearchTable) {
        viewModelScope.launch {
            repository.dao.insertSearch(table)
        }
    }
}
