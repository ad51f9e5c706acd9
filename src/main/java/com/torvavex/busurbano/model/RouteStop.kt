/*
 * Realm record placing one stop at an ordered position and direction on a route.
 */
package com.torvavex.busurbano.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

/**
 * route stores a Route's ObjectId rather than a Realm link, so loading that Route needs its own
 * query.
 */
open class RouteStop(
    @PrimaryKey var _id: ObjectId? = null,
    var _partition: String = "",
    var direction: Long? = null,
    var lastModified: Date? = null,
    var line_guid: Long? = null,
    var order: Long? = null,
    var route: ObjectId? = null,
    var route_name: String? = null,
    var stop: Stop? = null,
) : RealmObject()
