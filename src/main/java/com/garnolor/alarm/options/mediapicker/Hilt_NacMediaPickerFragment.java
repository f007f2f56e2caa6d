/*
 * Ties a fragment to a Hilt fragment component and wraps its context. On attach it builds the
 * wrapped component context once and then runs one injection pass. getContext and the layout
 * inflater hand out wrapped contexts, so lookups and inflated views reach the component. The
 * component manager is created lazily under a lock, and ViewModels come from a Hilt-wrapped
 * default factory.
 */
package com.garnolor.alarm.options.mediapicker;

public abstract class Hilt_NacMediaPickerFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {


      public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

      public final java.lang.Object componentManagerLock = new java.lang.Object();

      public android.content.ContextWrapper componentContext;

      /**
       * Read from a flag when the context is first wrapped; when true, getContext keeps returning
       * the wrapper even after the fragment's own context is gone.
       */
      public boolean disableGetContextFix;

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void inject() {
    if (!injected) {
      // The flag is set before the casts, so later onAttach calls skip the injection pass.
      injected = true;
      // The injector declares no members, so the casts only check the component and fragment types
      com.garnolor.alarm.options.mediapicker.NacMediaPickerFragment_GeneratedInjector injector = (com.garnolor.alarm.options.mediapicker.NacMediaPickerFragment_GeneratedInjector) generatedComponent();
      com.garnolor.alarm.options.mediapicker.NacMediaPickerFragment fragment = (com.garnolor.alarm.options.mediapicker.NacMediaPickerFragment) this;
    }
  }

  @Override
  public final java.lang.Object generatedComponent() {
    // Uses the same double-checked creation as the activity; componentManager is volatile for the
    // unlocked read.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final android.content.Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // While detached, this returns null just as Fragment.getContext does, unless the fix is
      // disabled.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // The wrapper is built only once, and later calls and re-attaches reuse it.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrappedContext = componentContext;
    // A wrapper kept from an earlier attach must belong to this same activity; attaching to a
    // different activity fails the check.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper around the inflater's own context, so views it inflates resolve
    // through this fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean injected = false;
}
