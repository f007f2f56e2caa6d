/*
 * Assigns the timer repository to the active timer service's timerRepository field, replacing any
 * previous value.
 */
package com.garnolor.timer.active;

import com.garnolor.timer.NacTimerRepository;

public final class NacActiveTimerService_MembersInjector {
  public static void injectTimerRepository(NacActiveTimerService instance,
      NacTimerRepository timerRepository) {
    instance.timerRepository = timerRepository;
  }
}
