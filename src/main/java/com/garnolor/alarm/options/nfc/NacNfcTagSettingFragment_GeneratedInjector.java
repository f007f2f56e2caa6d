package com.garnolor.alarm.options.nfc;

/**
 * Declares no methods; the component only has to be castable to this type.
 */
public interface NacNfcTagSettingFragment_GeneratedInjector {

}
