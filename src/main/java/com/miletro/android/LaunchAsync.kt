/*
 * Coroutine helpers that start work in a fresh, unstructured scope each time, so the returned Job
 * is the only handle for cancelling it.
 */
package com.miletro.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs the block on a background thread. */
fun launchAsync(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.IO).launch(block = block)

/** Runs background on a background thread, then hands its result to callback on the main thread. */
fun <T> launchAsync(background: () -> T, callback: (T) -> Unit): Job =
    CoroutineScope(Dispatchers.Main).launch {
        // The Main coroutine suspends while background runs on IO, then calls callback back on
        // Main with the result.
        callback(withContext(Dispatchers.IO) { background() })
    }
