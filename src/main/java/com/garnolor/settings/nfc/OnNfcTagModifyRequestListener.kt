package com.garnolor.settings.nfc

import com.garnolor.alarm.options.nfc.db.NacNfcTag

/**
 * What the user asks of a saved NFC tag in the list.
 */
interface OnNfcTagModifyRequestListener {

    /** Change [tag], the row at [position]. */
    fun onModifyRequest(fragment: NacNfcTagSettingFragment, tag: NacNfcTag, position: Int)

    /** Delete [tag], the row at [position]. */
    fun onDeleteRequest(fragment: NacNfcTagSettingFragment, tag: NacNfcTag, position: Int)
}
