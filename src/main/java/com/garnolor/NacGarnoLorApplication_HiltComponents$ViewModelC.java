package com.garnolor;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt component for view models. */
public abstract class NacGarnoLorApplication_HiltComponents$ViewModelC
    implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
