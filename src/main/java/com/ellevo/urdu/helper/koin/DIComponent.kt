/*
 * Lets code outside Koin reach five app-wide dependencies through lazy properties, so each one is
 * looked up in the global Koin container only when first read.
 */
package com.ellevo.urdu.helper.koin

import api.ApiClientFactory
import com.ellevo.urdu.roomDatabase.viewmodel.RoomViewModel
import kotlin.LazyThreadSafetyMode
import manager.ContextManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPreferences
import util.JsonMapper

class DIComponent : KoinComponent {
    /**
     * SYNCHRONIZED makes concurrent first reads resolve once per instance, and Koin must already
     * be started before any first read.
     */
    val dataStore: AppPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val jsonMapper: JsonMapper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val contextManager: ContextManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val apiClientFactory: ApiClientFactory by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val roomViewModel: RoomViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
}
