/*
 * Fills the dependency fields of a ChallengePhotoAnswerActivity from nine providers held by the
 * injector. create and the constructor take the providers in the same fixed order. Each
 * injectMembers call asks every provider for one value and writes it into the matching field
 * through a static setter. The static setters can also be called on their own to set a single
 * field; they need those activity fields to be reachable from this package.
 */
package com.cynobex.cynobex.ui;

import androidx.work.WorkManager;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.model.ChallengeAnswerImageModel;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChallengePhotoAnswerActivity_MembersInjector implements MembersInjector<ChallengePhotoAnswerActivity> {
  /**
   * The providers themselves are stored, not their values, so each injectMembers call fetches
   * values afresh; whether that is a new object or a shared one depends on the provider.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<QuestController> questControllerProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<ChallengeModel> mChallengeModelProvider;

  private final Provider<ChallengeAnswerImageModel> mChallengeAnswerImageModelProvider;

  private final Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<WorkManager> mWorkManagerProvider;

  /**
   * Each provider is kept as given and none is checked for null here, so a null provider only
   * fails later, when injectMembers calls get on it.
   */
  public ChallengePhotoAnswerActivity_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<ChallengeAnswerImageModel> mChallengeAnswerImageModelProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<WorkManager> mWorkManagerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.questControllerProvider = questControllerProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mChallengeModelProvider = mChallengeModelProvider;
    this.mChallengeAnswerImageModelProvider = mChallengeAnswerImageModelProvider;
    this.mChallengeAnswerModelProvider = mChallengeAnswerModelProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mWorkManagerProvider = mWorkManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector under
   * its MembersInjector interface.
   */
  public static MembersInjector<ChallengePhotoAnswerActivity> create(
      Provider<EventBus> mEventBusProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<ChallengeAnswerImageModel> mChallengeAnswerImageModelProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModelProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<WorkManager> mWorkManagerProvider) {
    return new ChallengePhotoAnswerActivity_MembersInjector(mEventBusProvider, locationControllerProvider, questControllerProvider, mQuestModelProvider, mChallengeModelProvider, mChallengeAnswerImageModelProvider, mChallengeAnswerModelProvider, mSessionManagerProvider, mWorkManagerProvider);
  }

  /**
   * Each Provider.get runs right before its assignment, in field order, so a provider that throws
   * leaves the earlier fields already set and the later ones untouched.
   */
  @Override
  public void injectMembers(ChallengePhotoAnswerActivity instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
    injectQuestController(instance, questControllerProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMChallengeModel(instance, mChallengeModelProvider.get());
    injectMChallengeAnswerImageModel(instance, mChallengeAnswerImageModelProvider.get());
    injectMChallengeAnswerModel(instance, mChallengeAnswerModelProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMWorkManager(instance, mWorkManagerProvider.get());
  }

  /**
   * Assigns the field directly and uses no setter, so instance must be non-null and the field must
   * not be private.
   */
  public static void injectMEventBus(ChallengePhotoAnswerActivity instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectLocationController(ChallengePhotoAnswerActivity instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectQuestController(ChallengePhotoAnswerActivity instance,
      QuestController questController) {
    instance.questController = questController;
  }

  /**
   * Calling one static setter after injectMembers overwrites just that field and leaves the others
   * as injected.
   */
  public static void injectMQuestModel(ChallengePhotoAnswerActivity instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMChallengeModel(ChallengePhotoAnswerActivity instance,
      ChallengeModel mChallengeModel) {
    instance.mChallengeModel = mChallengeModel;
  }

  public static void injectMChallengeAnswerImageModel(ChallengePhotoAnswerActivity instance,
      ChallengeAnswerImageModel mChallengeAnswerImageModel) {
    instance.mChallengeAnswerImageModel = mChallengeAnswerImageModel;
  }

  public static void injectMChallengeAnswerModel(ChallengePhotoAnswerActivity instance,
      ChallengeAnswerModel mChallengeAnswerModel) {
    instance.mChallengeAnswerModel = mChallengeAnswerModel;
  }

  public static void injectMSessionManager(ChallengePhotoAnswerActivity instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  /**
   * The WorkManager value is only stored; this setter does not enqueue or configure any work.
   */
  public static void injectMWorkManager(ChallengePhotoAnswerActivity instance,
      WorkManager mWorkManager) {
    instance.mWorkManager = mWorkManager;
  }
}
