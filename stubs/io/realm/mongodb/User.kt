// Stand-in for Realm's MongoDB App Services client (its sign-in can't be reached here).
package io.realm.mongodb

class User internal constructor(val id: String)
