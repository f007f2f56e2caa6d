package androidx.media3.exoplayer.mediacodec

import android.content.res.Resources
import com.garnolor.shared.NacSharedPreferences

/**
 * The helper that the shrinker moved here: saves a switch of the app's settings.
 */
object `MediaCodecUtil$$ExternalSyntheticLambda6` {

    /**
     * Saves [value] under the key that the string resource [keyId] names; [expression] names the
     * key lookup in the error when there is no key.
     */
    @JvmStatic
    fun m(
        resources: Resources,
        keyId: Int,
        expression: String,
        sharedPreferences: NacSharedPreferences,
        value: Boolean
    ) {
        val key = checkNotNull(resources.getString(keyId)) { "$expression must not be null" }
        sharedPreferences.instance.edit().putBoolean(key, value).apply()
    }
}
