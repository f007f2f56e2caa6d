/*
 * Declares the one injection method for the save-tag dialog, given the instance to fill.
 */
package com.garnolor.alarm.options.nfc;

public interface NacSaveNfcTagDialog_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacSaveNfcTagDialog(NacSaveNfcTagDialog nacSaveNfcTagDialog);
}
