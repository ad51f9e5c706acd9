/*
 * Realm record of one line's timetable: a required list of non-null observation strings and a list
 * of embedded, named schedules that each carry their own departure times.
 */
package com.torvavex.busurbano.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import org.bson.types.ObjectId
import java.util.Date

open class LinesSchedule(
        @PrimaryKey
        var _id: ObjectId? = null,
        var _partition: String = "",
        var guid: Long? = null,
        var lastModified: Date? = null,
        @Required
        var observations: RealmList<String> = RealmList(),
        var schedules: RealmList<LinesSchedule_schedules> = RealmList()
) : RealmObject()
