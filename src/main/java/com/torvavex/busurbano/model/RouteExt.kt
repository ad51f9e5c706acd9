package com.torvavex.busurbano.model

// Sort key derived from the line label; letter-suffixed lines are mapped between their neighbours.
val Route.order: Float?
    get() = line?.line?.replace(" (Rural)", "")?.replace("5DS","5.03")?.replace("5ES","5.06")?.toFloatOrNull()
