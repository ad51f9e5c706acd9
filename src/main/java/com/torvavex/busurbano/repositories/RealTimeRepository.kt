/*
 * Watches one stop in the Realm database and, once the stop has a real-time code, fetches and
 * scrapes that code's arrival page into RealTimeLine values published in realTimeLines.
 * loadRealTime collects realmState and runs a new async query for each realm it emits. That
 * query's listener publishes the stop and starts a fetch plus a countdown. Every fetch outcome
 * schedules a 30 second CountDownTimer on the main thread, and its finish starts the next fetch,
 * so polling continues until stopTimer cancels it.
 */
package com.torvavex.busurbano.repositories

import android.os.CountDownTimer
import com.torvavex.busurbano.api.ApiEmptyResponse
import com.torvavex.busurbano.api.ApiErrorResponse
import com.torvavex.busurbano.api.ApiSuccessResponse
import com.torvavex.busurbano.api.RealTimeService
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.RealmResults
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.bson.types.ObjectId
import timber.log.Timber

class RealTimeRepository @Inject constructor(
    private val dbManager: RealmDatabaseService,
    private val realTimeService: RealTimeService,
    private val coroutineAppExecutors: CoroutineAppExecutors
) {

    /**
     * Shared by every scheduleCall; each new schedule cancels the previous timer, so at most one
     * countdown is pending.
     */
    private var countDownTimer: CountDownTimer? = null
    // The results whose listener starts the fetches; a newer query or the end of loading removes
    // its listener.
    private var liveResults: RealmResults<Stop>? = null

    /**
     * Holds the latest frozen stop, or null when no stop matches the id.
     */
    val stopState = MutableStateFlow<Stop?>(null)
    /**
     * Stays null until the first successful fetch.
     */
    val realTimeLines = MutableStateFlow<List<RealTimeLine>?>(null)

    suspend fun loadRealTime(stopId: String?) {
        val objectId = ObjectId(stopId)
        // collect suspends while realmState keeps emitting. onCompletion removes the listener when
        // collection ends or is cancelled, so no later change starts a fetch.
        dbManager.realmState.onCompletion { liveResults?.removeAllChangeListeners() }.collect { realm ->
            realm?.where(Stop::class.java)?.equalTo("_id", objectId)?.findAllAsync()
                ?.also { liveResults?.removeAllChangeListeners(); liveResults = it }
                ?.addChangeListener { results, _ ->
                    val stop = results.freeze().firstOrNull()
                    // The frozen copy can be read off the Realm thread; firstOrNull gives null for
                    // an empty result.
                    stopState.value = stop
                    stop?.realtimecode?.let { code ->
                        coroutineAppExecutors.networkIO().launch {
                            loadUrl(code)
                            // loadUrl already schedules a countdown. This call cancels and
                            // replaces it, because both run on the main thread through
                            // countDownTimer.
                            scheduleCall(code)
                        }
                    }
                }
        }
    }

    // Reloads the real-time data once a 30 second countdown has finished
    internal suspend fun scheduleCall(realTimeCode: String) {
        coroutineAppExecutors.mainThread().launch {
            countDownTimer?.cancel()
            // Runs for 30000 ms and ticks every 1000 ms; the ticks only log.
            countDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Timber.d("TIMER: on tick -> $millisUntilFinished")
                }

                override fun onFinish() {
                    Timber.d("TIMER: Se acabó")
                    // onFinish runs on the main thread, so the fetch moves to networkIO. Each
                    // load, failed or not, schedules the next countdown, giving a 30 second
                    // polling loop.
                    coroutineAppExecutors.networkIO().launch {
                        loadUrl(realTimeCode)
                    }
                }
            }.start()
        }
    }

    suspend fun loadUrl(realTimeCode: String) {
        val result = realTimeService.getRealTime(realTimeCode)
        when (result) {
            is ApiSuccessResponse -> {
                val document = result.body
                // Each ".sae-content-info" block becomes one RealTimeLine; a missing paragraph
                // gives an empty string.
                val realTimeLines =
                    document.select(".sae-content-info").map { element ->
                        val line =
                            element.select(".sae-content-info-line p").first()?.text() ?: ""
                        val direction =
                            element.select(".sae-content-info-itinerary p").first()?.text() ?: ""
                        val time =
                            element.select(".sae-content-info-time p").first()?.text() ?: ""
                        val name =
                            element.select(".sae-content-info-line p").first()?.text() ?: ""
                        // Uses the same selector as line. It drops the " - En pruebas" suffix and
                        // every "L", so "L5 - En pruebas" becomes "5".
                        val cleanName = name
                            .replace(" - En pruebas", "")
                            .replace("L", "")

                        RealTimeLine(
                            line = line,
                            route = direction,
                            time = time,
                            name = cleanName
                        )
                    }
                // The flow update and the countdown both run on the main thread, where
                // CountDownTimer is created.
                coroutineAppExecutors.mainThread().launch {
                    this@RealTimeRepository.realTimeLines.value = realTimeLines
                    scheduleCall(realTimeCode)
                }
            }
            is ApiEmptyResponse -> {
                // An empty or failed response publishes nothing but still schedules a retry in 30
                // seconds.
                coroutineAppExecutors.mainThread().launch { scheduleCall(realTimeCode) }
            }
            is ApiErrorResponse -> {
                coroutineAppExecutors.mainThread().launch { scheduleCall(realTimeCode) }
            }
        }
    }

    /**
     * Cancels the pending countdown and clears it, so the next scheduleCall finds no timer to
     * cancel.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
