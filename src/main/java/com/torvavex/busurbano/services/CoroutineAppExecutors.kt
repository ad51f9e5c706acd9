/*
 * Wraps the network and main executors in long-lived scopes, each with a SupervisorJob, so one
 * failed coroutine does not cancel its siblings. Disk work gets only a dispatcher.
 */
package com.torvavex.busurbano.services

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The executors of AppExecutors as coroutine scopes and dispatchers.
 */
class CoroutineAppExecutors @Inject constructor(private val appExecutors: AppExecutors) {

    private val networkIO = CoroutineScope(SupervisorJob() + appExecutors.networkIO().asCoroutineDispatcher())
    private val mainThread = CoroutineScope(SupervisorJob() + appExecutors.mainThread().asCoroutineDispatcher())

    fun networkIO(): CoroutineScope = networkIO

    fun mainThread(): CoroutineScope = mainThread

    /**
     * A new dispatcher wrapper on each call, all backed by the same single disk thread.
     */
    fun diskIODispatcher(): CoroutineDispatcher = appExecutors.diskIO().asCoroutineDispatcher()
}
