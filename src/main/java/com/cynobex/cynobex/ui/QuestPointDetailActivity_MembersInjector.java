/*
 * Sets the four dependency fields of a QuestPointDetailActivity from Dagger providers. The
 * providers are stored at construction, through the constructor or create. injectMembers then
 * pulls one value from each and passes it to the static setter that assigns the matching field
 * directly, so those fields must remain reachable from this package.
 */
package com.cynobex.cynobex.ui;

import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.model.QuestModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestPointDetailActivity_MembersInjector
implements MembersInjector<QuestPointDetailActivity> {
    /**
     * Providers are kept instead of values, so each injectMembers call triggers its own get() on
     * all four.
     */
    private final Provider<EventBus> mEventBusProvider;
    private final Provider<LocationController> locationControllerProvider;
    private final Provider<QuestController> questControllerProvider;
    private final Provider<QuestModel> mQuestModelProvider;

    public QuestPointDetailActivity_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<LocationController> locationControllerProvider, Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider) {
        this.mEventBusProvider = mEventBusProvider;
        this.locationControllerProvider = locationControllerProvider;
        this.questControllerProvider = questControllerProvider;
        this.mQuestModelProvider = mQuestModelProvider;
    }

    public static MembersInjector<QuestPointDetailActivity> create(Provider<EventBus> mEventBusProvider, Provider<LocationController> locationControllerProvider, Provider<QuestController> questControllerProvider, Provider<QuestModel> mQuestModelProvider) {
        return new QuestPointDetailActivity_MembersInjector(mEventBusProvider, locationControllerProvider, questControllerProvider, mQuestModelProvider);
    }

    /**
     * Assigns the fields in a fixed order: event bus, location controller, quest controller, then
     * quest model. If one provider's get() throws, the fields after it stay unset.
     */
    @Override
    public void injectMembers(QuestPointDetailActivity instance) {
        QuestPointDetailActivity_MembersInjector.injectMEventBus(instance, this.mEventBusProvider.get());
        QuestPointDetailActivity_MembersInjector.injectLocationController(instance, this.locationControllerProvider.get());
        QuestPointDetailActivity_MembersInjector.injectQuestController(instance, this.questControllerProvider.get());
        QuestPointDetailActivity_MembersInjector.injectMQuestModel(instance, this.mQuestModelProvider.get());
    }

    /**
     * A direct assignment without checks, so it overwrites any earlier value, including with null.
     */
    public static void injectMEventBus(QuestPointDetailActivity instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectLocationController(QuestPointDetailActivity instance, LocationController locationController) {
        instance.locationController = locationController;
    }

    public static void injectQuestController(QuestPointDetailActivity instance, QuestController questController) {
        instance.questController = questController;
    }

    /**
     * The activity's onCreate loads its quest point through this field, so the field must be set
     * before that lookup runs.
     */
    public static void injectMQuestModel(QuestPointDetailActivity instance, QuestModel mQuestModel) {
        instance.mQuestModel = mQuestModel;
    }
}
