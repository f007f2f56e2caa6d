/*
 * Declares the Room database that holds the alarms, timers, NFC tags and five statistics tables,
 * and opens it once per process. Room builds the schema from the entity list and the version, and
 * Converters stores an alarm's set of days as an integer. Each nested AutoMigrationSpec runs a
 * data fix after Room has made the schema changes of its step. getInstance registers every step's
 * migration class by hand, in version order. The data fixes go through the private execute helper,
 * which binds its arguments by position.
 */
package com.garnolor.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.db.NacAlarmDao
import com.garnolor.alarm.options.nfc.db.NacNfcTag
import com.garnolor.nfc.db.NacNfcTagDao
import com.garnolor.statistics.db.NacAlarmCreatedStatistic
import com.garnolor.statistics.db.NacAlarmCreatedStatisticDao
import com.garnolor.statistics.db.NacAlarmDeletedStatistic
import com.garnolor.statistics.db.NacAlarmDeletedStatisticDao
import com.garnolor.statistics.db.NacAlarmDismissedStatistic
import com.garnolor.statistics.db.NacAlarmDismissedStatisticDao
import com.garnolor.statistics.db.NacAlarmMissedStatistic
import com.garnolor.statistics.db.NacAlarmMissedStatisticDao
import com.garnolor.statistics.db.NacAlarmSnoozedStatistic
import com.garnolor.statistics.db.NacAlarmSnoozedStatisticDao
import com.garnolor.system.getDeviceProtectedStorageContext
import com.garnolor.timer.db.NacTimer
import com.garnolor.timer.db.NacTimerDao
import com.garnolor.util.NacCalendar
import java.util.EnumSet

/**
 * The app's database. Its older versions are brought up to date by the migrations in this
 * package, which Room generated once and which run the specs below.
 */
@Database(
    version = 45,
    exportSchema = false,
    entities = [
        NacAlarm::class, NacTimer::class, NacNfcTag::class, NacAlarmCreatedStatistic::class,
        NacAlarmDeletedStatistic::class, NacAlarmDismissedStatistic::class,
        NacAlarmMissedStatistic::class, NacAlarmSnoozedStatistic::class])
/**
 * Because the converters are declared on the database itself, they apply to every entity and DAO
 * it holds.
 */
@TypeConverters(NacAlarmDatabase.Converters::class)
abstract class NacAlarmDatabase : RoomDatabase() {

    /** The alarms. */
    abstract fun alarmDao(): NacAlarmDao

    /** The timers. */
    abstract fun timerDao(): NacTimerDao

    /** The NFC tags. */
    abstract fun nfcTagDao(): NacNfcTagDao

    /** The created statistics. */
    abstract fun alarmCreatedStatisticDao(): NacAlarmCreatedStatisticDao

    /** The deleted statistics. */
    abstract fun alarmDeletedStatisticDao(): NacAlarmDeletedStatisticDao

    /** The dismissed statistics. */
    abstract fun alarmDismissedStatisticDao(): NacAlarmDismissedStatisticDao

    /** The missed statistics. */
    abstract fun alarmMissedStatisticDao(): NacAlarmMissedStatisticDao

    /** The snoozed statistics. */
    abstract fun alarmSnoozedStatisticDao(): NacAlarmSnoozedStatisticDao

    /**
     * Stores an alarm's days as one integer, a bit a day.
     */
    object Converters {

        /** The days of a stored value. */
        @TypeConverter
        @JvmStatic
        fun toDays(value: Int): EnumSet<NacCalendar.Day> = NacCalendar.Day.valueToDays(value)

        /** The stored value of the days. */
        @TypeConverter
        @JvmStatic
        fun fromDays(days: EnumSet<NacCalendar.Day>): Int = NacCalendar.Day.daysToValue(days)
    }

    /** 10 to 11: `should_use_tts` is gone; Room's rebuild already left it out. */
    class RemoveUseTtsColumnMigration : AutoMigrationSpec

    /** 17 to 18: drops the NFC tag table with its rows, and creates it empty as 18 has it. */
    class DropNfcTagTableMigration : AutoMigrationSpec {
        /**
         * onPostMigrate runs after Room has made the 17 to 18 schema changes, so the table created
         * here replaces whatever that step left.
         */
        override fun onPostMigrate(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `nfc_tag`")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `nfc_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `nfc_id` TEXT NOT NULL)")
            // The unique index allows one row per nfc_id, so inserting a tag whose id is already
            // stored fails on this index.
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_nfc_tag_nfc_id` ON `nfc_tag` (`nfc_id`)")
        }
    }

    /** 18 to 19: deletes every saved NFC tag. */
    class ClearNfcTagTableMigration : AutoMigrationSpec {
        override fun onPostMigrate(connection: SQLiteConnection) {
            // The table and its unique index stay in place; only the rows go.
            connection.execSQL("DELETE FROM `nfc_tag`")
        }
    }

    /**
     * 19 to 20: the new auto dismiss and snooze columns start at 0, which would dismiss at once
     * and never let an alarm snooze; every alarm gets the usual settings instead, in minutes as
     * this version counts them.
     */
    class AddAutoDismissAndSnoozeSettingsToAllAlarmsMigration : AutoMigrationSpec {
        override fun onPostMigrate(connection: SQLiteConnection) {
            // Binds 15, 5 and -1, in order, to the three placeholders. With no WHERE clause, every
            // existing alarm is overwritten, whatever it held.
            connection.execute(
                "UPDATE `alarm` SET `auto_dismiss_time` = ?, `snooze_duration` = ?, `max_snooze` = ?",
                15, 5, -1)
        }
    }

    /** 21 to 22: the flashlight durations are text now; the rebuild's copy converted them. */
    class ChangeFlashlightOnOffDurationTypeToStringMigration : AutoMigrationSpec

    /** 28 to 29: the auto dismiss, auto snooze and snooze times were minutes and are seconds now. */
    class ConvertDismissAndSnoozeOptionsFromMinutesToSecondsMigration : AutoMigrationSpec {
        override fun onPostMigrate(connection: SQLiteConnection) {
            // All three columns are multiplied by 60 in one statement, so a 5 minute snooze
            // becomes 300. Running this on rows already in seconds would multiply them again.
            connection.execute(
                "UPDATE `alarm` SET `auto_dismiss_time` = `auto_dismiss_time` * ?, `auto_snooze_time` = `auto_snooze_time` * ?, `snooze_duration` = `snooze_duration` * ?",
                60, 60, 60)
        }
    }

    /**
     * 29 to 30: none of these times can be longer than an hour, so a value above an hour in
     * seconds was converted twice and is divided by 60 again.
     */
    class FixDismissAndSnoozeOptionsConvertedFromMinutesToSecondsMigration : AutoMigrationSpec {
        override fun onPostMigrate(connection: SQLiteConnection) {
            // Each column is fixed by its own statement, so a row that is over the limit in one
            // column keeps its other values. Example: a 5 minute snooze converted twice holds
            // 18000, which is above 3600, so it becomes 300. A value of 300 is not above 3600 and
            // stays as it is.
            for (column in listOf("auto_dismiss_time", "auto_snooze_time", "snooze_duration")) {
                // The column name is placed into the SQL text because placeholders can bind only
                // values, not identifiers. The names come only from the fixed list above.
                connection.execute(
                    "UPDATE `alarm` SET `$column` = `$column` / ? WHERE `$column` > ?", 60, 3600)
            }
        }
    }

    /** 37 to 38: a repeat frequency of 0 means every time, which is 1 now. */
    class UpdateRepeatFrequencyFrom0To1Migration : AutoMigrationSpec {
        override fun onPostMigrate(connection: SQLiteConnection) {
            // Binds 1 as the new value and 0 as the value matched, so every other frequency keeps
            // its value.
            connection.execute(
                "UPDATE `alarm` SET `repeat_frequency` = ? WHERE `repeat_frequency` = ?", 1, 0)
        }
    }

    /** 39 to 40: the repeat frequency units count from 1 now. */
    class UpdateRepeatFrequencyUnitFrom0To1Migration : AutoMigrationSpec {
        override fun onPostMigrate(connection: SQLiteConnection) {
            // Only units stored as 0 change; every other stored unit is left as it is.
            connection.execute(
                "UPDATE `alarm` SET `repeat_frequency_units` = ? WHERE `repeat_frequency_units` = ?",
                1, 0)
        }
    }

    /** 40 to 41: the rebuild already dropped the snooze hour and minute and renamed easy snooze. */
    class RemoveSnoozeHourMinuteColumnsAndRenameShouldEasySnoozeColumnMigration : AutoMigrationSpec

    /** 41 to 42: the rebuild already renamed the delete-after-dismissed column. */
    class RenameShouldDeleteAlarmAfterDismissedColumnMigration : AutoMigrationSpec

    /**
     * 44 to 45: a blinking flashlight with an empty duration can't run, so an empty duration gets
     * the column's default, in alarms and in timers.
     */
    class FixFlashlightBlinkEmptyStringDurationMigration : AutoMigrationSpec {
        /**
         * Runs four statements, one for each pair of table and column. Each replaces only an
         * exactly empty duration with the text 1.0, and any other stored text is left alone.
         */
        override fun onPostMigrate(connection: SQLiteConnection) {
            for (table in listOf("alarm", "timer")) {
                for (column in listOf("flashlight_on_duration", "flashlight_off_duration")) {
                    // Both arguments are strings, so execute binds them as text, and the match is
                    // a text comparison.
                    connection.execute(
                        "UPDATE `$table` SET `$column` = ? WHERE `$column` = ?", "1.0", "")
                }
            }
        }
    }

    /**
     * Holds the single instance that every caller in the process shares.
     */
    companion object {

        /** The database's file name, in device-protected storage. */
        const val DATABASE_NAME = "GarnoLor.db"

        /** The one instance. */
        @Volatile
        private var instance: NacAlarmDatabase? = null

        /**
         * The one instance, opened on first use in device-protected storage so that alarms can
         * be read before the user unlocks the phone after a restart.
         */
        fun getInstance(context: Context): NacAlarmDatabase = instance ?: synchronized(this) {
            // The second read inside the lock stops two threads that both saw null from building
            // two databases, and @Volatile lets threads that skip the lock see the stored
            // instance. The application context keeps the instance from holding an activity. The
            // entries built with no arguments are exactly the steps that have a spec class above.
            // The other entries pass their from and to versions.
            instance ?: Room.databaseBuilder(
                context.applicationContext.getDeviceProtectedStorageContext(),
                NacAlarmDatabase::class.java, DATABASE_NAME)
                .addMigrations(
                    NacAlarmDatabase_AutoMigration_3_4_Impl(3, 4),
                    NacAlarmDatabase_AutoMigration_4_5_Impl(4, 5),
                    NacAlarmDatabase_AutoMigration_5_6_Impl(5, 6),
                    NacAlarmDatabase_AutoMigration_6_7_Impl(6, 7),
                    NacAlarmDatabase_AutoMigration_8_9_Impl(8, 9),
                    NacAlarmDatabase_AutoMigration_9_10_Impl(9, 10),
                    NacAlarmDatabase_AutoMigration_10_11_Impl(),
                    NacAlarmDatabase_AutoMigration_11_12_Impl(11, 12),
                    NacAlarmDatabase_AutoMigration_12_13_Impl(12, 13),
                    NacAlarmDatabase_AutoMigration_13_14_Impl(13, 14),
                    NacAlarmDatabase_AutoMigration_14_15_Impl(14, 15),
                    NacAlarmDatabase_AutoMigration_15_16_Impl(15, 16),
                    NacAlarmDatabase_AutoMigration_17_18_Impl(),
                    NacAlarmDatabase_AutoMigration_18_19_Impl(),
                    NacAlarmDatabase_AutoMigration_19_20_Impl(),
                    NacAlarmDatabase_AutoMigration_20_21_Impl(20, 21),
                    NacAlarmDatabase_AutoMigration_21_22_Impl(),
                    NacAlarmDatabase_AutoMigration_22_23_Impl(22, 23),
                    NacAlarmDatabase_AutoMigration_23_24_Impl(23, 24),
                    NacAlarmDatabase_AutoMigration_24_25_Impl(24, 25),
                    NacAlarmDatabase_AutoMigration_25_26_Impl(25, 26),
                    NacAlarmDatabase_AutoMigration_26_27_Impl(26, 27),
                    NacAlarmDatabase_AutoMigration_27_28_Impl(27, 28),
                    NacAlarmDatabase_AutoMigration_28_29_Impl(),
                    NacAlarmDatabase_AutoMigration_29_30_Impl(),
                    NacAlarmDatabase_AutoMigration_30_31_Impl(30, 31),
                    NacAlarmDatabase_AutoMigration_31_32_Impl(31, 32),
                    NacAlarmDatabase_AutoMigration_32_33_Impl(32, 33),
                    NacAlarmDatabase_AutoMigration_33_34_Impl(33, 34),
                    NacAlarmDatabase_AutoMigration_34_35_Impl(34, 35),
                    NacAlarmDatabase_AutoMigration_35_36_Impl(35, 36),
                    NacAlarmDatabase_AutoMigration_36_37_Impl(36, 37),
                    NacAlarmDatabase_AutoMigration_37_38_Impl(),
                    NacAlarmDatabase_AutoMigration_38_39_Impl(38, 39),
                    NacAlarmDatabase_AutoMigration_39_40_Impl(),
                    NacAlarmDatabase_AutoMigration_40_41_Impl(),
                    NacAlarmDatabase_AutoMigration_41_42_Impl(),
                    NacAlarmDatabase_AutoMigration_42_43_Impl(42, 43),
                    NacAlarmDatabase_AutoMigration_43_44_Impl(43, 44),
                    NacAlarmDatabase_AutoMigration_44_45_Impl())
                .build()
                .also { instance = it }
        }

        /** Runs [sql] with [args] bound to its parameters in order. */
        private fun SQLiteConnection.execute(sql: String, vararg args: Any) {
            // The use block closes the statement even if binding or stepping throws. SQLite counts
            // placeholders from 1, hence i + 1. Strings bind as text, and every other argument
            // must be a Number and binds as a long. A fractional number therefore loses its
            // fraction, and any other type throws ClassCastException.
            prepare(sql).use { statement ->
                args.forEachIndexed { i, arg ->
                    when (arg) {
                        is String -> statement.bindText(i + 1, arg)
                        else -> statement.bindLong(i + 1, (arg as Number).toLong())
                    }
                }
                // One step runs the UPDATE to completion, since an UPDATE returns no rows to step
                // through.
                statement.step()
            }
        }
    }
}
