/*
 * Injects NacActiveTimerService's members through Hilt in onCreate, from a ServiceComponentManager
 * that generatedComponent builds once on demand.
 */
package com.garnolor.timer.active;

import com.garnolor.system.NacLifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NacActiveTimerService extends NacLifecycleService implements
        GeneratedComponentManager<Object> {

    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile ServiceComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds at most one manager per service,
        // even if several threads ask first.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate sets fields before the parent's onCreate and any
        // subclass code after its super call.
        if (!injected) {
            injected = true;
            NacActiveTimerService_GeneratedInjector injector =
                    (NacActiveTimerService_GeneratedInjector) generatedComponent();
            injector.injectNacActiveTimerService((NacActiveTimerService) this);
        }
        super.onCreate();
    }
}
