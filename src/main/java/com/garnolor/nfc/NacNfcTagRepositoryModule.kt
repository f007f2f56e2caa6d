package com.garnolor.nfc

import com.garnolor.nfc.db.NacNfcTagDao

/**
 * Hilt module that makes the NFC tag repository.
 */
class NacNfcTagRepositoryModule {

    /** The repository over the given DAO. */
    fun provideNfcTagRepository(nfcTagDao: NacNfcTagDao) = NacNfcTagRepository(nfcTagDao)
}
