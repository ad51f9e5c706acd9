package com.torvavex.busurbano.services

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration
import io.realm.mongodb.Credentials
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration
import io.realm.mongodb.sync.SyncSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Logs in anonymously to the Realm app and exposes the synced
 * and local Realm instances as state flows.
 */
class RealmDatabaseService @Inject constructor(
    appContext: Context,
    coroutineAppExecutors: CoroutineAppExecutors

    ) {
    private lateinit var realmApp : App
    private val PROJECT = "LucusBus"
    private val APP_ID = "YOUR_REALM_APP_ID"
    /**
     * Every user opens this same partition of the synced Realm, so all clients share its data.
     */
    val partitionValue: String = "public"
    private var user: User? = null
    val  realmState : MutableStateFlow<Realm?> = MutableStateFlow(null)
    val  realLocalState : MutableStateFlow<Realm?> = MutableStateFlow(null)
    val userId : MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Value controling if the state of the database initialization process
     * false is initializing, true is READY
     */
    var appIsReady : MutableStateFlow<Boolean> = MutableStateFlow(false)


    /**
     * Realm.init has to run before the App or any Realm configuration is built.
     */
    init {
        //initialize Realm sub components
        Realm.init(appContext)
        //initialize the Realm MongoATLAS app context
        realmApp = App(
            AppConfiguration.Builder(APP_ID)
                .defaultSyncErrorHandler(SyncSession.ErrorHandler { session, e ->
                    Timber.e("${RealmDatabaseService::class.java.simpleName} Sync Error: ${e.errorMessage}")
                })
                .build()
        )
        Timber.v("${RealmDatabaseService::class.java.simpleName}"+" Initialized the Realm App configuration for: $APP_ID")
        //log in anonymously to the MongoAtlas App
        realmApp.loginAsync(Credentials.anonymous()) {
            // If login fails, only the error is logged, so userId and both Realm flows stay null
            // and appIsReady stays false.
            if (it.isSuccess) {
                user = it.get()

                // The local database file name includes the user id, so each anonymous login gets
                // its own unsynced file.
                user?.let {
                    //update the user id for the DB
                    userId.value = it.id
                    //initialize Realm and create a mongoDB configuration
                    val config = SyncConfiguration.Builder(it, partitionValue)
                        .build()

                    //get an asynchronous local instance of the Realm Database for this user
                    Realm.getInstanceAsync(RealmConfiguration.Builder().name("local_db_${it.id}").build(), object : Realm.Callback() {
                        override fun onSuccess(_realm: Realm) {
                            realLocalState.value = _realm
                            Timber.v(" conected to async Local Realm Instance")
                        }
                    })

                    // Both instances open asynchronously, so the two state flows can be filled in
                    // either order.
                    Realm.getInstanceAsync(config, object : Realm.Callback() {
                        override fun onSuccess(_realm: Realm) {
                            realmState.value = _realm
                            Timber.v(" conected to async Realm Instance")
                            // Readiness follows only the synced Realm, so the local instance may
                            // still be opening when this becomes true.
                            appIsReady.value = true
                        }
                    })

                }
            } else {
                Timber.e("${RealmDatabaseService::class.java.simpleName} Login Error: ${it.error?.errorMessage}")
            }
        }
    }
}
