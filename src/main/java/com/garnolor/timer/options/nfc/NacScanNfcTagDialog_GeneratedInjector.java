/*
 * Declares the method through which the fragment component fills NacScanNfcTagDialog's injected
 * fields.
 */
package com.garnolor.timer.options.nfc;

public interface NacScanNfcTagDialog_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacScanNfcTagDialog(NacScanNfcTagDialog nacScanNfcTagDialog);
}
