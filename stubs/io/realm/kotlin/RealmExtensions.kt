// Stand-in for Realm's Kotlin extensions (the library needs native code and Gradle's bytecode
// transformer): only the members this app calls.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

inline fun <reified T : RealmObject> Realm.where(): RealmQuery<T> = where(T::class.java)

/**
 * Runs [transaction] as one write transaction on [context] and returns after it has committed;
 * the realm's live results then hear of it on the main looper.
 */
suspend fun Realm.executeTransactionAwait(
    context: CoroutineContext = Dispatchers.IO,
    transaction: (realm: Realm) -> Unit,
) {
    val realm = this
    withContext(context) { realm.runTransaction(transaction) }
}
