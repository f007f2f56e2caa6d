package com.garnolor.alarm.options.nfc.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An NFC tag that the user saved under a name.
 */
@Entity(tableName = "nfc_tag", indices = [Index(value = ["nfc_id"], unique = true)])
class NacNfcTag(

    /** The name the user gave the tag. */
    @ColumnInfo(name = "name")
    var name: String,

    /** The tag's own id. */
    @ColumnInfo(name = "nfc_id")
    var nfcId: String
) {

    /** The row's id. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
