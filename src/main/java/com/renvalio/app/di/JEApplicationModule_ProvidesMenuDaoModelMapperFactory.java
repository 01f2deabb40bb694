/*
 * Supplies the MenuDaoModelMapper produced by JEApplicationModule.providesMenuDaoModelMapper.
 * get() delegates to the static helper, which calls the module on each request.
 */
package com.renvalio.app.di;

import com.renvalio.app.data.mapper.MenuDaoModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesMenuDaoModelMapperFactory implements Factory<MenuDaoModelMapper> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesMenuDaoModelMapperFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public MenuDaoModelMapper get() {
    return providesMenuDaoModelMapper(module);
  }

  public static JEApplicationModule_ProvidesMenuDaoModelMapperFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesMenuDaoModelMapperFactory(module);
  }

  public static MenuDaoModelMapper providesMenuDaoModelMapper(JEApplicationModule instance) {
    // If the module returns null, this throws NullPointerException with this message, so the null
    // never reaches injected code.
    return Preconditions.checkNotNull(instance.providesMenuDaoModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
