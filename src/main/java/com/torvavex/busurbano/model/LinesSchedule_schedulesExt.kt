/*
 * Turns stored departure entries into parsed times and compares them against the device's local
 * clock.
 */
package com.torvavex.busurbano.model

import java.util.Calendar
import java.util.Date

// Next departure from now, or the first of the day when none is left.
val LinesSchedule_schedules.nextFrecuency: Frecuency?
    get() {
        val now = Date()
        val calendar = Calendar.getInstance()
        calendar.time = now
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        // Missing or unparsable times are dropped, and the rest are sorted so the first match is
        // the earliest one.
        val frecuencies = frecuency
            .mapNotNull {
                it.time?.let { time ->
                    Frecuency.build(time)
                }
            }
            .sortedWith(compareBy({ it.hour }, { it.minute }))

        return frecuencies
            .filter {
                // Because && binds tighter than ||, at 23:50 with 09:00, 14:30 and 16:10 nothing
                // passes, so 09:00 is returned; an empty list yields null.
                it.hour == currentHour && it.minute >= currentMinute || it.hour > currentHour
            }
            .firstOrNull() ?: frecuencies.firstOrNull()
    }

val LinesSchedule_schedules_frecuency.frecuency: Frecuency?
    get() {
        return this.time?.let {
            Frecuency.build(it)
        }
    }
