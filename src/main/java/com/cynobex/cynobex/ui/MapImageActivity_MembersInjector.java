/*
 * Fills the five @Inject fields of MapImageActivity from Dagger Provider objects. An injector is
 * built through create or the constructor with one provider for each dependency. injectMembers
 * calls get on each provider and passes the value to a static setter that assigns the field
 * directly, so those fields cannot be private. get runs on every injection, so scoping on the
 * provider side decides whether an activity gets a shared or a new instance. The activity calls
 * getComponent().inject(this) at the start of onCreate, before anything reads these fields.
 */
package com.cynobex.cynobex.ui;

import androidx.work.WorkManager;

import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.model.QuestModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MapImageActivity_MembersInjector implements MembersInjector<MapImageActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<QuestController> questControllerProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<WorkManager> mWorkManagerProvider;

  public MapImageActivity_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider,
      Provider<WorkManager> mWorkManagerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.questControllerProvider = questControllerProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mWorkManagerProvider = mWorkManagerProvider;
  }

  /**
   * This static factory only forwards to the constructor. The providers are stored, and nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<MapImageActivity> create(Provider<EventBus> mEventBusProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider,
      Provider<WorkManager> mWorkManagerProvider) {
    return new MapImageActivity_MembersInjector(mEventBusProvider, locationControllerProvider, questControllerProvider, mQuestModelProvider, mWorkManagerProvider);
  }

  @Override
  public void injectMembers(MapImageActivity instance) {
    // Each provider is asked once per injection, in field order: event bus, location controller,
    // quest controller, quest model, then work manager.
    injectMEventBus(instance, mEventBusProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
    injectQuestController(instance, questControllerProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMWorkManager(instance, mWorkManagerProvider.get());
  }

  /**
   * These setters are public and static, so one field can be set on its own without building the
   * full injector.
   */
  public static void injectMEventBus(MapImageActivity instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectLocationController(MapImageActivity instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectQuestController(MapImageActivity instance,
      QuestController questController) {
    instance.questController = questController;
  }

  public static void injectMQuestModel(MapImageActivity instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMWorkManager(MapImageActivity instance, WorkManager mWorkManager) {
    instance.mWorkManager = mWorkManager;
  }
}
