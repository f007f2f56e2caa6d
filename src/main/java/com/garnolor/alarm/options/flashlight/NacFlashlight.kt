/*
 * Drives the torch of the first camera that reports a flash. start turns it on and, given both
 * durations, starts a toggle loop on a main-looper Handler. stop empties that handler and turns
 * the torch off if it was running. With no flash camera, the calls only change isRunning.
 */
package com.garnolor.alarm.options.flashlight

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper

/**
 * The camera's torch, steady or blinking.
 */
class NacFlashlight(context: Context) {

    /** The cameras. */
    private val cameraManager = context.getSystemService(CameraManager::class.java)

    /** The camera with a flash, if there is one. */
    private val cameraId = cameraManager.cameraIdList.firstOrNull {
        cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
    }

    /** Turns the torch on and off while blinking. */
    private val handler = Handler(Looper.getMainLooper())

    /** Whether the torch is on, or blinking. */
    var isRunning = false
        private set

    /**
     * Turns the torch on; with [onDuration] and [offDuration], in seconds, it blinks.
     */
    fun start(onDuration: Double? = null, offDuration: Double? = null) {
        // Stopping first clears any earlier loop, so two loops never toggle at once.
        stop()
        isRunning = true
        setTorch(true)
        if (onDuration != null && offDuration != null) {
            // Seconds become milliseconds, e.g. 0.5 and 1.5 give 500 and 1500: the torch goes off
            // after 500 ms, on again 1500 ms later, and so on.
            blink(true, (onDuration * 1000).toLong(), (offDuration * 1000).toLong())
        }
    }

    /** Turns the torch off. */
    fun stop() {
        handler.removeCallbacksAndMessages(null)
        if (isRunning) {
            setTorch(false)
        }
        isRunning = false
    }

    /** Keeps the torch [on] for its duration, then turns it the other way. */
    private fun blink(on: Boolean, onMillis: Long, offMillis: Long) {
        handler.postDelayed({
            setTorch(!on)
            // Each toggle posts the next, so the loop runs until stop removes it.
            blink(!on, onMillis, offMillis)
        }, if (on) onMillis else offMillis)
    }

    /** Turns the torch on or off, if there is one. */
    private fun setTorch(on: Boolean) {
        cameraId?.let { cameraManager.setTorchMode(it, on) }
    }
}
