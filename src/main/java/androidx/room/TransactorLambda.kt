/*
 * Packs two behaviours into one function object, chosen by the classId fixed at construction. With
 * id 0 the input is cast to a SQLiteStatement, stepped once, and the Boolean from step() is
 * returned. Any other id casts the input to a SQLiteConnection and runs a query over the timer
 * table. That query resolves every column index by name, then maps each row into a NacTimer by
 * property assignment and returns them as a list. The statement is closed in a finally block
 * whether mapping succeeds or throws. A caller that passes an input of the wrong type for the id
 * gets a ClassCastException from the cast.
 */
package androidx.room

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.garnolor.timer.db.NacTimer

/**
 * Shared function object: id 0 steps a statement, any other id reads all rows of the
 * timer table.
 */
class TransactorLambda(private val classId: Int) : (Any?) -> Any? {
    /**
     * The when expression is the whole body, so invoke returns whatever its branch produces as
     * Any?: a Boolean for id 0, or a MutableList of NacTimer for every other id.
     */
    override fun invoke(input: Any?): Any? = when (classId) {
        // Only the exact value 0 picks this branch. It advances the statement by a single step,
        // reads no columns and leaves the statement open.
        0 -> {
            (input as SQLiteStatement).step()
        }
        else -> {
            // The connection is only used here to prepare a statement. This branch never closes
            // it, so it remains the caller's to manage.
            val _connection = input as SQLiteConnection
            // The query selects every column, so the position of each column is set by the table
            // and not by this code. That is why every index is looked up by name below instead of
            // being assumed.
            val _sql: String = "SELECT * FROM timer"
            // This branch owns the prepared statement, and the finally block releases it. Every
            // path after this line, including an exception, ends with it closed.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Every index is resolved once before the row loop, so the loop does only
                // positional reads. If a named column is absent from the result,
                // getColumnIndexOrThrow throws before any row is read, and the statement is still
                // closed.
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfShouldScanningNfcTagStartTimer: Int =
                    getColumnIndexOrThrow(_stmt, "should_scanning_nfc_tag_start_timer")
                val _columnIndexOfScanNfcTagIdToStart: Int =
                    getColumnIndexOrThrow(_stmt, "scan_nfc_tag_id_to_start")
                val _columnIndexOfShouldVolumeStop: Int =
                    getColumnIndexOrThrow(_stmt, "should_volume_stop")
                // The lookup order need not follow the table's column order. Each index sits in
                // its own variable and is used only by position later.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
                val _columnIndexOfShouldRepeat: Int = getColumnIndexOrThrow(_stmt, "should_repeat")
                val _columnIndexOfRepeatFrequency: Int = getColumnIndexOrThrow(_stmt, "repeat_frequency")
                val _columnIndexOfRepeatFrequencyUnits: Int = getColumnIndexOrThrow(_stmt, "repeat_frequency_units")
                val _columnIndexOfShouldVibrate: Int = getColumnIndexOrThrow(_stmt, "should_vibrate")
                val _columnIndexOfVibrateDuration: Int = getColumnIndexOrThrow(_stmt, "vibrate_duration")
                val _columnIndexOfVibrateWaitTime: Int = getColumnIndexOrThrow(_stmt, "vibrate_wait_time")
                val _columnIndexOfShouldVibratePattern: Int = getColumnIndexOrThrow(_stmt, "should_vibrate_pattern")
                val _columnIndexOfVibrateRepeatPattern: Int = getColumnIndexOrThrow(_stmt, "vibrate_repeat_pattern")
                val _columnIndexOfVibrateWaitTimeAfterPattern: Int = getColumnIndexOrThrow(_stmt, "vibrate_wait_time_after_pattern")
                val _columnIndexOfShouldUseNfc: Int = getColumnIndexOrThrow(_stmt, "should_use_nfc")
                val _columnIndexOfNfcTagId: Int = getColumnIndexOrThrow(_stmt, "nfc_tag_id")
                val _columnIndexOfShouldUseNfcTagDismissOrder: Int = getColumnIndexOrThrow(_stmt, "should_use_nfc_tag_dismiss_order")
                val _columnIndexOfNfcTagDismissOrder: Int = getColumnIndexOrThrow(_stmt, "nfc_tag_dismiss_order")
                val _columnIndexOfShouldUseFlashlight: Int = getColumnIndexOrThrow(_stmt, "should_use_flashlight")
                val _columnIndexOfFlashlightStrengthLevel: Int = getColumnIndexOrThrow(_stmt, "flashlight_strength_level")
                val _columnIndexOfGraduallyIncreaseFlashlightStrengthLevelWaitTime: Int = getColumnIndexOrThrow(_stmt, "gradually_increase_flashlight_strength_level_wait_time")
                val _columnIndexOfShouldBlinkFlashlight: Int = getColumnIndexOrThrow(_stmt, "should_blink_flashlight")
                val _columnIndexOfFlashlightOnDuration: Int = getColumnIndexOrThrow(_stmt, "flashlight_on_duration")
                val _columnIndexOfFlashlightOffDuration: Int = getColumnIndexOrThrow(_stmt, "flashlight_off_duration")
                val _columnIndexOfMediaPath: Int = getColumnIndexOrThrow(_stmt, "media_path")
                val _columnIndexOfMediaArtist: Int = getColumnIndexOrThrow(_stmt, "media_artist")
                val _columnIndexOfMediaTitle: Int = getColumnIndexOrThrow(_stmt, "media_title")
                val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
                val _columnIndexOfLocalMediaPath: Int = getColumnIndexOrThrow(_stmt, "local_media_path")
                val _columnIndexOfShouldShuffleMedia: Int = getColumnIndexOrThrow(_stmt, "should_shuffle_media")
                val _columnIndexOfShouldRecursivelyPlayMedia: Int = getColumnIndexOrThrow(_stmt, "should_recursively_play_media")
                val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
                val _columnIndexOfAudioSource: Int = getColumnIndexOrThrow(_stmt, "audio_source")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfShouldSayCurrentTime: Int = getColumnIndexOrThrow(_stmt, "should_say_current_time")
                val _columnIndexOfShouldSayName: Int = getColumnIndexOrThrow(_stmt, "should_say_name")
                val _columnIndexOfTtsFrequency: Int = getColumnIndexOrThrow(_stmt, "tts_frequency")
                val _columnIndexOfTtsSpeechRate: Int = getColumnIndexOrThrow(_stmt, "tts_speech_rate")
                val _columnIndexOfTtsVoice: Int = getColumnIndexOrThrow(_stmt, "tts_voice")
                val _columnIndexOfShouldGraduallyIncreaseVolume: Int = getColumnIndexOrThrow(_stmt, "should_gradually_increase_volume")
                val _columnIndexOfGraduallyIncreaseVolumeWaitTime: Int = getColumnIndexOrThrow(_stmt, "gradually_increase_volume_wait_time")
                val _columnIndexOfShouldRestrictVolume: Int = getColumnIndexOrThrow(_stmt, "should_restrict_volume")
                val _columnIndexOfShouldAutoDismiss: Int = getColumnIndexOrThrow(_stmt, "should_auto_dismiss")
                val _columnIndexOfAutoDismissTime: Int = getColumnIndexOrThrow(_stmt, "auto_dismiss_time")
                val _columnIndexOfShouldDeleteAfterDismissed: Int = getColumnIndexOrThrow(_stmt, "should_delete_after_dismissed")
                // Rows collect here. An empty table means the loop never runs, and an empty list
                // is returned.
                val _result: MutableList<NacTimer> = mutableListOf<NacTimer>()
                // Each call moves to the next row and returns false after the last one, so each
                // pass maps exactly one row.
                while (_stmt.step()) {
                    val _item: NacTimer
                    val _tmpDuration: Long
                    // The duration is kept as the full Long read from the column, with no
                    // narrowing.
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpShouldScanningNfcTagStartTimer: Boolean
                    val _tmp: Int
                    // Flags are stored as integers. Each is read as a Long, narrowed to Int and
                    // compared with zero, so 0 gives false and 1 or any other nonzero Int gives
                    // true. Narrowing keeps only the low 32 bits, so a stored 4294967296 becomes 0
                    // and reads as false.
                    _tmp = _stmt.getLong(_columnIndexOfShouldScanningNfcTagStartTimer).toInt()
                    _tmpShouldScanningNfcTagStartTimer = _tmp != 0
                    val _tmpScanNfcTagIdToStart: String
                    // Text columns are read with getText directly into String properties that are
                    // declared non-null.
                    _tmpScanNfcTagIdToStart = _stmt.getText(_columnIndexOfScanNfcTagIdToStart)
                    val _tmpShouldVolumeStop: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfShouldVolumeStop).toInt()
                    _tmpShouldVolumeStop = _tmp_1 != 0
                    // The item is built with the no-argument constructor and filled by property
                    // assignment. The four values read before this line are assigned first, and
                    // the remaining columns are read and assigned one by one after.
                    _item = NacTimer()
                    _item.duration = _tmpDuration
                    _item.shouldScanningNfcTagStartTimer = _tmpShouldScanningNfcTagStartTimer
                    _item.scanNfcTagIdToStart = _tmpScanNfcTagIdToStart
                    _item.shouldVolumeStop = _tmpShouldVolumeStop
                    // The id goes straight into the item as a Long, without a temporary variable.
                    _item.id = _stmt.getLong(_columnIndexOfId)
                    val _tmpIsActive: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
                    _tmpIsActive = _tmp_2 != 0
                    _item.isActive = _tmpIsActive
                    val _tmpShouldRepeat: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfShouldRepeat).toInt()
                    _tmpShouldRepeat = _tmp_3 != 0
                    _item.shouldRepeat = _tmpShouldRepeat
                    val _tmpRepeatFrequency: Int
                    // Integer settings are read as a Long and narrowed with toInt, which keeps the
                    // low 32 bits. For example, a stored 5 stays 5, while 2147483648 becomes
                    // -2147483648.
                    _tmpRepeatFrequency = _stmt.getLong(_columnIndexOfRepeatFrequency).toInt()
                    _item.repeatFrequency = _tmpRepeatFrequency
                    val _tmpRepeatFrequencyUnits: Int
                    _tmpRepeatFrequencyUnits = _stmt.getLong(_columnIndexOfRepeatFrequencyUnits).toInt()
                    _item.repeatFrequencyUnits = _tmpRepeatFrequencyUnits
                    val _tmpShouldVibrate: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfShouldVibrate).toInt()
                    _tmpShouldVibrate = _tmp_4 != 0
                    _item.shouldVibrate = _tmpShouldVibrate
                    val _tmpVibrateDuration: Long
                    // The vibration timings stay Long, so unlike the Int settings above they are
                    // assigned without narrowing.
                    _tmpVibrateDuration = _stmt.getLong(_columnIndexOfVibrateDuration)
                    _item.vibrateDuration = _tmpVibrateDuration
                    val _tmpVibrateWaitTime: Long
                    _tmpVibrateWaitTime = _stmt.getLong(_columnIndexOfVibrateWaitTime)
                    _item.vibrateWaitTime = _tmpVibrateWaitTime
                    val _tmpShouldVibratePattern: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfShouldVibratePattern).toInt()
                    _tmpShouldVibratePattern = _tmp_5 != 0
                    _item.shouldVibratePattern = _tmpShouldVibratePattern
                    val _tmpVibrateRepeatPattern: Int
                    // The repeat pattern is held as a single Int and narrowed the same way as the
                    // other Int fields.
                    _tmpVibrateRepeatPattern = _stmt.getLong(_columnIndexOfVibrateRepeatPattern).toInt()
                    _item.vibrateRepeatPattern = _tmpVibrateRepeatPattern
                    val _tmpVibrateWaitTimeAfterPattern: Long
                    _tmpVibrateWaitTimeAfterPattern = _stmt.getLong(_columnIndexOfVibrateWaitTimeAfterPattern)
                    _item.vibrateWaitTimeAfterPattern = _tmpVibrateWaitTimeAfterPattern
                    val _tmpShouldUseNfc: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfShouldUseNfc).toInt()
                    _tmpShouldUseNfc = _tmp_6 != 0
                    _item.shouldUseNfc = _tmpShouldUseNfc
                    val _tmpNfcTagId: String
                    // This reads the nfc_tag_id column, which is a separate column from
                    // scan_nfc_tag_id_to_start read earlier. The two tag fields never share a
                    // value through this mapping.
                    _tmpNfcTagId = _stmt.getText(_columnIndexOfNfcTagId)
                    _item.nfcTagId = _tmpNfcTagId
                    val _tmpShouldUseNfcTagDismissOrder: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfShouldUseNfcTagDismissOrder).toInt()
                    _tmpShouldUseNfcTagDismissOrder = _tmp_7 != 0
                    _item.shouldUseNfcTagDismissOrder = _tmpShouldUseNfcTagDismissOrder
                    val _tmpNfcTagDismissOrder: Int
                    // The dismiss order is stored as an Int as read, with no range check in this
                    // mapping.
                    _tmpNfcTagDismissOrder = _stmt.getLong(_columnIndexOfNfcTagDismissOrder).toInt()
                    _item.nfcTagDismissOrder = _tmpNfcTagDismissOrder
                    val _tmpShouldUseFlashlight: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfShouldUseFlashlight).toInt()
                    _tmpShouldUseFlashlight = _tmp_8 != 0
                    _item.shouldUseFlashlight = _tmpShouldUseFlashlight
                    val _tmpFlashlightStrengthLevel: Int
                    _tmpFlashlightStrengthLevel = _stmt.getLong(_columnIndexOfFlashlightStrengthLevel).toInt()
                    _item.flashlightStrengthLevel = _tmpFlashlightStrengthLevel
                    val _tmpGraduallyIncreaseFlashlightStrengthLevelWaitTime: Int
                    // The flashlight wait time is narrowed to Int like the other integer settings,
                    // so a stored value beyond the Int range wraps instead of failing.
                    _tmpGraduallyIncreaseFlashlightStrengthLevelWaitTime = _stmt.getLong(_columnIndexOfGraduallyIncreaseFlashlightStrengthLevelWaitTime).toInt()
                    _item.graduallyIncreaseFlashlightStrengthLevelWaitTime = _tmpGraduallyIncreaseFlashlightStrengthLevelWaitTime
                    val _tmpShouldBlinkFlashlight: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfShouldBlinkFlashlight).toInt()
                    _tmpShouldBlinkFlashlight = _tmp_9 != 0
                    _item.shouldBlinkFlashlight = _tmpShouldBlinkFlashlight
                    val _tmpFlashlightOnDuration: String
                    // The flashlight on and off durations come from text columns and are kept as
                    // Strings. They are not parsed into numbers here.
                    _tmpFlashlightOnDuration = _stmt.getText(_columnIndexOfFlashlightOnDuration)
                    _item.flashlightOnDuration = _tmpFlashlightOnDuration
                    val _tmpFlashlightOffDuration: String
                    _tmpFlashlightOffDuration = _stmt.getText(_columnIndexOfFlashlightOffDuration)
                    _item.flashlightOffDuration = _tmpFlashlightOffDuration
                    val _tmpMediaPath: String
                    _tmpMediaPath = _stmt.getText(_columnIndexOfMediaPath)
                    _item.mediaPath = _tmpMediaPath
                    val _tmpMediaArtist: String
                    _tmpMediaArtist = _stmt.getText(_columnIndexOfMediaArtist)
                    _item.mediaArtist = _tmpMediaArtist
                    val _tmpMediaTitle: String
                    _tmpMediaTitle = _stmt.getText(_columnIndexOfMediaTitle)
                    _item.mediaTitle = _tmpMediaTitle
                    val _tmpMediaType: Int
                    // The media type is an Int code copied as stored. This mapping does not check
                    // which values it may hold.
                    _tmpMediaType = _stmt.getLong(_columnIndexOfMediaType).toInt()
                    _item.mediaType = _tmpMediaType
                    val _tmpLocalMediaPath: String
                    _tmpLocalMediaPath = _stmt.getText(_columnIndexOfLocalMediaPath)
                    _item.localMediaPath = _tmpLocalMediaPath
                    val _tmpShouldShuffleMedia: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfShouldShuffleMedia).toInt()
                    _tmpShouldShuffleMedia = _tmp_10 != 0
                    _item.shouldShuffleMedia = _tmpShouldShuffleMedia
                    val _tmpShouldRecursivelyPlayMedia: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfShouldRecursivelyPlayMedia).toInt()
                    _tmpShouldRecursivelyPlayMedia = _tmp_11 != 0
                    _item.shouldRecursivelyPlayMedia = _tmpShouldRecursivelyPlayMedia
                    val _tmpVolume: Int
                    // The volume is narrowed to Int and used as is, with no clamping in this
                    // mapping.
                    _tmpVolume = _stmt.getLong(_columnIndexOfVolume).toInt()
                    _item.volume = _tmpVolume
                    val _tmpAudioSource: String
                    _tmpAudioSource = _stmt.getText(_columnIndexOfAudioSource)
                    // The audio source is a text column, stored as the String read.
                    _item.audioSource = _tmpAudioSource
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _item.name = _tmpName
                    val _tmpShouldSayCurrentTime: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfShouldSayCurrentTime).toInt()
                    _tmpShouldSayCurrentTime = _tmp_12 != 0
                    _item.shouldSayCurrentTime = _tmpShouldSayCurrentTime
                    val _tmpShouldSayName: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(_columnIndexOfShouldSayName).toInt()
                    _tmpShouldSayName = _tmp_13 != 0
                    _item.shouldSayName = _tmpShouldSayName
                    val _tmpTtsFrequency: Int
                    _tmpTtsFrequency = _stmt.getLong(_columnIndexOfTtsFrequency).toInt()
                    _item.ttsFrequency = _tmpTtsFrequency
                    val _tmpTtsSpeechRate: Float
                    // The speech rate is read as a double and narrowed to Float. For example, 1.5
                    // stays exactly 1.5, while 0.1 becomes the nearest Float, about 0.100000001.
                    _tmpTtsSpeechRate = _stmt.getDouble(_columnIndexOfTtsSpeechRate).toFloat()
                    _item.ttsSpeechRate = _tmpTtsSpeechRate
                    val _tmpTtsVoice: String
                    _tmpTtsVoice = _stmt.getText(_columnIndexOfTtsVoice)
                    // The voice is read as text, the same way as the name above.
                    _item.ttsVoice = _tmpTtsVoice
                    val _tmpShouldGraduallyIncreaseVolume: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(_columnIndexOfShouldGraduallyIncreaseVolume).toInt()
                    _tmpShouldGraduallyIncreaseVolume = _tmp_14 != 0
                    _item.shouldGraduallyIncreaseVolume = _tmpShouldGraduallyIncreaseVolume
                    val _tmpGraduallyIncreaseVolumeWaitTime: Int
                    // The volume ramp wait time is narrowed to Int, the same way as the flashlight
                    // wait time.
                    _tmpGraduallyIncreaseVolumeWaitTime = _stmt.getLong(_columnIndexOfGraduallyIncreaseVolumeWaitTime).toInt()
                    _item.graduallyIncreaseVolumeWaitTime = _tmpGraduallyIncreaseVolumeWaitTime
                    val _tmpShouldRestrictVolume: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(_columnIndexOfShouldRestrictVolume).toInt()
                    _tmpShouldRestrictVolume = _tmp_15 != 0
                    _item.shouldRestrictVolume = _tmpShouldRestrictVolume
                    val _tmpShouldAutoDismiss: Boolean
                    val _tmp_16: Int
                    _tmp_16 = _stmt.getLong(_columnIndexOfShouldAutoDismiss).toInt()
                    _tmpShouldAutoDismiss = _tmp_16 != 0
                    _item.shouldAutoDismiss = _tmpShouldAutoDismiss
                    val _tmpAutoDismissTime: Int
                    // The auto-dismiss time is narrowed to Int the same way, and no check against
                    // shouldAutoDismiss happens here.
                    _tmpAutoDismissTime = _stmt.getLong(_columnIndexOfAutoDismissTime).toInt()
                    _item.autoDismissTime = _tmpAutoDismissTime
                    val _tmpShouldDeleteAfterDismissed: Boolean
                    val _tmp_17: Int
                    _tmp_17 = _stmt.getLong(_columnIndexOfShouldDeleteAfterDismissed).toInt()
                    _tmpShouldDeleteAfterDismissed = _tmp_17 != 0
                    // This is the last column mapped, so the item is complete once this assignment
                    // is done.
                    _item.shouldDeleteAfterDismissed = _tmpShouldDeleteAfterDismissed
                    // Each finished item is appended in the order the statement returns rows. The
                    // query has no ORDER BY, so this code does not fix that order.
                    _result.add(_item)
                }
                // The list is the value of the try expression, so it becomes the return value of
                // invoke.
                _result
            } finally {
                // This runs both after success and after any exception from a lookup or a read, so
                // the statement is closed before invoke returns or throws.
                _stmt.close()
            }
        }
    }
}
