package com.garnolor.nfc;

/**
 * Holds the class name used as the lazy map key for NacNfcTagViewModel.
 */
public final class NacNfcTagViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal NacNfcTagViewModel's fully qualified name, so renaming or moving that class
   * requires updating this string.
   */
  public static String lazyClassKeyName = "com.garnolor.nfc.NacNfcTagViewModel";
}
