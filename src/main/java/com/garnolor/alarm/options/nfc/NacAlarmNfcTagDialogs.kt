package com.garnolor.alarm.options.nfc

import androidx.fragment.app.DialogFragment

/**
 * The dialog that saves a scanned NFC tag for an alarm, as the DI graph names it.
 */
class NacSaveNfcTagDialog : DialogFragment()

/**
 * The dialog that scans an NFC tag for an alarm, as the DI graph names it.
 */
class NacScanNfcTagDialog : DialogFragment()
