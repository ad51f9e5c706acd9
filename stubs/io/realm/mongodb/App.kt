// Stand-in for Realm's MongoDB App Services client (its server and sign-in can't be reached
// here): only anonymous login, answered on the main looper like the real library.
package io.realm.mongodb

import io.realm.MainThread
import org.bson.types.ObjectId

class App(val configuration: AppConfiguration) {

    /** Every anonymous login makes a new user with a fresh id. */
    fun loginAsync(credentials: Credentials, callback: Callback<User>) {
        // Ignores credentials and never fails, while the real client signs in against the server.
        val user = User(ObjectId().toHexString())
        MainThread.post { callback.onResult(Result(user, null)) }
    }

    fun interface Callback<T> {
        fun onResult(result: Result<T>)
    }

    class Result<T> internal constructor(private val value: T?, val error: AppException?) {
        val isSuccess: Boolean get() = error == null

        fun get(): T? = value
    }
}
