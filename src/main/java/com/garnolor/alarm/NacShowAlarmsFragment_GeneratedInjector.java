/*
 * FragmentC in NacGarnoLorApplication_HiltComponents implements this one-method interface among
 * many others.
 */
package com.garnolor.alarm;

public interface NacShowAlarmsFragment_GeneratedInjector {
  /**
   * Fills the fragment's dependencies; the fragment component implements it.
   */
  void injectNacShowAlarmsFragment(NacShowAlarmsFragment nacShowAlarmsFragment);
}
