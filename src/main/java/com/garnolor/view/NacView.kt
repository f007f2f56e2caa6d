/*
 * Small shared helpers for views: haptic feedback on a touch, HTML turned into styled text, and
 * toasts that are shown and returned in one call.
 */
package com.garnolor.view

import android.content.Context
import android.text.Spanned
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat

/**
 * A light tap of the vibrator, to confirm a touch.
 */
fun View.performHapticFeedback() {
    // Inside this zero-argument extension, the call resolves to View's own Int overload, so it
    // does not recurse.
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/**
 * The text with its HTML tags applied.
 */
fun String.toSpannedString(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * A short toast of [message].
 */
fun quickToast(context: Context, message: String): Toast =
    Toast.makeText(context, message, Toast.LENGTH_SHORT).apply { show() }

/**
 * A short toast of the string resource [resId].
 */
fun quickToast(context: Context, resId: Int): Toast = quickToast(context, context.getString(resId))
