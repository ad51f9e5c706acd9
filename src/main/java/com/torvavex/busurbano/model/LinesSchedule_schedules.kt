/*
 * Named schedule that lives only inside its parent LinesSchedule, because embedded Realm objects
 * have no primary key or standalone existence.
 */
package com.torvavex.busurbano.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class LinesSchedule_schedules(
    var frecuency: RealmList<LinesSchedule_schedules_frecuency> = RealmList(),
    var name: String? = null
) : RealmObject()
