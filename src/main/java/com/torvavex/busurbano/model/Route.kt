/*
 * Realm route record linking a line, its list of stops and its schedule, keyed by an ObjectId.
 */
package com.torvavex.busurbano.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

/**
 * Because the class is open and every parameter has a default, Realm gets a subclassable
 * no-argument constructor.
 */
open class Route(
    @PrimaryKey var _id: ObjectId? = null,
    var _partition: String = "",
    var guid: Long? = null,
    var lastModified: Date? = null,
    var line: Line? = null,
    var routestops: RealmList<RouteStop> = RealmList(),
    var schedule: LinesSchedule? = null,
) : RealmObject()
