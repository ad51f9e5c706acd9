/*
 * Loads one stop by id and the lines of the routes passing through it, publishing frozen snapshots
 * to stopState and linesState. For each non-null realm emitted, two async queries replace the
 * previous result sets and drop their listeners; when the realm flow completes, both remaining
 * listeners are removed.
 */
package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.RealmResults
import io.realm.kotlin.where
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import org.bson.types.ObjectId
import javax.inject.Inject

class StopRepository @Inject constructor(
    private val dbManager: RealmDatabaseService
) {
    val stopState = MutableStateFlow<Stop?>(null)
    val linesState = MutableStateFlow<List<Line>?>(null)
    // The results whose listeners write the two states; a newer query or the end of loading
    // removes their listeners.
    private var liveStop: RealmResults<Stop>? = null
    private var liveRoutes: RealmResults<Route>? = null

    suspend fun loadStop(stopId: String?) {
        // The id is parsed once before collecting, so a malformed stopId fails here before any
        // query starts.
        val id = ObjectId(stopId)
        dbManager.realmState.onCompletion {
            liveStop?.removeAllChangeListeners()
            liveRoutes?.removeAllChangeListeners()
        }.collect { realm ->
            realm?.where<Stop>()?.equalTo("_id", id)?.findAllAsync()
                ?.also { liveStop?.removeAllChangeListeners(); liveStop = it }
                ?.addChangeListener { collection, _ ->
                    stopState.value = collection
                        .freeze()
                        .firstOrNull()
                }

            // Matches routes whose routestops hold this stop; mapNotNull drops routes without a
            // line, and no dedup is done, so a line shared by two matching routes appears twice.
            realm?.where<Route>()?.equalTo("routestops.stop._id", id)?.findAllAsync()
                ?.also { liveRoutes?.removeAllChangeListeners(); liveRoutes = it }
                ?.addChangeListener { collection, _ ->
                    linesState.value = collection.freeze()
                        .mapNotNull { route -> route.line }
                }
        }
    }
}
