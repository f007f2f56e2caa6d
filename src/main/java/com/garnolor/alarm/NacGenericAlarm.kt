package com.garnolor.alarm

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * The columns that alarms and timers share. Room reads the fields of this class into the tables of
 * both subclasses, with the defaults that the migrations give them.
 */
abstract class NacGenericAlarm {

    /** The row's id. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /** Whether it is ringing or counting down now. */
    @ColumnInfo(name = "is_active", defaultValue = "0")
    var isActive: Boolean = false

    /** Whether it repeats. */
    @ColumnInfo(name = "should_repeat", defaultValue = "0")
    var shouldRepeat: Boolean = false

    /** How many units lie between repeats. */
    @ColumnInfo(name = "repeat_frequency", defaultValue = "1")
    var repeatFrequency: Int = 1

    /** The unit of the repeat frequency. */
    @ColumnInfo(name = "repeat_frequency_units", defaultValue = "4")
    var repeatFrequencyUnits: Int = 4

    /** Whether the phone vibrates. */
    @ColumnInfo(name = "should_vibrate", defaultValue = "0")
    var shouldVibrate: Boolean = false

    /** How long one vibration lasts, in milliseconds. */
    @ColumnInfo(name = "vibrate_duration", defaultValue = "500")
    var vibrateDuration: Long = 500

    /** How long to wait between vibrations, in milliseconds. */
    @ColumnInfo(name = "vibrate_wait_time", defaultValue = "1000")
    var vibrateWaitTime: Long = 1000

    /** Whether the vibrations follow a pattern. */
    @ColumnInfo(name = "should_vibrate_pattern", defaultValue = "0")
    var shouldVibratePattern: Boolean = false

    /** How many vibrations make one pattern. */
    @ColumnInfo(name = "vibrate_repeat_pattern", defaultValue = "3")
    var vibrateRepeatPattern: Int = 3

    /** How long to wait after a pattern, in milliseconds. */
    @ColumnInfo(name = "vibrate_wait_time_after_pattern", defaultValue = "3000")
    var vibrateWaitTimeAfterPattern: Long = 3000

    /** Whether an NFC tag must be scanned to dismiss. */
    @ColumnInfo(name = "should_use_nfc", defaultValue = "0")
    var shouldUseNfc: Boolean = false

    /** The id of the NFC tag to scan, or empty for any tag. */
    @ColumnInfo(name = "nfc_tag_id", defaultValue = "")
    var nfcTagId: String = ""

    /** Whether several NFC tags must be scanned in an order. */
    @ColumnInfo(name = "should_use_nfc_tag_dismiss_order", defaultValue = "0")
    var shouldUseNfcTagDismissOrder: Boolean = false

    /** The order in which the NFC tags are scanned. */
    @ColumnInfo(name = "nfc_tag_dismiss_order", defaultValue = "2")
    var nfcTagDismissOrder: Int = 2

    /** Whether the flashlight turns on. */
    @ColumnInfo(name = "should_use_flashlight", defaultValue = "0")
    var shouldUseFlashlight: Boolean = false

    /** The flashlight's strength level. */
    @ColumnInfo(name = "flashlight_strength_level", defaultValue = "0")
    var flashlightStrengthLevel: Int = 0

    /** How long to wait before raising the flashlight's strength, in seconds. */
    @ColumnInfo(name = "gradually_increase_flashlight_strength_level_wait_time", defaultValue = "5")
    var graduallyIncreaseFlashlightStrengthLevelWaitTime: Int = 5

    /** Whether the flashlight blinks. */
    @ColumnInfo(name = "should_blink_flashlight", defaultValue = "0")
    var shouldBlinkFlashlight: Boolean = false

    /** How long the blinking flashlight stays on, in seconds. */
    @ColumnInfo(name = "flashlight_on_duration", defaultValue = "1.0")
    var flashlightOnDuration: String = "1.0"

    /** How long the blinking flashlight stays off, in seconds. */
    @ColumnInfo(name = "flashlight_off_duration", defaultValue = "1.0")
    var flashlightOffDuration: String = "1.0"

    /** The path of the media to play, or empty for the default alarm sound. */
    @ColumnInfo(name = "media_path", defaultValue = "")
    var mediaPath: String = ""

    /** The artist of the media. */
    @ColumnInfo(name = "media_artist", defaultValue = "")
    var mediaArtist: String = ""

    /** The title of the media. */
    @ColumnInfo(name = "media_title", defaultValue = "")
    var mediaTitle: String = ""

    /** The kind of media. */
    @ColumnInfo(name = "media_type", defaultValue = "0")
    var mediaType: Int = 0

    /** The path of a local copy of the media. */
    @ColumnInfo(name = "local_media_path", defaultValue = "")
    var localMediaPath: String = ""

    /** Whether the media is shuffled. */
    @ColumnInfo(name = "should_shuffle_media", defaultValue = "0")
    var shouldShuffleMedia: Boolean = false

    /** Whether the media in folders below the media path is played too. */
    @ColumnInfo(name = "should_recursively_play_media", defaultValue = "0")
    var shouldRecursivelyPlayMedia: Boolean = false

    /** The volume. */
    @ColumnInfo(name = "volume", defaultValue = "0")
    var volume: Int = 0

    /** The audio source. */
    @ColumnInfo(name = "audio_source", defaultValue = "")
    var audioSource: String = ""

    /** The name. */
    @ColumnInfo(name = "name", defaultValue = "")
    var name: String = ""

    /** Whether the current time is spoken. */
    @ColumnInfo(name = "should_say_current_time", defaultValue = "0")
    var shouldSayCurrentTime: Boolean = false

    /** Whether the name is spoken. */
    @ColumnInfo(name = "should_say_name", defaultValue = "0")
    var shouldSayName: Boolean = false

    /** How often the speech repeats, in minutes. */
    @ColumnInfo(name = "tts_frequency", defaultValue = "0")
    var ttsFrequency: Int = 0

    /** The speech rate. */
    @ColumnInfo(name = "tts_speech_rate", defaultValue = "0.7")
    var ttsSpeechRate: Float = 0.7f

    /** The voice that speaks. */
    @ColumnInfo(name = "tts_voice", defaultValue = "")
    var ttsVoice: String = ""

    /** Whether the volume rises gradually. */
    @ColumnInfo(name = "should_gradually_increase_volume", defaultValue = "0")
    var shouldGraduallyIncreaseVolume: Boolean = false

    /** How long to wait before raising the volume, in seconds. */
    @ColumnInfo(name = "gradually_increase_volume_wait_time", defaultValue = "5")
    var graduallyIncreaseVolumeWaitTime: Int = 5

    /** Whether the volume is kept from being changed. */
    @ColumnInfo(name = "should_restrict_volume", defaultValue = "0")
    var shouldRestrictVolume: Boolean = false

    /** Whether it dismisses itself. */
    @ColumnInfo(name = "should_auto_dismiss", defaultValue = "1")
    var shouldAutoDismiss: Boolean = true

    /** How long it rings before it dismisses itself, in seconds. */
    @ColumnInfo(name = "auto_dismiss_time", defaultValue = "900")
    var autoDismissTime: Int = 900

    /** Whether it is deleted once dismissed. */
    @ColumnInfo(name = "should_delete_after_dismissed", defaultValue = "0")
    var shouldDeleteAfterDismissed: Boolean = false
}
