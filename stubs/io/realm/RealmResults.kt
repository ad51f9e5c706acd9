// Stand-in for Realm's Android library (needs native code and Gradle's bytecode transformer):
// query results as a list, kept up to date on the main looper, only the members this app calls.
package io.realm

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Results of a query. Live results re-run their query on the main looper after each commit of
 * their realm and call their listeners when the results changed; frozen ones never change.
 */
class RealmResults<E : RealmObject> internal constructor(
    private val query: RealmQuery<E>?,
    items: List<E>,
) : AbstractList<E>() {
    @Volatile
    private var items: List<E> = items
    private val listeners = CopyOnWriteArrayList<OrderedRealmCollectionChangeListener<RealmResults<E>>>()

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    /** A snapshot that no later commit changes. */
    fun freeze(): RealmResults<E> = RealmResults(null, items.toList())

    /**
     * Listeners run on the main looper here, while Realm calls them on the looper of the thread
     * that added them.
     */
    fun addChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) {
        val query = checkNotNull(query) { "Frozen results can't have change listeners." }
        query.realm.watch(this)
        listeners += listener
    }

    fun removeAllChangeListeners() = listeners.clear()

    /** Called on the main looper: re-runs the query, then tells listeners if anything changed. */
    internal fun refresh(initial: Boolean) {
        val fresh = query?.run() ?: return
        val old = items
        items = fresh
        val changed = fresh.size != old.size || fresh.indices.any { fresh[it] !== old[it] }
        if (initial || changed) {
            // Carries only the state, while Realm's change set also lists the inserted, deleted
            // and changed indexes.
            val changes = OrderedCollectionChangeSet(
                if (initial) OrderedCollectionChangeSet.State.INITIAL else OrderedCollectionChangeSet.State.UPDATE,
            )
            listeners.forEach { it.onChange(this, changes) }
        }
    }
}

fun interface OrderedRealmCollectionChangeListener<T> {
    fun onChange(t: T, changeSet: OrderedCollectionChangeSet)
}

class OrderedCollectionChangeSet internal constructor(val state: State) {
    enum class State { INITIAL, UPDATE }
}
