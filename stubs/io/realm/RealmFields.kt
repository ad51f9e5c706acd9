// Part of the Realm stand-in (Realm's Android library needs native code and a bytecode
// transformer): model fields are read and written by reflection on their backing fields.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal object RealmFields {
    /** The field [name] of [clazz] or a superclass, made accessible. */
    fun find(clazz: Class<*>, name: String): Field? {
        var current: Class<*>? = clazz
        while (current != null) {
            current.declaredFields.firstOrNull { it.name == name }?.let {
                it.isAccessible = true
                return it
            }
            current = current.superclass
        }
        return null
    }

    fun primaryKey(clazz: Class<*>): Field? {
        var current: Class<*>? = clazz
        while (current != null) {
            current.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.let {
                it.isAccessible = true
                return it
            }
            current = current.superclass
        }
        return null
    }

    /** The field's class, or its element class for a RealmList. */
    fun elementType(field: Field): Class<*> =
        if (field.type == RealmList::class.java) rawClass(elementTypeOf(field.genericType)) else field.type

    fun elementTypeOf(listType: Type): Type =
        (listType as? ParameterizedType)?.actualTypeArguments?.first()
            ?: throw IllegalArgumentException("RealmList field without an element type: $listType")

    fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds.first())
        else -> throw IllegalArgumentException("Unsupported field type $type")
    }
}
