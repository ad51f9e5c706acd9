package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.RealmResults
import io.realm.kotlin.executeTransactionAwait
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import org.bson.types.ObjectId

class FavoriteRepository @Inject constructor(private val dbManager: RealmDatabaseService,
                                             private val appExecutors: CoroutineAppExecutors) {

    val favoriteState = MutableStateFlow<Favorite?>(null)
    // The results whose listener writes favoriteState; a newer query or the end of loading
    // removes its listener.
    private var liveResults: RealmResults<Favorite>? = null

    suspend fun loadFavorite(stopId:String?) {
        // Suspends for as long as realLocalState keeps emitting; each emitted realm gets its own
        // query and change listener, which replaces the one before.
        dbManager.realLocalState.onCompletion { liveResults?.removeAllChangeListeners() }.collect { realm ->
            realm?.where(Favorite::class.java)?.equalTo("stopId", stopId)?.equalTo("userId", dbManager.userId.value)?.findAllAsync().let { results->
                results?.let { liveResults?.removeAllChangeListeners(); liveResults = it }
                results?.addChangeListener { favoritesResult, changeSet ->
                    val mFavorites = favoritesResult.freeze()
                    // Frozen results can be read from other threads; no entry for this stop and
                    // user sets the state to null.
                    favoriteState.value = mFavorites.firstOrNull()
                }
            }
        }
    }

    suspend fun addRemoveFavorite(stop: Stop) {
        // look up the current user's favorite entry for this stop, if any
        val realmInstance = dbManager.realLocalState.value
        // Nothing happens when no realm is open; the lookup and the write share one transaction,
        // so the toggle reads and replaces the same entry.
        realmInstance?.executeTransactionAwait(Dispatchers.IO) { realmTransaction ->

            val favorite = realmTransaction.where(Favorite::class.java).equalTo("stopId", stop._id?.toHexString()).equalTo("userId", dbManager.userId.value).findAll().firstOrNull()

            // A missing entry or a null isFavorite counts as not favorite, so the first toggle
            // sets it to true.
            val value = favorite != null && favorite.isFavorite == true

            // insert or update the Favorite object with its state toggled, setting the
            // _partition field to the current user's partition
            realmTransaction.insertOrUpdate(
                Favorite(
                    _id = favorite?._id?: ObjectId(),
                    stopId = stop._id?.toHexString(),
                    userId = dbManager.userId.value,
                    lastModified = Date(),
                    name = stop.name,
                    _partition = dbManager.partitionValue,
                    isFavorite = !value
                )
            )
        }
    }
}
