/*
 * Realm-persisted bus line record keyed by a BSON ObjectId, holding color, frequency text, route,
 * line label and a hospital-service flag; every field is nullable except the partition string.
 */
package com.torvavex.busurbano.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.bson.types.ObjectId
import java.util.Date

open class Line(
        @PrimaryKey
        var _id: ObjectId? = null,
        var _partition: String = "",
        var color: String? = null,
        var frecuency: String? = null,
        var guid: Long? = null,
        var hospitalservice: Boolean? = null,
        var lastModified: Date? = null,
        var line: String? = null,
        var route: String? = null
) : RealmObject()
