// Stand-in for Realm's MongoDB App Services client (its sign-in can't be reached here): only
// anonymous credentials.
package io.realm.mongodb

class Credentials private constructor() {
    companion object {
        @JvmStatic
        fun anonymous(): Credentials = Credentials()
    }
}
