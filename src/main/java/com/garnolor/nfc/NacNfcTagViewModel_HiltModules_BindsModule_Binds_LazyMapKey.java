package com.garnolor.nfc;

/**
 * Has no members, so only its type can carry meaning.
 */
public final class NacNfcTagViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
}
