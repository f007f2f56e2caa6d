package com.garnolor.alarm.options.nfc

/**
 * Declares no members, so instances carry no state beyond identity.
 */
class NacNfcTagRepositoryModule
