package com.garnolor.nfc;

/**
 * Holds the class name used as the lazy map key for NacNfcTagViewModel.
 */
public final class NacNfcTagViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal NacNfcTagViewModel's fully qualified name, as the KeyModule string does.
   */
  public static String lazyClassKeyName = "com.garnolor.nfc.NacNfcTagViewModel";
}
