// Stand-in for Realm's sync client (MongoDB App Services can't be reached here): nothing syncs,
// so no session ever reports an error; only the handler type this app implements.
package io.realm.mongodb.sync

import io.realm.mongodb.AppException

class SyncSession internal constructor() {
    fun interface ErrorHandler {
        fun onError(session: SyncSession, error: AppException)
    }
}
