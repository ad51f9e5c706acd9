/*
 * Embedded Realm object holding one frequency entry's time as text.
 */
package com.torvavex.busurbano.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class LinesSchedule_schedules_frecuency(var time: String? = null) : RealmObject()
