package com.cynobex.cynobex.ui;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.UserController;
import com.cynobex.cynobex.model.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<UserController> mUserControllerProvider;

  private final Provider<QuestController> mQuestControllerProvider;

  private final Provider<UserModel> mUserModelProvider;

  public HomeActivity_MembersInjector(
      Provider<SessionManager> mSessionManagerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<QuestController> mQuestControllerProvider,
      Provider<UserModel> mUserModelProvider) {
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mQuestControllerProvider = mQuestControllerProvider;
    this.mUserModelProvider = mUserModelProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SessionManager> mSessionManagerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<QuestController> mQuestControllerProvider,
      Provider<UserModel> mUserModelProvider) {
    return new HomeActivity_MembersInjector(
        mSessionManagerProvider, mUserControllerProvider, mQuestControllerProvider, mUserModelProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMUserController(instance, mUserControllerProvider.get());
    injectMQuestController(instance, mQuestControllerProvider.get());
    injectMUserModel(instance, mUserModelProvider.get());
  }

  public static void injectMSessionManager(HomeActivity instance, SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMUserController(HomeActivity instance, UserController mUserController) {
    instance.mUserController = mUserController;
  }

  public static void injectMQuestController(HomeActivity instance,
      QuestController mQuestController) {
    instance.mQuestController = mQuestController;
  }

  public static void injectMUserModel(HomeActivity instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }
}
