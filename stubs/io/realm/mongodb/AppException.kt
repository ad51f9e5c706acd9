// Stand-in for Realm's MongoDB App Services client (its server can't be reached here): the error
// handed to sync error handlers.
package io.realm.mongodb

/**
 * Only a message here, while the real exception also carries an error code.
 */
open class AppException(val errorMessage: String?) : RuntimeException(errorMessage)
