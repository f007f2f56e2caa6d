package com.garnolor.settings.nfc;

/**
 * The fragment component implements it; the fragment's base only casts its component to this type.
 */
public interface NacNfcTagSettingFragment_GeneratedInjector {
  void injectNacNfcTagSettingFragment(NacNfcTagSettingFragment nacNfcTagSettingFragment);
}
