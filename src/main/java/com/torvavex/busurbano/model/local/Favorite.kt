/*
 * A Realm record of whether one user has favorited one stop, keyed by an ObjectId and stamped with
 * its partition and last change time.
 */
package com.torvavex.busurbano.model.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

open class Favorite(
    @PrimaryKey
    var _id: ObjectId? = ObjectId(),
    var lastModified: Date? = null,
    var name: String? = null,
    var isFavorite: Boolean? = false,
    var _partition: String = "",
    var stopId:String? = "",
    var userId:String? =""
): RealmObject() {


}
