/*
 * SingletonC in NacGarnoLorApplication_HiltComponents implements this, so the singleton component
 * injects the application.
 */
package com.garnolor;

public interface NacGarnoLorApplication_GeneratedInjector {
  /**
   * Called once, in the application's onCreate.
   */
  void injectNacGarnoLorApplication(NacGarnoLorApplication nacGarnoLorApplication);
}
