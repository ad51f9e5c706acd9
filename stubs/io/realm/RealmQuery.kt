// Stand-in for Realm's Android library (needs native code and Gradle's bytecode transformer):
// queries evaluated over the stored objects by reading their fields, only the members this app calls.
package io.realm

import org.bson.types.ObjectId

/**
 * Field names may be dotted paths through links and lists ("routestops.stop._id"): a condition
 * holds when any value reached through the path satisfies it.
 */
class RealmQuery<E : RealmObject> internal constructor(
    internal val realm: Realm,
    private val clazz: Class<E>,
) {
    private val conditions = ArrayList<(E) -> Boolean>()
    private var order: Comparator<E>? = null

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = equal(fieldName, value)

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = equal(fieldName, value)

    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = equal(fieldName, value)

    fun equalTo(fieldName: String, value: ObjectId?): RealmQuery<E> = equal(fieldName, value)

    fun contains(fieldName: String, value: String, casing: Case = Case.SENSITIVE): RealmQuery<E> {
        val path = FieldPath(clazz, fieldName, String::class.java)
        val ignoreCase = casing == Case.INSENSITIVE
        conditions += { obj -> path.values(obj).any { it is String && it.contains(value, ignoreCase) } }
        return this
    }

    /** Nulls come last either way. */
    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<E> {
        val path = FieldPath(clazz, fieldName)
        val natural: Comparator<Comparable<Any>> =
            if (sortOrder == Sort.ASCENDING) naturalOrder() else reverseOrder()
        @Suppress("UNCHECKED_CAST")
        order = compareBy(nullsLast(natural)) { obj -> path.values(obj).firstOrNull() as Comparable<Any>? }
        return this
    }

    /**
     * Realm's findAll gives live results, but these only re-run their query once a change listener
     * is added, since that is what registers them for refresh.
     */
    fun findAll(): RealmResults<E> = RealmResults(this, run())

    /** Empty at first; its listeners get the results on the main looper, then after each commit. */
    fun findAllAsync(): RealmResults<E> {
        val results = RealmResults(this, emptyList())
        realm.watch(results)
        MainThread.post { results.refresh(initial = true) }
        return results
    }

    internal fun run(): List<E> {
        val matches = realm.all(clazz).filter { obj -> conditions.all { it(obj) } }
        return order?.let { matches.sortedWith(it) } ?: matches
    }

    private fun equal(fieldName: String, value: Any?): RealmQuery<E> {
        val path = FieldPath(clazz, fieldName, value?.javaClass)
        conditions += { obj -> path.values(obj).any { it == value } }
        return this
    }
}

/** A field name, possibly dotted through links and lists, checked against the model classes. */
internal class FieldPath(clazz: Class<*>, name: String, valueType: Class<*>? = null) {
    private val fields: List<java.lang.reflect.Field>

    init {
        var owner: Class<*> = clazz
        fields = name.split('.').map { part ->
            val field = RealmFields.find(owner, part)
                ?: throw IllegalArgumentException("Field '$part' does not exist in class '${owner.simpleName}'.")
            owner = RealmFields.elementType(field)
            field
        }
        require(valueType == null || owner.kotlin.javaObjectType.isAssignableFrom(valueType)) {
            "Field '$name' is not of type ${valueType?.simpleName}."
        }
    }

    /** The values reached from [obj]; a null link on the way reaches nothing. */
    fun values(obj: Any): List<Any?> = fields.fold(listOf<Any?>(obj)) { current, field ->
        current.filterNotNull().flatMap { owner ->
            when (val value = field.get(owner)) {
                is RealmList<*> -> value
                else -> listOf(value)
            }
        }
    }
}
