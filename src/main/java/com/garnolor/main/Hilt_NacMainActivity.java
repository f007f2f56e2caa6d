/*
 * Injects NacMainActivity through Hilt and backs its view models with the activity component. A
 * lazily built ActivityComponentManager is shared by member injection, the view-model factory and
 * the saved-state holder, which onCreate fetches and onDestroy clears.
 */
package com.garnolor.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NacMainActivity extends AppCompatActivity implements GeneratedComponentManager <Object> {

    public boolean injected;
    public final Object componentManagerLock;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_NacMainActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // ComponentActivity fires this listener during super.onCreate, so fields are set before
        // any code after that call runs. The flag limits it to one injection, and the cast
        // requires this object to be a NacMainActivity.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((NacMainActivity_GeneratedInjector) generatedComponent()).injectNacMainActivity(((NacMainActivity) Hilt_NacMainActivity.this));
                }
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the volatile field is set, callers skip the lock, and the
        // inner check stops two first callers from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models known to Hilt come from the component, and others fall back to the default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
