/*
 * Offers NotificationManagerCompat through Factory, forwarding each request to
 * ApplicationModule.notificationCompat().
 */
package com.cynobex.cynobex.di.module;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_NotificationCompatFactory implements Factory<NotificationManagerCompat> {
  private final ApplicationModule module;

  public ApplicationModule_NotificationCompatFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationManagerCompat get() {
    return notificationCompat(module);
  }

  public static ApplicationModule_NotificationCompatFactory create(ApplicationModule module) {
    return new ApplicationModule_NotificationCompatFactory(module);
  }

  /**
   * The module wraps the App context with NotificationManagerCompat.from(), so the manager
   * returned here works against the application context; a null result would fail the check.
   */
  public static NotificationManagerCompat notificationCompat(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.notificationCompat());
  }
}
