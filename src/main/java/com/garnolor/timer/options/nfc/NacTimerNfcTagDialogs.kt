package com.garnolor.timer.options.nfc

import androidx.fragment.app.DialogFragment

/**
 * The dialog that saves a scanned NFC tag for a timer, as the DI graph names it.
 */
class NacSaveNfcTagDialog : DialogFragment()

/**
 * The dialog that scans an NFC tag for a timer, as the DI graph names it.
 */
class NacScanNfcTagDialog : DialogFragment()
