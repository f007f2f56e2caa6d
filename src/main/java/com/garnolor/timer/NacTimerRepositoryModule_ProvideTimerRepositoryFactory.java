/*
 * Builds the timer repository for Dagger by asking the module to create one from a DAO. get pulls
 * a DAO from its provider on each call and hands both to the static method, which rejects a null
 * result from the module.
 */
package com.garnolor.timer;

import com.garnolor.timer.db.NacTimerDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NacTimerRepositoryModule_ProvideTimerRepositoryFactory implements Provider {
  private final NacTimerRepositoryModule module;
  private final Provider<NacTimerDao> timerDaoProvider;

  public NacTimerRepositoryModule_ProvideTimerRepositoryFactory(NacTimerRepositoryModule module,
      Provider<NacTimerDao> timerDaoProvider) {
    this.module = module;
    this.timerDaoProvider = timerDaoProvider;
  }

  @Override
  public NacTimerRepository get() {
    return provideTimerRepository(module, timerDaoProvider.get());
  }

  public static NacTimerRepository provideTimerRepository(NacTimerRepositoryModule instance,
      NacTimerDao timerDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerRepository(timerDao));
  }
}
