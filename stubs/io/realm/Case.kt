// Stand-in for Realm's Android library (needs native code): letter case in string queries.
package io.realm

enum class Case { SENSITIVE, INSENSITIVE }
