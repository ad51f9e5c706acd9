// Part of the Realm stand-in (MongoDB App Services sync can't be reached here): the server's data
// for synced realms, read from a MongoDB Extended JSON file.
package io.realm

import java.io.File
import java.lang.reflect.Type
import java.util.Date
import org.bson.BsonDocument
import org.bson.BsonValue
import org.bson.types.ObjectId

/**
 * The file is one JSON object whose keys are model class simple names (in [MODEL_PACKAGE]), each
 * with an array of documents. A link to another object is its `_id`; an embedded object is a
 * nested document; a list is an array. Only documents whose `_partition` equals the synced
 * partition are loaded. The file is the system property [PROPERTY] if set, else the class-path
 * resource [RESOURCE].
 */
internal object PartitionData {
    const val PROPERTY = "realm.stub.data"
    private const val RESOURCE = "/io/realm/public-partition.json"
    private const val MODEL_PACKAGE = "com.torvavex.busurbano.model"

    /**
     * Parses the file on every call and returns objects that nothing updates afterwards, whereas a
     * synced Realm keeps receiving the partition's changes from the server.
     */
    fun load(partition: String): List<RealmObject> {
        val root = BsonDocument.parse(readText())
        val entries = root.flatMap { (className, documents) ->
            val clazz = Class.forName("$MODEL_PACKAGE.$className", true, javaClass.classLoader)
                .asSubclass(RealmObject::class.java)
            documents.asArray().map { it.asDocument() }
                .filter { it["_partition"]?.takeIf(BsonValue::isString)?.asString()?.value == partition }
                .map { it to newObject(clazz) }
        }
        // Objects exist before any field is filled, so links may point forwards or backwards.
        val byId = entries.associate { (document, obj) -> document.getObjectId("_id").value to obj }
        entries.forEach { (document, obj) -> fill(obj, document, byId) }
        return entries.map { it.second }
    }

    private fun readText(): String {
        System.getProperty(PROPERTY)?.let { return File(it).readText() }
        val stream = PartitionData::class.java.getResourceAsStream(RESOURCE)
            ?: throw IllegalStateException("Resource $RESOURCE is not on the class path.")
        return stream.bufferedReader().use { it.readText() }
    }

    private fun newObject(clazz: Class<out RealmObject>): RealmObject =
        clazz.getDeclaredConstructor().newInstance()

    private fun fill(obj: RealmObject, document: BsonDocument, byId: Map<ObjectId, RealmObject>) {
        document.forEach { (key, value) ->
            val field = RealmFields.find(obj.javaClass, key)
                ?: throw IllegalArgumentException("${obj.javaClass.simpleName} has no field '$key'.")
            field.set(obj, convert(value, field.genericType, byId))
        }
    }

    private fun convert(value: BsonValue, type: Type, byId: Map<ObjectId, RealmObject>): Any? {
        if (value.isNull) return null
        val clazz = RealmFields.rawClass(type).kotlin.javaObjectType
        // Handles fewer field types than Realm, which also stores Int, Double, Float, Decimal128
        // and ByteArray; any other type throws here.
        return when {
            clazz == RealmList::class.java -> value.asArray().mapTo(RealmList()) {
                convert(it, RealmFields.elementTypeOf(type), byId)
            }
            RealmObject::class.java.isAssignableFrom(clazz) -> if (value.isObjectId) {
                byId[value.asObjectId().value]
                    ?: throw IllegalArgumentException("No ${clazz.simpleName} with _id ${value.asObjectId().value}.")
            } else {
                newObject(clazz.asSubclass(RealmObject::class.java)).also { fill(it, value.asDocument(), byId) }
            }
            clazz == String::class.java -> value.asString().value
            clazz == ObjectId::class.java -> value.asObjectId().value
            clazz == Date::class.java -> Date(value.asDateTime().value)
            clazz == Long::class.javaObjectType -> value.asNumber().longValue()
            clazz == Boolean::class.javaObjectType -> value.asBoolean().value
            else -> throw IllegalArgumentException("Unsupported field type ${clazz.simpleName}.")
        }
    }
}
