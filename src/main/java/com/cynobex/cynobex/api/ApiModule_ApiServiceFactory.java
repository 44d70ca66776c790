/*
 * Dagger factory that supplies the ApiService. Each get call pulls a fresh CynobexConfig from the
 * provider and passes it to ApiModule.apiService. The static apiService helper wraps the module
 * call in checkNotNullFromProvides, so a null result fails at once instead of being injected.
 */
package com.cynobex.cynobex.api;

import com.cynobex.cynobex.config.CynobexConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<CynobexConfig> demoConfigProvider;

  public ApiModule_ApiServiceFactory(ApiModule module,
      Provider<CynobexConfig> demoConfigProvider) {
    this.module = module;
    this.demoConfigProvider = demoConfigProvider;
  }

  @Override
  public ApiService get() {
    return apiService(module, demoConfigProvider.get());
  }

  public static ApiModule_ApiServiceFactory create(ApiModule module,
      Provider<CynobexConfig> demoConfigProvider) {
    return new ApiModule_ApiServiceFactory(module, demoConfigProvider);
  }

  public static ApiService apiService(ApiModule instance, CynobexConfig demoConfig) {
    return Preconditions.checkNotNullFromProvides(instance.apiService(demoConfig));
  }
}
