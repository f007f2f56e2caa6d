/*
 * Lets a receiver run suspending work on the IO pool after onReceive returns.
 */
package com.garnolor.system

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs [block] off the main thread and keeps the broadcast open until it ends, so that the
 * receiver's process is not stopped halfway through its database work.
 */
fun BroadcastReceiver.launchAsync(block: suspend () -> Unit) {
    // Must be called while onReceive is still running.
    val pendingResult = goAsync()
    CoroutineScope(Dispatchers.IO).launch {
        try {
            block()
        } finally {
            // In finally so the broadcast ends even when block throws.
            pendingResult.finish()
        }
    }
}
