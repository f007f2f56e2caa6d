package com.garnolor.db

import android.content.Context

/**
 * Hilt module that hands out the database and its DAOs.
 */
class NacAlarmDatabaseModule {

    /** The one database, the same that [NacAlarmDatabase.getInstance] returns. */
    fun provideDatabase(context: Context) = NacAlarmDatabase.getInstance(context)

    /** The alarms. */
    fun provideAlarmDao(db: NacAlarmDatabase) = db.alarmDao()

    /** The timers. */
    fun provideTimerDao(db: NacAlarmDatabase) = db.timerDao()

    /** The NFC tags. */
    fun provideNfcTagDao(db: NacAlarmDatabase) = db.nfcTagDao()

    /** The created statistics. */
    fun provideCreatedStatisticDao(db: NacAlarmDatabase) = db.alarmCreatedStatisticDao()

    /** The deleted statistics. */
    fun provideDeletedStatisticDao(db: NacAlarmDatabase) = db.alarmDeletedStatisticDao()

    /** The dismissed statistics. */
    fun provideDismissedStatisticDao(db: NacAlarmDatabase) = db.alarmDismissedStatisticDao()

    /** The missed statistics. */
    fun provideMissedStatisticDao(db: NacAlarmDatabase) = db.alarmMissedStatisticDao()

    /** The snoozed statistics. */
    fun provideSnoozedStatisticDao(db: NacAlarmDatabase) = db.alarmSnoozedStatisticDao()
}
