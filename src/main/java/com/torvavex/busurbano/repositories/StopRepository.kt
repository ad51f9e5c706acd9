package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.kotlin.where
import kotlinx.coroutines.flow.MutableStateFlow
import org.bson.types.ObjectId
import javax.inject.Inject

class StopRepository @Inject constructor(
    private val dbManager: RealmDatabaseService
) {
    val stopState = MutableStateFlow<Stop?>(null)
    val linesState = MutableStateFlow<List<Line>?>(null)

    suspend fun loadStop(stopId: String?) {
        // Parsed once before collecting. A stopId that isn't a valid ObjectId hex string throws
        // here, before any query runs.
        val id = ObjectId(stopId)
        dbManager.realmState.collect { realm ->
            realm?.where<Stop>()?.equalTo("_id", id)?.findAllAsync()
                ?.addChangeListener { collection, _ ->
                    stopState.value = collection
                        .freeze()
                        .firstOrNull()
                }

            // Routes linked to this stop through routestops. Only their lines are published, and
            // routes with no line are dropped.
            realm?.where<Route>()?.equalTo("routestops.stop._id", id)?.findAllAsync()
                ?.addChangeListener { collection, _ ->
                    linesState.value = collection.freeze()
                        .mapNotNull { route -> route.line }
                }
        }
    }
}
