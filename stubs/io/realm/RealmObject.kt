// Stand-in for Realm's Android library (needs native code and Gradle's bytecode transformer):
// the base class of model classes, which stay plain objects here.
package io.realm

/**
 * Empty here, while Realm's class adds members such as isValid and deleteFromRealm.
 */
abstract class RealmObject
