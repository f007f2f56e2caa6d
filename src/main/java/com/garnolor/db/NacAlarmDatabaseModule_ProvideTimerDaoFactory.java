/*
 * Supplies a NacTimerDao by obtaining a NacAlarmDatabase from its provider and passing it to the
 * module's provideTimerDao. The static helper checks that the result is not null.
 */
package com.garnolor.db;

import com.garnolor.timer.db.NacTimerDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacAlarmDatabaseModule_ProvideTimerDaoFactory implements Provider<NacTimerDao> {
  private final NacAlarmDatabaseModule module;

  private final Provider<NacAlarmDatabase> databaseProvider;

  public NacAlarmDatabaseModule_ProvideTimerDaoFactory(NacAlarmDatabaseModule module,
      Provider<NacAlarmDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NacTimerDao get() {
    // Each get() builds the chain afresh: first the database from its provider, then the DAO from
    // the module.
    return provideTimerDao(module, databaseProvider.get());
  }

  public static NacTimerDao provideTimerDao(NacAlarmDatabaseModule instance, NacAlarmDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerDao(db));
  }
}
