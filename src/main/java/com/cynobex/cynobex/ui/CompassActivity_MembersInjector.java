/*
 * Fills ten dependency fields of a CompassActivity from providers that are passed to create or to
 * the constructor in a fixed order. injectMembers pulls one value from each provider per call and
 * assigns it through a matching static setter, so a second call replaces every field with whatever
 * the providers return at that time. The static setters can also be used alone to set one field;
 * they write the activity's fields directly and need them visible from this package.
 */
package com.cynobex.cynobex.ui;

import androidx.work.WorkManager;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompassActivity_MembersInjector implements MembersInjector<CompassActivity> {
  /**
   * Only providers are held and values are requested at injection time, so building the injector
   * creates none of the controllers or models.
   */
  private final Provider<LocationController> locationControllerProvider;

  private final Provider<QuestController> questControllerProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<QuestPointModel> mQuestPointModelProvider;

  private final Provider<ChallengeModel> mChallengeModelProvider;

  private final Provider<ChallengeAnswerModel> mChallengeAnswerModeProvider;

  private final Provider<WorkManager> mWorkManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<QuestPointReachController> mQuestPointReachControllerProvider;

  private final Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider;

  /**
   * Nothing is validated here; a null provider only surfaces as an exception when injectMembers
   * calls get on it.
   */
  public CompassActivity_MembersInjector(
      Provider<LocationController> locationControllerProvider,
      Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointModel> mQuestPointModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModeProvider,
      Provider<WorkManager> mWorkManagerProvider, Provider<SessionManager> mSessionManagerProvider,
      Provider<QuestPointReachController> mQuestPointReachControllerProvider,
      Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider) {
    this.locationControllerProvider = locationControllerProvider;
    this.questControllerProvider = questControllerProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mQuestPointModelProvider = mQuestPointModelProvider;
    this.mChallengeModelProvider = mChallengeModelProvider;
    this.mChallengeAnswerModeProvider = mChallengeAnswerModeProvider;
    this.mWorkManagerProvider = mWorkManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mQuestPointReachControllerProvider = mQuestPointReachControllerProvider;
    this.mChallengeAnswerControllerProvider = mChallengeAnswerControllerProvider;
  }

  /**
   * Returns a new injector on each call; the parameters are in the same order as the
   * constructor's.
   */
  public static MembersInjector<CompassActivity> create(
      Provider<LocationController> locationControllerProvider,
      Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider,
      Provider<QuestPointModel> mQuestPointModelProvider,
      Provider<ChallengeModel> mChallengeModelProvider,
      Provider<ChallengeAnswerModel> mChallengeAnswerModeProvider,
      Provider<WorkManager> mWorkManagerProvider, Provider<SessionManager> mSessionManagerProvider,
      Provider<QuestPointReachController> mQuestPointReachControllerProvider,
      Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider) {
    return new CompassActivity_MembersInjector(locationControllerProvider, questControllerProvider, mQuestModelProvider, mQuestPointModelProvider, mChallengeModelProvider, mChallengeAnswerModeProvider, mWorkManagerProvider, mSessionManagerProvider, mQuestPointReachControllerProvider, mChallengeAnswerControllerProvider);
  }

  /**
   * Assignments run in field declaration order; if a provider throws, the fields set before it
   * keep their new values and the rest stay as they were.
   */
  @Override
  public void injectMembers(CompassActivity instance) {
    // Each get call may return a fresh object or a shared one, depending on how the provider is
    // scoped.
    injectLocationController(instance, locationControllerProvider.get());
    injectQuestController(instance, questControllerProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMQuestPointModel(instance, mQuestPointModelProvider.get());
    injectMChallengeModel(instance, mChallengeModelProvider.get());
    injectMChallengeAnswerMode(instance, mChallengeAnswerModeProvider.get());
    injectMWorkManager(instance, mWorkManagerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
    // The two controllers are assigned last, after the models, although no field set here depends
    // on another.
    injectMQuestPointReachController(instance, mQuestPointReachControllerProvider.get());
    injectMChallengeAnswerController(instance, mChallengeAnswerControllerProvider.get());
  }

  public static void injectLocationController(CompassActivity instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectQuestController(CompassActivity instance,
      QuestController questController) {
    instance.questController = questController;
  }

  /**
   * Static, so a single field can be set without the injector; it simply overwrites whatever value
   * the field held.
   */
  public static void injectMQuestModel(CompassActivity instance, QuestModel mQuestModel) {
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMQuestPointModel(CompassActivity instance,
      QuestPointModel mQuestPointModel) {
    instance.mQuestPointModel = mQuestPointModel;
  }

  public static void injectMChallengeModel(CompassActivity instance, ChallengeModel mChallengeModel) {
    instance.mChallengeModel = mChallengeModel;
  }

  public static void injectMChallengeAnswerMode(CompassActivity instance,
      ChallengeAnswerModel mChallengeAnswerMode) {
    instance.mChallengeAnswerMode = mChallengeAnswerMode;
  }

  /**
   * The WorkManager reference is only stored; no work is enqueued or configured here.
   */
  public static void injectMWorkManager(CompassActivity instance, WorkManager mWorkManager) {
    instance.mWorkManager = mWorkManager;
  }

  public static void injectMSessionManager(CompassActivity instance, SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMQuestPointReachController(CompassActivity instance,
      QuestPointReachController mQuestPointReachController) {
    instance.mQuestPointReachController = mQuestPointReachController;
  }

  public static void injectMChallengeAnswerController(CompassActivity instance,
      ChallengeAnswerController mChallengeAnswerController) {
    // Because of the direct assignment, the activity field must not be private, and a null
    // instance makes this throw NullPointerException.
    instance.mChallengeAnswerController = mChallengeAnswerController;
  }
}
