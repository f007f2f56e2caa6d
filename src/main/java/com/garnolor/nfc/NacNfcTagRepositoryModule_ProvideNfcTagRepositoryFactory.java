/*
 * Supplies a NacNfcTagRepository. get() first obtains a NacNfcTagDao from its provider, which in
 * turn may draw on the database factories, then hands the DAO to the module's
 * provideNfcTagRepository.
 */
package com.garnolor.nfc;

import com.garnolor.nfc.db.NacNfcTagDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NacNfcTagRepositoryModule_ProvideNfcTagRepositoryFactory implements Provider<NacNfcTagRepository> {
  private final NacNfcTagRepositoryModule module;

  private final Provider<NacNfcTagDao> nfcTagDaoProvider;

  public NacNfcTagRepositoryModule_ProvideNfcTagRepositoryFactory(
      NacNfcTagRepositoryModule module, Provider<NacNfcTagDao> nfcTagDaoProvider) {
    this.module = module;
    this.nfcTagDaoProvider = nfcTagDaoProvider;
  }

  @Override
  public NacNfcTagRepository get() {
    return provideNfcTagRepository(module, nfcTagDaoProvider.get());
  }

  public static NacNfcTagRepository provideNfcTagRepository(NacNfcTagRepositoryModule instance,
      NacNfcTagDao nfcTagDao) {
    // A null repository from the module throws here rather than reaching whatever is injected with
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcTagRepository(nfcTagDao));
  }
}
