/*
 * Test helpers that poll the main looper until a condition holds, drop the database singleton
 * between tests, and read or write rows directly with SQL.
 */
package com.garnolor

import android.os.Looper
import com.garnolor.alarm.NacAlarm
import com.garnolor.alarm.db.NacAlarmDao
import com.garnolor.db.NacAlarmDatabase
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds; Room answers on its own threads meanwhile.
 */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Each round runs the main-thread tasks due so far, including results posted back from
        // Room. The sleep then gives its threads time to progress.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // The condition is tried one last time after the ten-second deadline has passed, and only
        // then does this throw.
        check(System.currentTimeMillis() < end) { "Timed out" }
        Thread.sleep(10)
    }
}

/**
 * Closes and forgets the one database, whose file each test's new application loses.
 */
fun resetDatabase() {
    val field = NacAlarmDatabase::class.java.getDeclaredField("instance")
    field.isAccessible = true
    (field.get(null) as NacAlarmDatabase?)?.close()
    // Closing before clearing releases the old database, and the next getInstance call then builds
    // a new one.
    field.set(null, null)
}

/**
 * The alarm with [id] as the database holds it, once [done] holds for it.
 */
fun NacAlarmDao.awaitAlarm(id: Long, done: (NacAlarm?) -> Boolean = { true }): NacAlarm? {
    var read: NacAlarm? = null
    // With the default done, the first read is returned even if it is null.
    waitFor {
        read = runBlocking { findAlarm(id) }
        done(read)
    }
    return read
}

/**
 * Runs [sql] with [args] on the database, for rows that no app path writes.
 */
fun NacAlarmDatabase.execute(sql: String, vararg args: Any) = openHelper.writableDatabase.execSQL(sql, args)

/**
 * The first column of each row that [sql] reads, as text.
 */
fun NacAlarmDatabase.texts(sql: String): List<String> = openHelper.readableDatabase.query(sql).use { cursor ->
    List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) }
}
