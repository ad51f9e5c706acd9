// Stand-in for Realm's Android library (needs native code and Gradle's bytecode transformer):
// a to-many field is a plain in-memory list here.
package io.realm

/**
 * A plain ArrayList with no managed mode, unlike Realm's RealmList, which extends AbstractList.
 */
class RealmList<E> : ArrayList<E>()
