/*
 * Holds one departure time as its original text and as a parsed hour and minute.
 */
package com.torvavex.busurbano.model

data class Frecuency(
    // Time in format HH:mm
    val time: String,
    val hour: Int,
    val minute: Int
) {

    companion object {
        /**
         * For example, "8:05" gives 8 and 5; text with no colon or with non-numeric parts returns
         * null.
         */
        fun build(time: String): Frecuency? {
            return try {
                val hour = time.split(":")[0].toInt()
                val minute = time.split(":")[1].toInt()
                Frecuency(time, hour, minute)
            } catch (e: Exception) {
                null
            }
        }
    }

}
