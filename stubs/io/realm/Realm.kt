// Stand-in for Realm's Android library (needs native code and Gradle's bytecode transformer):
// in-memory realms that live for the process, only the members this app calls.
package io.realm

import android.content.Context
import io.realm.annotations.RealmClass
import io.realm.mongodb.sync.SyncConfiguration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * One named realm: the objects of each model class, in insertion order. A lock guards the store,
 * so reads on the main thread and transactions on IO threads don't interleave.
 */
class Realm private constructor(val configuration: RealmConfiguration) {
    private val lock = ReentrantLock()
    private val objects = HashMap<Class<*>, MutableList<RealmObject>>()
    private var transactionThread: Thread? = null
    private val watched = CopyOnWriteArrayList<RealmResults<*>>()

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        require(clazz.getAnnotation(RealmClass::class.java)?.embedded != true) {
            "Embedded class ${clazz.simpleName} can't be queried on its own."
        }
        return RealmQuery(this, clazz)
    }

    /** Replaces the stored object with the same primary key, or adds it. */
    fun insertOrUpdate(obj: RealmObject) = lock.withLock {
        check(transactionThread == Thread.currentThread()) {
            "Cannot modify a Realm outside of a write transaction."
        }
        // Stores obj itself, so later changes to that object show up in the realm; Realm copies
        // the data in and leaves the caller's object unmanaged.
        put(obj)
    }

    private fun put(obj: RealmObject) {
        val list = objects.getOrPut(obj.javaClass) { ArrayList() }
        val key = RealmFields.primaryKey(obj.javaClass)
        val index = if (key == null) -1 else list.indexOfFirst { key.get(it) == key.get(obj) }
        if (index >= 0) list[index] = obj else list.add(obj)
    }

    internal fun <E : RealmObject> all(clazz: Class<E>): List<E> =
        lock.withLock { objects[clazz].orEmpty().map(clazz::cast) }

    /** Runs [block] as one write transaction (undone if it throws), then refreshes live results. */
    internal fun runTransaction(block: (Realm) -> Unit) {
        lock.withLock {
            check(transactionThread == null) { "The Realm is already in a write transaction." }
            val backup = objects.mapValuesTo(HashMap()) { ArrayList(it.value) }
            transactionThread = Thread.currentThread()
            try {
                block(this)
            } catch (e: Throwable) {
                objects.clear()
                objects.putAll(backup)
                throw e
            } finally {
                transactionThread = null
            }
        }
        MainThread.post { watched.forEach { it.refresh(initial = false) } }
    }

    /** Results whose listeners hear of every later commit. */
    internal fun watch(results: RealmResults<*>) = synchronized(watched) {
        // By identity: results are lists, and equal lists are still different results.
        if (watched.none { it === results }) watched.add(results)
    }

    abstract class Callback {
        abstract fun onSuccess(realm: Realm)
    }

    companion object {
        @Volatile
        private var initialized = false
        private val realms = HashMap<String, Realm>()

        /**
         * The context is ignored here, while Realm's init uses it to load the native library and
         * choose where realm files go.
         */
        @JvmStatic
        fun init(context: Context) {
            initialized = true
        }

        /**
         * Opens the realm named by [configuration] (the same one again for the same name) and
         * hands it to [callback] on the main looper. A synced realm starts out with its partition's
         * data, see [PartitionData].
         */
        @JvmStatic
        fun getInstanceAsync(configuration: RealmConfiguration, callback: Callback) {
            check(initialized) { "Call Realm.init(Context) before opening a Realm." }
            val realm = open(configuration)
            MainThread.post { callback.onSuccess(realm) }
        }

        /**
         * Every thread gets the same instance for a name, whereas Realm instances are confined to
         * the thread that opened them.
         */
        internal fun open(configuration: RealmConfiguration): Realm = synchronized(realms) {
            realms.getOrPut(configuration.name) {
                Realm(configuration).also { realm ->
                    if (configuration is SyncConfiguration) {
                        PartitionData.load(configuration.partition).forEach(realm::put)
                    }
                }
            }
        }
    }
}
