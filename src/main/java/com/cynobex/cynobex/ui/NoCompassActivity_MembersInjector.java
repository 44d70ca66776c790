/*
 * Fills the dependency fields of a NoCompassActivity from Dagger providers. The eight providers
 * are captured once, through the constructor or the static create factory. Each injectMembers call
 * then asks every provider for a value and passes it to the matching static setter, which writes
 * the activity field directly. Because the setters assign fields instead of calling methods, those
 * activity fields must stay reachable from this package and must not be final. The static setters
 * can also be called on their own to set a single field.
 */
package com.cynobex.cynobex.ui;

import androidx.work.WorkManager;

import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NoCompassActivity_MembersInjector
implements MembersInjector<NoCompassActivity> {
    /**
     * Providers are kept instead of resolved values, so every injectMembers call runs its own
     * get() on each one. Whether that returns a shared or a new object depends on how the provider
     * is bound.
     */
    private final Provider<EventBus> mEventBusProvider;
    private final Provider<LocationController> locationControllerProvider;
    private final Provider<QuestController> questControllerProvider;
    private final Provider<QuestModel> mQuestModelProvider;
    private final Provider<QuestPointModel> mQuestPointModelProvider;
    private final Provider<ChallengeModel> mChallengeModelProvider;
    private final Provider<WorkManager> mWorkManagerProvider;
    private final Provider<SessionManager> mSessionManagerProvider;

    /**
     * Only stores the providers without calling them, so no dependency is resolved until
     * injectMembers runs.
     */
    public NoCompassActivity_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<LocationController> locationControllerProvider, Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider, Provider<QuestPointModel> mQuestPointModelProvider, Provider<ChallengeModel> mChallengeModelProvider, Provider<WorkManager> mWorkManagerProvider, Provider<SessionManager> mSessionManagerProvider) {
        this.mEventBusProvider = mEventBusProvider;
        this.locationControllerProvider = locationControllerProvider;
        this.questControllerProvider = questControllerProvider;
        this.mQuestModelProvider = mQuestModelProvider;
        this.mQuestPointModelProvider = mQuestPointModelProvider;
        this.mChallengeModelProvider = mChallengeModelProvider;
        this.mWorkManagerProvider = mWorkManagerProvider;
        this.mSessionManagerProvider = mSessionManagerProvider;
    }

    /**
     * Does the same as the constructor but returns the MembersInjector interface, so callers
     * depend only on that type.
     */
    public static MembersInjector<NoCompassActivity> create(Provider<EventBus> mEventBusProvider, Provider<LocationController> locationControllerProvider, Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider, Provider<QuestPointModel> mQuestPointModelProvider, Provider<ChallengeModel> mChallengeModelProvider, Provider<WorkManager> mWorkManagerProvider, Provider<SessionManager> mSessionManagerProvider) {
        return new NoCompassActivity_MembersInjector(mEventBusProvider, locationControllerProvider, questControllerProvider, mQuestModelProvider, mQuestPointModelProvider, mChallengeModelProvider, mWorkManagerProvider, mSessionManagerProvider);
    }

    /**
     * Sets all eight fields in a fixed order, from event bus through session manager, calling
     * get() once per provider. If one get() throws, every field after it in this order is left as
     * it was. Calling this again on the same activity overwrites each field with whatever the
     * providers return the second time.
     */
    @Override
    public void injectMembers(NoCompassActivity instance) {
        NoCompassActivity_MembersInjector.injectMEventBus(instance, this.mEventBusProvider.get());
        NoCompassActivity_MembersInjector.injectLocationController(instance, this.locationControllerProvider.get());
        NoCompassActivity_MembersInjector.injectQuestController(instance, this.questControllerProvider.get());
        NoCompassActivity_MembersInjector.injectMQuestModel(instance, this.mQuestModelProvider.get());
        NoCompassActivity_MembersInjector.injectMQuestPointModel(instance, this.mQuestPointModelProvider.get());
        NoCompassActivity_MembersInjector.injectMChallengeModel(instance, this.mChallengeModelProvider.get());
        NoCompassActivity_MembersInjector.injectMWorkManager(instance, this.mWorkManagerProvider.get());
        NoCompassActivity_MembersInjector.injectMSessionManager(instance, this.mSessionManagerProvider.get());
    }

    /**
     * A plain assignment with no null check, so passing null leaves the activity's event bus field
     * null. It also replaces any earlier value.
     */
    public static void injectMEventBus(NoCompassActivity instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectLocationController(NoCompassActivity instance, LocationController locationController) {
        instance.locationController = locationController;
    }

    public static void injectQuestController(NoCompassActivity instance, QuestController questController) {
        instance.questController = questController;
    }

    public static void injectMQuestModel(NoCompassActivity instance, QuestModel mQuestModel) {
        instance.mQuestModel = mQuestModel;
    }

    public static void injectMQuestPointModel(NoCompassActivity instance, QuestPointModel mQuestPointModel) {
        instance.mQuestPointModel = mQuestPointModel;
    }

    public static void injectMChallengeModel(NoCompassActivity instance, ChallengeModel mChallengeModel) {
        instance.mChallengeModel = mChallengeModel;
    }

    public static void injectMWorkManager(NoCompassActivity instance, WorkManager mWorkManager) {
        instance.mWorkManager = mWorkManager;
    }

    /**
     * This is the last field set by injectMembers, so it stays unset if any earlier provider
     * fails.
     */
    public static void injectMSessionManager(NoCompassActivity instance, SessionManager mSessionManager) {
        instance.mSessionManager = mSessionManager;
    }
}
