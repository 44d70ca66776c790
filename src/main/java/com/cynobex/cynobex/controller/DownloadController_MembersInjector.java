/*
 * Fills the dependency fields of an existing DownloadController from nine providers, as a Dagger
 * MembersInjector. Each provider is stored as given. injectMembers asks each provider for a value
 * and passes it to a static setter that writes the matching field. The static setters can also be
 * called one at a time to set a single field. The controller's fields are assigned directly, so
 * they must stay visible to this package.
 */
package com.cynobex.cynobex.controller;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.model.ChallengeImageModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestImageModel;
import com.cynobex.cynobex.model.QuestMapImageModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointImageModel;
import com.cynobex.cynobex.model.QuestPointModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the providers, so one instance can inject any number of controllers.
 */
public final class DownloadController_MembersInjector implements MembersInjector<DownloadController> {
  /**
   * There is one provider per injected field, and each is asked for a value on every injectMembers
   * call. Whether two controllers share an object therefore depends on the provider's own scope.
   */
  private final Provider<QuestController> mQuestControllerProvider;
  private final Provider<QuestModel> mQuestModelProvider;
  private final Provider<QuestPointModel> mQuestPointModelProvider;
  private final Provider<QuestImageModel> mQuestImageModelProvider;
  private final Provider<QuestMapImageModel> mQuestMapImageModelProvider;
  private final Provider<QuestPointImageModel> mQuestPointImageModelProvider;
  private final Provider<ChallengeImageModel> mChallengeImageModelProvider;
  private final Provider<ChallengeModel> mChallengeModelProvider;
  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public DownloadController_MembersInjector(
      Provider<QuestController> mQuestControllerProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointModel> mQuestPointModelProvider,
      Provider<QuestImageModel> mQuestImageModelProvider,
      Provider<QuestMapImageModel> mQuestMapImageModelProvider,
      Provider<QuestPointImageModel> mQuestPointImageModelProvider,
      Provider<ChallengeImageModel> mChallengeImageModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    this.mQuestControllerProvider = mQuestControllerProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mQuestPointModelProvider = mQuestPointModelProvider;
    this.mQuestImageModelProvider = mQuestImageModelProvider;
    this.mQuestMapImageModelProvider = mQuestMapImageModelProvider;
    this.mQuestPointImageModelProvider = mQuestPointImageModelProvider;
    this.mChallengeImageModelProvider = mChallengeImageModelProvider;
    this.mChallengeModelProvider = mChallengeModelProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<DownloadController> create(
      Provider<QuestController> mQuestControllerProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointModel> mQuestPointModelProvider,
      Provider<QuestImageModel> mQuestImageModelProvider,
      Provider<QuestMapImageModel> mQuestMapImageModelProvider,
      Provider<QuestPointImageModel> mQuestPointImageModelProvider,
      Provider<ChallengeImageModel> mChallengeImageModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    return new DownloadController_MembersInjector(mQuestControllerProvider, mQuestModelProvider, mQuestPointModelProvider, mQuestImageModelProvider, mQuestMapImageModelProvider, mQuestPointImageModelProvider, mChallengeImageModelProvider, mChallengeModelProvider, mSessionManagerProvider);
  }

  /**
   * Fields are set in a fixed order: the quest controller, the seven model objects, then the
   * session manager. If a provider throws, the fields before it are already set and the rest keep
   * their old values.
   */
  @Override
  public void injectMembers(DownloadController instance) {
    // Each get() runs right before its setter, so a provider that builds new objects builds one
    // per injected controller.
    injectMQuestController(instance, mQuestControllerProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMQuestPointModel(instance, mQuestPointModelProvider.get());
    injectMQuestImageModel(instance, mQuestImageModelProvider.get());
    injectMQuestMapImageModel(instance, mQuestMapImageModelProvider.get());
    injectMQuestPointImageModel(instance, mQuestPointImageModelProvider.get());
    injectMChallengeImageModel(instance, mChallengeImageModelProvider.get());
    injectMChallengeModel(instance, mChallengeModelProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument leaves the field null.
   */
  public static void injectMQuestController(DownloadController instance,
      QuestController mQuestController) {
    instance.mQuestController = mQuestController;
  }

  public static void injectMQuestModel(DownloadController instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMQuestPointModel(DownloadController instance,
      QuestPointModel mQuestPointModel) {
    instance.mQuestPointModel = mQuestPointModel;
  }

  public static void injectMQuestImageModel(DownloadController instance,
      QuestImageModel mQuestImageModel) {
    instance.mQuestImageModel = mQuestImageModel;
  }

  public static void injectMQuestMapImageModel(DownloadController instance,
      QuestMapImageModel mQuestMapImageModel) {
    instance.mQuestMapImageModel = mQuestMapImageModel;
  }

  public static void injectMQuestPointImageModel(DownloadController instance,
      QuestPointImageModel mQuestPointImageModel) {
    instance.mQuestPointImageModel = mQuestPointImageModel;
  }

  /**
   * Like the other setters, this one only assigns a field and can be used on its own to replace a
   * single dependency.
   */
  public static void injectMChallengeImageModel(DownloadController instance,
      ChallengeImageModel mChallengeImageModel) {
    instance.mChallengeImageModel = mChallengeImageModel;
  }

  public static void injectMChallengeModel(DownloadController instance,
      ChallengeModel mChallengeModel) {
    instance.mChallengeModel = mChallengeModel;
  }

  /**
   * This is the last setter injectMembers calls, so the session manager is the final field to be
   * set.
   */
  public static void injectMSessionManager(DownloadController instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
