/*
 * Fills the injectable fields of a QuestsFragment from eight Dagger Providers: quest controller,
 * quest model, location controller, quest point reach controller, challenge answer controller,
 * session manager, download controller and WorkManager. The constructor or create stores the
 * providers once. Each injectMembers call then asks every provider for a value and hands it to the
 * matching static inject method, which writes it into the fragment field. The static setters can
 * also be called alone to set one field. Because they assign the fields directly from another
 * class, those fields in QuestsFragment cannot be private.
 */
package com.cynobex.cynobex.ui.fragments;

import androidx.work.WorkManager;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.DownloadController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.model.QuestModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestsFragment_MembersInjector implements MembersInjector<QuestsFragment> {
  /**
   * Each provider is kept rather than resolved up front, so a value is drawn only when
   * injectMembers runs. Whether that value is a new or a shared instance depends on how the
   * provider is bound.
   */
  private final Provider<QuestController> mQuestControllerProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<QuestPointReachController> mQuestPointReachControllerProvider;

  private final Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<DownloadController> mDownloadControllerProvider;

  private final Provider<WorkManager> mWorkManagerProvider;

  /**
   * Parameters are positional and match the field order.
   */
  public QuestsFragment_MembersInjector(Provider<QuestController> mQuestControllerProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<QuestPointReachController> mQuestPointReachControllerProvider,
      Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<WorkManager> mWorkManagerProvider) {
    this.mQuestControllerProvider = mQuestControllerProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.mQuestPointReachControllerProvider = mQuestPointReachControllerProvider;
    this.mChallengeAnswerControllerProvider = mChallengeAnswerControllerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mDownloadControllerProvider = mDownloadControllerProvider;
    this.mWorkManagerProvider = mWorkManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static MembersInjector<QuestsFragment> create(
      Provider<QuestController> mQuestControllerProvider,
      Provider<QuestModel> mQuestModelProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<QuestPointReachController> mQuestPointReachControllerProvider,
      Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<WorkManager> mWorkManagerProvider) {
    return new QuestsFragment_MembersInjector(mQuestControllerProvider, mQuestModelProvider, locationControllerProvider, mQuestPointReachControllerProvider, mChallengeAnswerControllerProvider, mSessionManagerProvider, mDownloadControllerProvider, mWorkManagerProvider);
  }

  @Override
  public void injectMembers(QuestsFragment instance) {
    injectMQuestController(instance, mQuestControllerProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
    injectMQuestPointReachController(instance, mQuestPointReachControllerProvider.get());
    injectMChallengeAnswerController(instance, mChallengeAnswerControllerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMDownloadController(instance, mDownloadControllerProvider.get());
    injectMWorkManager(instance, mWorkManagerProvider.get());
  }

  /**
   * Assigns the field as given, with no null check. The same holds for every static inject method
   * below.
   */
  public static void injectMQuestController(QuestsFragment instance,
      QuestController mQuestController) {
    instance.mQuestController = mQuestController;
  }

  public static void injectMQuestModel(QuestsFragment instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectLocationController(QuestsFragment instance,
      LocationController locationController) {
    // The method name follows the field name exactly, so this one has no M prefix, unlike the
    // others.
    instance.locationController = locationController;
  }

  public static void injectMQuestPointReachController(QuestsFragment instance,
      QuestPointReachController mQuestPointReachController) {
    instance.mQuestPointReachController = mQuestPointReachController;
  }

  public static void injectMChallengeAnswerController(QuestsFragment instance,
      ChallengeAnswerController mChallengeAnswerController) {
    instance.mChallengeAnswerController = mChallengeAnswerController;
  }

  public static void injectMSessionManager(QuestsFragment instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMDownloadController(QuestsFragment instance,
      DownloadController mDownloadController) {
    instance.mDownloadController = mDownloadController;
  }

  public static void injectMWorkManager(QuestsFragment instance, WorkManager mWorkManager) {
    instance.mWorkManager = mWorkManager;
  }
}
