/*
 * Fills the nine injected fields of DownloadQuestsActivity from Dagger providers. injectMembers
 * pulls one instance from each provider and hands it to a static setter that assigns the
 * package-private field directly. The setters can also be called alone to fill a single field. The
 * providers are fixed in the constructor and reused for every activity passed in.
 */
package com.cynobex.cynobex.ui;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.DownloadController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.model.ChallengeImageModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestImageModel;
import com.cynobex.cynobex.model.QuestMapImageModel;
import com.cynobex.cynobex.model.QuestModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadQuestsActivity_MembersInjector
    implements MembersInjector<DownloadQuestsActivity> {
  /**
   * Providers are held rather than instances, so each injectMembers call gets new results from
   * get(). Whether those are new or shared objects depends on how the component scopes each
   * binding.
   */
  private final Provider<UserController> mUserControllerProvider;

  private final Provider<QuestController> mQuestControllerProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<ChallengeModel> mChallengeModelProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<QuestImageModel> mQuestImageModelProvider;

  private final Provider<QuestMapImageModel> mQuestMapImageModelProvider;

  private final Provider<ChallengeImageModel> mChallengeImageModelProvider;

  private final Provider<DownloadController> mDownloadControllerProvider;

  /**
   * All nine parameter types differ, so passing them in the wrong order fails to compile instead
   * of assigning the wrong field.
   */
  public DownloadQuestsActivity_MembersInjector(
      Provider<UserController> mUserControllerProvider,
      Provider<QuestController> mQuestControllerProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<QuestImageModel> mQuestImageModelProvider,
      Provider<QuestMapImageModel> mQuestMapImageModelProvider,
      Provider<ChallengeImageModel> mChallengeImageModelProvider,
      Provider<DownloadController> mDownloadControllerProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mQuestControllerProvider = mQuestControllerProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mChallengeModelProvider = mChallengeModelProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mQuestImageModelProvider = mQuestImageModelProvider;
    this.mQuestMapImageModelProvider = mQuestMapImageModelProvider;
    this.mChallengeImageModelProvider = mChallengeImageModelProvider;
    this.mDownloadControllerProvider = mDownloadControllerProvider;
  }

  /**
   * A static factory equivalent to the constructor that returns the interface type.
   */
  public static MembersInjector<DownloadQuestsActivity> create(
      Provider<UserController> mUserControllerProvider,
      Provider<QuestController> mQuestControllerProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<QuestImageModel> mQuestImageModelProvider,
      Provider<QuestMapImageModel> mQuestMapImageModelProvider,
      Provider<ChallengeImageModel> mChallengeImageModelProvider,
      Provider<DownloadController> mDownloadControllerProvider) {
    return new DownloadQuestsActivity_MembersInjector(
        mUserControllerProvider,
        mQuestControllerProvider,
        mQuestModelProvider,
        mChallengeModelProvider,
        mSessionManagerProvider,
        mQuestImageModelProvider,
        mQuestMapImageModelProvider,
        mChallengeImageModelProvider,
        mDownloadControllerProvider);
  }

  @Override
  public void injectMembers(DownloadQuestsActivity instance) {
    // Makes nine get() calls, one per field, in declaration order. If any provider throws, the
    // fields assigned before it keep their values and the rest stay unset.
    injectMUserController(instance, mUserControllerProvider.get());
    injectMQuestController(instance, mQuestControllerProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMChallengeModel(instance, mChallengeModelProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMQuestImageModel(instance, mQuestImageModelProvider.get());
    injectMQuestMapImageModel(instance, mQuestMapImageModelProvider.get());
    injectMChallengeImageModel(instance, mChallengeImageModelProvider.get());
    injectMDownloadController(instance, mDownloadControllerProvider.get());
  }

  /**
   * These are direct field writes. They need each target field to be non-private and in this
   * package, so making such a field private in DownloadQuestsActivity breaks this class.
   */
  public static void injectMUserController(
      DownloadQuestsActivity instance, UserController mUserController) {
    instance.mUserController = mUserController;
  }

  public static void injectMQuestController(
      DownloadQuestsActivity instance, QuestController mQuestController) {
    instance.mQuestController = mQuestController;
  }

  public static void injectMQuestModel(DownloadQuestsActivity instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMChallengeModel(
      DownloadQuestsActivity instance, ChallengeModel mChallengeModel) {
    instance.mChallengeModel = mChallengeModel;
  }

  public static void injectMSessionManager(
      DownloadQuestsActivity instance, SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMQuestImageModel(
      DownloadQuestsActivity instance, QuestImageModel mQuestImageModel) {
    instance.mQuestImageModel = mQuestImageModel;
  }

  public static void injectMQuestMapImageModel(
      DownloadQuestsActivity instance, QuestMapImageModel mQuestMapImageModel) {
    instance.mQuestMapImageModel = mQuestMapImageModel;
  }

  public static void injectMChallengeImageModel(
      DownloadQuestsActivity instance, ChallengeImageModel mChallengeImageModel) {
    instance.mChallengeImageModel = mChallengeImageModel;
  }

  /**
   * mDownloadController is the field onCreate calls right after injection, so it must be set by
   * then.
   */
  public static void injectMDownloadController(
      DownloadQuestsActivity instance, DownloadController mDownloadController) {
    instance.mDownloadController = mDownloadController;
  }
}
