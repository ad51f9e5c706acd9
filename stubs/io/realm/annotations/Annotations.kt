// Stand-in for Realm's Android library annotations (the real ones feed its bytecode transformer):
// only the ones this app uses.
package io.realm.annotations

/** Marks the field that identifies an object: insertOrUpdate replaces the one with the same key. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

/** Marks a field (or a list's elements) as never null; not checked here. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Required

/** An embedded class lives only inside its parent object and can't be queried on its own. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmClass(val embedded: Boolean = false)
