package com.garnolor.timer.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.garnolor.alarm.NacGenericAlarm

/**
 * A timer, as the timer table holds it.
 */
@Entity(tableName = "timer")
class NacTimer : NacGenericAlarm() {

    /** How long the timer runs, in seconds. */
    @ColumnInfo(name = "duration", defaultValue = "0")
    var duration: Long = 0

    /** Whether scanning an NFC tag starts the timer. */
    @ColumnInfo(name = "should_scanning_nfc_tag_start_timer", defaultValue = "0")
    var shouldScanningNfcTagStartTimer: Boolean = false

    /** The id of the NFC tag that starts the timer. */
    @ColumnInfo(name = "scan_nfc_tag_id_to_start", defaultValue = "")
    var scanNfcTagIdToStart: String = ""

    /** Whether a volume button stops the timer. */
    @ColumnInfo(name = "should_volume_stop", defaultValue = "0")
    var shouldVolumeStop: Boolean = false
}
