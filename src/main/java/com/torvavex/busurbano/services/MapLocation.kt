package com.torvavex.busurbano.services

/**
 * bearing holds the location's bearing in degrees.
 */
data class MapLocation(val latitude: Double, val longitude: Double, val bearing: Float)
