// Stand-in for Realm's sync client (MongoDB App Services can't be reached here): a synced realm
// is an in-memory realm filled from the partition's data file, see io.realm.PartitionData.
package io.realm.mongodb.sync

import io.realm.RealmConfiguration
import io.realm.mongodb.User

class SyncConfiguration private constructor(val user: User, val partition: String) :
    RealmConfiguration("sync_${user.id}_$partition") {

    /**
     * Takes string partitions only, while Realm's builder also accepts Long, Integer, ObjectId and
     * UUID values.
     */
    class Builder(private val user: User, private val partition: String) {
        fun build(): SyncConfiguration = SyncConfiguration(user, partition)
    }
}
