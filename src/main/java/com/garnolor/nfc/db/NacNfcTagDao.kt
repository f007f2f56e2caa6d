package com.garnolor.nfc.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.garnolor.alarm.options.nfc.db.NacNfcTag
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the NFC tag table.
 */
@Dao
interface NacNfcTagDao {

    /** Every tag by name, sent again whenever the table changes. */
    @Query("SELECT * FROM nfc_tag ORDER BY name")
    fun allNfcTags(): Flow<List<NacNfcTag>>

    /** Deletes a tag. */
    @Delete
    suspend fun delete(tag: NacNfcTag): Int
}
