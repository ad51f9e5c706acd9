/*
 * Holds one real-time line entry as four mutable text fields.
 */
package com.torvavex.busurbano.repositories

data class RealTimeLine(var name: String, var route: String, var time: String, var line: String)
