/*
 * Embedded Realm pair storing a Stop's latitude and longitude as Long values.
 */
package com.torvavex.busurbano.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Stop_coordinates(var latitude: Long? = null, var longitude: Long? = null) :
    RealmObject()
