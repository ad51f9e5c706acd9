// Stand-in for Realm's Android library (needs native code and Gradle's bytecode transformer):
// only the members this app calls.
package io.realm

/** Realms are told apart by [name]; opening the same name again gives the same data. */
open class RealmConfiguration internal constructor(val name: String) {

    class Builder {
        private var name = "default.realm"

        fun name(name: String): Builder = apply { this.name = name }

        /**
         * Carries only the name: no file, schema or migration.
         */
        fun build(): RealmConfiguration = RealmConfiguration(name)
    }
}
