/*
 * Sets seven dependency fields on a QuestPointsFragment from Dagger Providers. The constructor, or
 * the static create factory, stores one Provider per field. injectMembers then asks each Provider
 * for a value in a fixed order, event bus first and quest point model last, and hands each value
 * to the matching static inject method, which assigns it straight to the fragment's field. The
 * static methods can also be called on their own to set a single field. Every injectMembers call
 * runs get() on all seven Providers, so whether a field receives a shared or a new instance
 * depends on how that Provider is scoped.
 */
package com.cynobex.cynobex.ui.fragments;

import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestPointsFragment_MembersInjector implements MembersInjector<QuestPointsFragment> {
  /**
   * Each Provider is final and set once in the constructor; none is checked for null here, so a
   * null Provider fails only when injectMembers calls get() on it.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<LocationController> mLocationControllerProvider;

  private final Provider<QuestController> mCurrentQuestControllerProvider;

  private final Provider<QuestPointReachController> mQuestPointReachControllerProvider;

  private final Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider;

  private final Provider<QuestModel> mQuestModelProvider;

  private final Provider<QuestPointModel> mQuestPointModelProvider;

  public QuestPointsFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<LocationController> mLocationControllerProvider,
      Provider<QuestController> mCurrentQuestControllerProvider,
      Provider<QuestPointReachController> mQuestPointReachControllerProvider,
      Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider,
      Provider<QuestModel> mQuestModelProvider, Provider<QuestPointModel> mQuestPointModelProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mLocationControllerProvider = mLocationControllerProvider;
    this.mCurrentQuestControllerProvider = mCurrentQuestControllerProvider;
    this.mQuestPointReachControllerProvider = mQuestPointReachControllerProvider;
    this.mChallengeAnswerControllerProvider = mChallengeAnswerControllerProvider;
    this.mQuestModelProvider = mQuestModelProvider;
    this.mQuestPointModelProvider = mQuestPointModelProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface so callers need
   * not depend on this class.
   */
  public static MembersInjector<QuestPointsFragment> create(Provider<EventBus> mEventBusProvider,
      Provider<LocationController> mLocationControllerProvider,
      Provider<QuestController> mCurrentQuestControllerProvider,
      Provider<QuestPointReachController> mQuestPointReachControllerProvider,
      Provider<ChallengeAnswerController> mChallengeAnswerControllerProvider,
      Provider<QuestModel> mQuestModelProvider, Provider<QuestPointModel> mQuestPointModelProvider) {
    return new QuestPointsFragment_MembersInjector(mEventBusProvider, mLocationControllerProvider, mCurrentQuestControllerProvider, mQuestPointReachControllerProvider, mChallengeAnswerControllerProvider, mQuestModelProvider, mQuestPointModelProvider);
  }

  @Override
  public void injectMembers(QuestPointsFragment instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMLocationController(instance, mLocationControllerProvider.get());
    injectMCurrentQuestController(instance, mCurrentQuestControllerProvider.get());
    injectMQuestPointReachController(instance, mQuestPointReachControllerProvider.get());
    injectMChallengeAnswerController(instance, mChallengeAnswerControllerProvider.get());
    injectMQuestModel(instance, mQuestModelProvider.get());
    injectMQuestPointModel(instance, mQuestPointModelProvider.get());
  }

  public static void injectMEventBus(QuestPointsFragment instance, EventBus mEventBus) {
    // Writes the field directly rather than through a setter, which works because this class
    // shares the fragment's package; the field therefore cannot be private.
    instance.mEventBus = mEventBus;
  }

  public static void injectMLocationController(QuestPointsFragment instance,
      LocationController mLocationController) {
    instance.mLocationController = mLocationController;
  }

  public static void injectMCurrentQuestController(QuestPointsFragment instance,
      QuestController mCurrentQuestController) {
    // The parameter is named after the field mCurrentQuestController, while its type is plain
    // QuestController.
    instance.mCurrentQuestController = mCurrentQuestController;
  }

  public static void injectMQuestPointReachController(QuestPointsFragment instance,
      QuestPointReachController mQuestPointReachController) {
    instance.mQuestPointReachController = mQuestPointReachController;
  }

  public static void injectMChallengeAnswerController(QuestPointsFragment instance,
      ChallengeAnswerController mChallengeAnswerController) {
    instance.mChallengeAnswerController = mChallengeAnswerController;
  }

  public static void injectMQuestModel(QuestPointsFragment instance, QuestModel mQuestModel) {
    // Assigns the model without checking it, so a Provider that returns null leaves mQuestModel
    // null.
    instance.mQuestModel = mQuestModel;
  }

  public static void injectMQuestPointModel(QuestPointsFragment instance,
      QuestPointModel mQuestPointModel) {
    // Last of the seven assignments made by injectMembers.
    instance.mQuestPointModel = mQuestPointModel;
  }
}
