/*
 * Provides the DaoModelMapper from JEApplicationModule.providesDaoModelMapper. get() calls a
 * static helper that calls the module each time and refuses null.
 */
package com.renvalio.app.di;

import com.renvalio.app.data.mapper.DaoModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesDaoModelMapperFactory implements Factory<DaoModelMapper> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesDaoModelMapperFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public DaoModelMapper get() {
    return providesDaoModelMapper(module);
  }

  public static JEApplicationModule_ProvidesDaoModelMapperFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesDaoModelMapperFactory(module);
  }

  public static DaoModelMapper providesDaoModelMapper(JEApplicationModule instance) {
    // checkNotNull throws NullPointerException with this message, so a module that returns null
    // fails at injection time.
    return Preconditions.checkNotNull(instance.providesDaoModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
