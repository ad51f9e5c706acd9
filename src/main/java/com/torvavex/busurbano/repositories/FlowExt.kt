/*
 * Lets a composable collect any Flow as State, which starts as null until the first emission.
 */
package com.torvavex.busurbano.repositories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> Flow<T>.collectAsState(): State<T?> = collectAsState(null)
