/*
 * Base for NacDismissErroneousActiveAlarmService that fills the service's injected fields when it
 * is created. onCreate calls inject, which fetches the component through a lazily built
 * ServiceComponentManager. It then runs the component's injector on this service exactly once.
 */
package com.garnolor.alarm.activealarm;

import com.garnolor.system.NacLifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NacDismissErroneousActiveAlarmService extends NacLifecycleService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so the fields are already set when the parent's
    // onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check under the lock stops two threads from each building a manager, and
      // volatile makes the built one visible to every thread.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NacDismissErroneousActiveAlarmService_GeneratedInjector) generatedComponent()).injectNacDismissErroneousActiveAlarmService(UnsafeCasts.<NacDismissErroneousActiveAlarmService>unsafeCast(this));
    }
  }
}
