// Stand-in for Realm's Android library (needs native code): sort order of query results.
package io.realm

enum class Sort { ASCENDING, DESCENDING }
