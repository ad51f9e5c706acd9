// Stand-in for Realm's MongoDB App Services client (its server can't be reached here): only the
// members this app calls.
package io.realm.mongodb

import io.realm.mongodb.sync.SyncSession

class AppConfiguration private constructor(
    val appId: String,
    val defaultErrorHandler: SyncSession.ErrorHandler?,
) {
    class Builder(private val appId: String) {
        private var errorHandler: SyncSession.ErrorHandler? = null

        fun defaultSyncErrorHandler(errorHandler: SyncSession.ErrorHandler): Builder =
            apply { this.errorHandler = errorHandler }

        fun build(): AppConfiguration = AppConfiguration(appId, errorHandler)
    }
}
