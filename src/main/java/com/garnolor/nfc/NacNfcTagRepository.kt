package com.garnolor.nfc

import com.garnolor.alarm.options.nfc.db.NacNfcTag
import com.garnolor.nfc.db.NacNfcTagDao

/**
 * The saved NFC tags.
 */
class NacNfcTagRepository(val nfcTagDao: NacNfcTagDao) {

    /** Every tag, sent again whenever one changes. */
    val allNfcTags = nfcTagDao.allNfcTags()

    /** Deletes a tag. */
    suspend fun delete(tag: NacNfcTag) = nfcTagDao.delete(tag)
}
