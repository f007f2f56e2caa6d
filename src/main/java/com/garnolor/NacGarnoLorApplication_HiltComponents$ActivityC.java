package com.garnolor;

import com.garnolor.alarm.activealarm.NacActiveAlarmActivity_GeneratedInjector;
import com.garnolor.main.NacMainActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt component for activities. */
public abstract class NacGarnoLorApplication_HiltComponents$ActivityC
    implements NacActiveAlarmActivity_GeneratedInjector, NacMainActivity_GeneratedInjector,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
