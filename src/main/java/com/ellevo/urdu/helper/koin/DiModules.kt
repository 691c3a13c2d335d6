package com.ellevo.urdu.helper.koin

import androidx.room.Room
import com.ellevo.urdu.App
import com.ellevo.urdu.roomDatabase.db.MyRoomDatabase
import com.ellevo.urdu.roomDatabase.viewmodel.RoomViewModel
import manager.ContextManager
import api.ApiClientFactory
import preferences.AppPreferences
import util.JsonMapper
import org.koin.core.module.Module
import org.koin.dsl.module
import news.storage.dao.NewsDao
import repository.NewsRepository

/**
 * Singletons here hold the application context, never an activity's.
 */
class DiModules(app: App) {

    val generalModules = module {
        single { AppPreferences(app.applicationContext) }
        single { JsonMapper() }
    }


    val managerModules= module {
        single {
            ContextManager(app.applicationContext)
        }
    }

    val retrofitModules = module {
        single { ApiClientFactory() }
    }


    val viewModelModules= module {
        single {
            DIComponent()
        }

    }



        val dbModule = module {
        // Single instance of NewsDao that is a singleton within the app context
        single<NewsDao> {
            // Get the application context and build the Room database instance if none exists yet
            var INSTANCE = MyRoomDatabase.Companion.INSTANCE
            if (INSTANCE == null) {
                // Locking on the companion object serializes this build with other code that locks
                // the same object.
                synchronized(MyRoomDatabase.Companion) {
                    INSTANCE = Room.databaseBuilder(
                        app.applicationContext.applicationContext,
                        MyRoomDatabase::class.java,
                        "news_databases"
                    ).build()
                    // Storing the database in the companion lets any code that reads
                    // MyRoomDatabase.Companion.INSTANCE share this instance.
                    MyRoomDatabase.Companion.INSTANCE = INSTANCE
                }
            }
            // Return the DAO instance from the database
            INSTANCE!!.dao
        }

        // Single instance of NewsRepository that depends on NewsDao
        single { NewsRepository(get()) }

        // Single instance of RoomViewModel that depends on NewsRepository
        single { RoomViewModel(get()) }
    }


    /**
     * Built on first access; leaving dbModule out leaves NewsDao, NewsRepository and RoomViewModel
     * unresolvable.
     */
    val modulesList: List<Module> by lazy {
        listOf(generalModules, managerModules, retrofitModules,viewModelModules,dbModule)
    }
}
