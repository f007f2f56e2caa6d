/*
 * Ties an activity to a Hilt activity component. The constructor registers a listener so that,
 * once a context is available, one injection pass runs against the component. The component
 * manager that builds the component is created lazily under a lock. ViewModels come from a
 * Hilt-wrapped default factory, and onCreate fills the saved-state holder's extras, which
 * onDestroy clears again.
 */
package com.garnolor.alarm.options.mediapicker;

public abstract class Hilt_NacMediaPickerActivity extends androidx.fragment.app.FragmentActivity implements dagger.hilt.internal.GeneratedComponentManager {


      /**
       * Declared volatile so the unlocked null check in componentManager sees a fully built
       * manager that another thread published.
       */
      public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

      public final java.lang.Object componentManagerLock = new java.lang.Object();

  public Hilt_NacMediaPickerActivity() {
    super();
    _initHiltInternal();
  }

  private void inject() {
    // The injected flag means repeated context callbacks run the injection body only once.
    if (!injected) {
      injected = true;
      // The injector declares no members, so the casts only check the component and activity types
      com.garnolor.alarm.options.mediapicker.NacMediaPickerActivity_GeneratedInjector injector = (com.garnolor.alarm.options.mediapicker.NacMediaPickerActivity_GeneratedInjector) generatedComponent();
      com.garnolor.alarm.options.mediapicker.NacMediaPickerActivity activity = (com.garnolor.alarm.options.mediapicker.NacMediaPickerActivity) this;
    }
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    // Registered from the constructor so injection runs as soon as the activity's context is
    // attached, ahead of onCreate.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  @javax.annotation.Nullable()
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(@javax.annotation.Nullable()
  android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only fetched when the application hosts a component; otherwise
    // savedStateHandleHolder stays null, which onDestroy checks for.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras that are already set are kept rather than overwritten with this activity's
      // defaults.
      if (savedStateHandleHolder.getExtras() == null) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Clearing the extras drops the holder's reference to this activity's creation extras once
      // the activity is destroyed.
      savedStateHandleHolder.setExtras(null);
    }
  }

  public boolean injected = false;
}
