/*
 * Supplies the NacAlarmDatabase. get() takes a Context from its provider, passes it to the
 * module's provideDatabase and returns the result after a null check.
 */
package com.garnolor.db;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacAlarmDatabaseModule_ProvideDatabaseFactory implements Provider<NacAlarmDatabase> {
  private final NacAlarmDatabaseModule module;

  private final Provider<Context> appContextProvider;

  public NacAlarmDatabaseModule_ProvideDatabaseFactory(NacAlarmDatabaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NacAlarmDatabase get() {
    // Each call fetches the Context again and calls the module again, so any reuse of one database
    // must come from how this factory is wrapped.
    return provideDatabase(module, appContextProvider.get());
  }

  public static NacAlarmDatabase provideDatabase(NacAlarmDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
