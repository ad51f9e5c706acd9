/*
 * Tests the repositories directly against a RealmDatabaseService from readyDatabase, with no UI.
 * Each test launches a load or search on a Main-dispatcher scope, idles until the state turns
 * non-null, then checks its value. Later changes are simulated by writing straight into the synced
 * realm. Some tests switch data files through the realm.stub.data property, and the real-time
 * tests use the same server as the UI tests.
 */
package com.torvavex.busurbano

import android.location.Location
import com.google.android.gms.location.LocationServices
import com.torvavex.busurbano.di.AppModule
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.repositories.FavoriteRepository
import com.torvavex.busurbano.repositories.FavoritesRepository
import com.torvavex.busurbano.repositories.NearStopsRepository
import com.torvavex.busurbano.repositories.RealTimeLine
import com.torvavex.busurbano.repositories.RealTimeRepository
import com.torvavex.busurbano.repositories.RoutesRepository
import com.torvavex.busurbano.repositories.StopsRepository
import com.torvavex.busurbano.services.AppExecutors
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.LocationService
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.RealmObject
import io.realm.kotlin.executeTransactionAwait
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import realtime.Arrival

/** The rules under the jobs, through the app's repositories and database service. */
@RunWith(RobolectricTestRunner::class)
class RepositoryRulesTest {
    /**
     * Dispatchers.Main runs on the shadowed main looper, so idleUntil drives these coroutines; the
     * scope is cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val executors = CoroutineAppExecutors(AppExecutors())

    @After
    fun tearDown() {
        scope.cancel()
        // Cleared so the next test does not inherit the rules data.
        System.clearProperty("realm.stub.data")
    }

    private fun useRulesData() = System.setProperty("realm.stub.data", "src/test/resources/rules-partition.json")

    /** Writes [objects] to the synced realm, as a sync from the server would. */
    private fun RealmDatabaseService.sync(vararg objects: RealmObject) = runBlocking {
        // Needs realmState to be set, as it is after readyDatabase; idling afterwards runs the
        // main-thread work the write caused.
        realmState.value!!.executeTransactionAwait(Dispatchers.IO) { realm -> objects.forEach(realm::insertOrUpdate) }
        ShadowLooper.idleMainLooper()
    }

    private fun nearStops(from: Location): List<String?> {
        giveLocation(from)
        val locationService = LocationService(LocationServices.getFusedLocationProviderClient(app))
        val repository = NearStopsRepository(readyDatabase(), executors, locationService)
        scope.launch { repository.loadNearStops() }
        idleUntil { repository.nearStopsState.value != null }
        return repository.nearStopsState.value!!.map { it.stop.name }
    }

    @Test
    fun linesSortByTheirNumberWithLetteredFivesBetweenFiveAndSix() {
        useRulesData()
        val repository = RoutesRepository(readyDatabase(), executors)
        scope.launch { repository.loadRoutes() }
        idleUntil { repository.routesState.value != null }
        // Through Route.order, "5DS" reads as 5.03 and "5ES" as 5.06, and "10 (Rural)" reads as
        // 10. "N1" has no number and is expected first.
        assertEquals(
            listOf("N1", "2", "5", "5DS", "5ES", "6", "10 (Rural)"),
            repository.routesState.value!!.map { it.line?.line }
        )
    }

    @Test
    fun nearStopsAreTheEightNearestWithin200Km() {
        useRulesData()
        // Exactly A1 to A8, nearest first, so at most eight stops are kept.
        assertEquals((1..8).map { "A$it" }, nearStops(location(43.0, -7.5)))
        // From beside F, the A stops are some 255 km away.
        assertEquals(listOf("F"), nearStops(location(45.3, -7.5)))
    }

    @Test
    fun searchIgnoresLetterCaseAndBlankTextBringsBackTheFullLists() {
        val database = readyDatabase()
        val favorite = FavoriteRepository(database, executors)
        runBlocking {
            favorite.addRemoveFavorite(Stop(_id = ObjectId("640000000000000000000401"), name = "Praza Maior"))
            Thread.sleep(5) // a later lastModified, so newest-first has one answer
            favorite.addRemoveFavorite(Stop(_id = ObjectId("640000000000000000000404"), name = "Hospital HULA"))
        }
        val stops = StopsRepository(database, executors)
        val routes = RoutesRepository(database, executors)
        val favorites = FavoritesRepository(database, executors)
        fun search(text: String): List<List<String?>> {
            // States are reset to null first, so the wait below sees this search's results, not
            // the previous ones.
            stops.stopsState.value = null
            routes.routesState.value = null
            favorites.favoritesState.value = null
            scope.launch { stops.searchStops(text) }
            scope.launch { routes.searchRoutes(text) }
            scope.launch { favorites.searchFavorites(text) }
            idleUntil {
                stops.stopsState.value != null && routes.routesState.value != null &&
                    favorites.favoritesState.value != null
            }
            return listOf(
                stops.stopsState.value!!.map { it.name },
                routes.routesState.value!!.map { it.line?.line },
                favorites.favoritesState.value!!.map { it.name }
            )
        }

        // Mixed-case "pRAZA" finds both Praza stops, only 5DS among lines, and only Praza Maior
        // among favourites.
        assertEquals(
            listOf(listOf("Praza Maior", "Praza de Ferrol"), listOf("5DS"), listOf("Praza Maior")),
            search("pRAZA")
        )
        assertEquals(listOf(listOf("Hospital HULA"), listOf("5"), listOf("Hospital HULA")), search("HOSPITAL"))
        // Whitespace-only text counts as blank and restores the full lists.
        val full = search("  ")
        assertEquals(8, full[0].size)
        assertEquals(listOf("1.1", "5", "5DS", "6", "12 (Rural)"), full[1])
        // Newest first: Hospital HULA was added last.
        assertEquals(listOf("Hospital HULA", "Praza Maior"), full[2])
    }

    @Test
    fun aChangeAfterANewerSearchLeavesThatSearchsLists() {
        val database = readyDatabase()
        val stops = StopsRepository(database, executors)
        val routes = RoutesRepository(database, executors)
        val favorites = FavoritesRepository(database, executors)
        // Loads and searches are launched back to back; the later searches are what the lists must
        // keep.
        scope.launch { stops.loadStops() }
        scope.launch { routes.loadRoutes() }
        scope.launch { favorites.loadFavorites() }
        scope.launch { stops.searchStops("PRAZA") }
        scope.launch { routes.searchRoutes("PRAZA") }
        scope.launch { favorites.searchFavorites("PRAZA") }
        // Sizes 2 and 1 belong to the search, so it has been applied before any change.
        idleUntil { stops.stopsState.value?.size == 2 && routes.routesState.value?.size == 1 }

        // A stop, a line and a favourite that the search doesn't match.
        database.sync(
            Stop(_id = ObjectId(), name = "Rúa Nova"),
            Route(_id = ObjectId(), line = Line(line = "7", route = "Rúa Nova - Campus"))
        )
        runBlocking {
            FavoriteRepository(database, executors)
                .addRemoveFavorite(Stop(_id = ObjectId("640000000000000000000404"), name = "Hospital HULA"))
        }
        // Runs any refresh the changes triggered before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Praza Maior", "Praza de Ferrol"), stops.stopsState.value!!.map { it.name })
        assertEquals(listOf("5DS"), routes.routesState.value!!.map { it.line?.line })
        // Nothing in favourites matches PRAZA, so the new favourite stays out and the list stays
        // empty.
        assertEquals(emptyList<Any>(), favorites.favoritesState.value)
    }

    @Test
    fun realTimeFollowsOnlyTheLastStopAndNotALeftScreen() {
        realTimeServer.port
        val database = readyDatabase()
        val repository = RealTimeRepository(database, AppModule.provideRealTimeService(app), executors)
        // Two loads in a row; only the second stop should be followed, and its job is kept so it
        // can be cancelled later.
        scope.launch { repository.loadRealTime("640000000000000000000401") }
        val second = scope.launch { repository.loadRealTime("640000000000000000000402") }
        idleUntil { repository.stopState.value?.name == "Porta de San Pedro" && repository.realTimeLines.value != null }

        // A change to the first stop must not replace the second stop's state.
        database.sync(Stop(_id = ObjectId("640000000000000000000401"), name = "Praza Maior", realtimecode = "1001"))
        assertEquals("Porta de San Pedro", repository.stopState.value?.name)

        // The screen is left: its coroutine ends and the timer stops; a later change starts nothing.
        second.cancel()
        repository.stopTimer()
        // A change to the followed stop after leaving must not update the state either.
        database.sync(Stop(_id = ObjectId("640000000000000000000402"), name = "Porta Nova", realtimecode = "1002"))
        assertEquals("Porta de San Pedro", repository.stopState.value?.name)
    }

    @Test
    fun heartPressedTwiceTogglesOneFavoriteOnThenOff() {
        val database = readyDatabase()
        val repository = FavoriteRepository(database, executors)
        val stop = Stop(_id = ObjectId("640000000000000000000401"), name = "Praza Maior")
        scope.launch { repository.loadFavorite(stop._id!!.toHexString()) }

        runBlocking { repository.addRemoveFavorite(stop) }
        idleUntil { repository.favoriteState.value?.isFavorite == true }
        val entry = repository.favoriteState.value!!
        // The entry carries the logged-in user's id.
        assertEquals(database.userId.value, entry.userId)

        runBlocking { repository.addRemoveFavorite(stop) }
        idleUntil { repository.favoriteState.value?.isFavorite == false }
        // Same _id after the second press, so one entry is toggled, not a second one created.
        assertEquals(entry._id, repository.favoriteState.value!!._id)
    }

    @Test
    fun arrivalsPageParsesIntoLinesWithCleanedNamesAndAFailureKeepsTheLastStateAndPollsAgain() {
        realTimeServer.setArrivals(
            "9001",
            listOf(Arrival("L1.1 - En pruebas", "Campus", "3 min"), Arrival("L12", "O Ceao", ""))
        )
        val repository = RealTimeRepository(readyDatabase(), AppModule.provideRealTimeService(app), executors)

        // Binding port 0 and closing again gives a free port that nothing listens on, so requests
        // through it fail to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The proxy now points at the closed port, so this first load fails.
        System.setProperty("http.proxyPort", closedPort.toString())
        try {
            runBlocking { repository.loadUrl("9001") }
        } finally {
            // Restored in finally, so a failing load still leaves later requests going to
            // realTimeServer.
            System.setProperty("http.proxyPort", realTimeServer.port.toString())
        }
        ShadowLooper.idleMainLooper()
        // The failure leaves realTimeLines as it was, still null.
        assertNull(repository.realTimeLines.value)

        // The failure doesn't end the polling: the page is fetched again 30 s later.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        // The repeat goes through the restored proxy and succeeds.
        idleUntil { repository.realTimeLines.value != null }
        // Ends the polling so it does not run on into later tests.
        repository.stopTimer()
        // Names are cleaned: "L1.1 - En pruebas" gives 1.1 and "L12" gives 12. line keeps the raw
        // text, and an empty time stays empty.
        assertEquals(
            listOf(
                RealTimeLine(name = "1.1", route = "Campus", time = "3 min", line = "L1.1 - En pruebas"),
                RealTimeLine(name = "12", route = "O Ceao", time = "", line = "L12")
            ),
            repository.realTimeLines.value
        )
    }
}
