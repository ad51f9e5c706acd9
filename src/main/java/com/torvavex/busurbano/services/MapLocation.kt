package com.torvavex.busurbano.services

/**
 * bearer holds the location's bearing in degrees.
 */
data class MapLocation(val latitude: Double, val longitude: Double, val bearer: Float)
