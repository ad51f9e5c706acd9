/*
 * Realm bus stop record with a name, embedded coordinates and a realtimecode.
 */
package com.torvavex.busurbano.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

/**
 * coordinates is embedded, so it is stored inside this Stop and deleted with it.
 */
open class Stop(
    @PrimaryKey var _id: ObjectId? = null,
    var _partition: String = "",
    var coordinates: Stop_coordinates? = null,
    var lastModified: Date? = null,
    var name: String? = null,
    var realtimecode: String? = null,
) : RealmObject()
