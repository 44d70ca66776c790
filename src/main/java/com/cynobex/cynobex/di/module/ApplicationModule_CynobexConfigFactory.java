package com.cynobex.cynobex.di.module;

import com.cynobex.cynobex.config.CynobexConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_CynobexConfigFactory implements Factory<CynobexConfig> {
  private final ApplicationModule module;

  public ApplicationModule_CynobexConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CynobexConfig get() {
    return cynobexConfig(module);
  }

  public static ApplicationModule_CynobexConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_CynobexConfigFactory(module);
  }

  /**
   * Static form, usable without a factory instance; throws a NullPointerException if the module's
   * cynobexConfig() returns null instead of injecting null.
   */
  public static CynobexConfig cynobexConfig(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.cynobexConfig());
  }
}
