/*
 * Declares an activity-scoped Dagger component that both depends on and extends AppComponent. It
 * therefore re-exposes every application-level accessor and inject method, and adds injection
 * targets for screens, fragments and two background jobs. Bindings marked @ActivityScope live as
 * long as one instance of this component.
 */
package com.cynobex.cynobex.di.component;

import com.cynobex.cynobex.di.scope.ActivityScope;
import com.cynobex.cynobex.job.challenge.SendChallengeAnswerJob;
import com.cynobex.cynobex.job.location.ReportLocationJob;
import com.cynobex.cynobex.ui.ChallengePhotoAnswerActivity;
import com.cynobex.cynobex.ui.CompassActivity;
import com.cynobex.cynobex.ui.CreateUserActivity;
import com.cynobex.cynobex.ui.DownloadQuestsActivity;
import com.cynobex.cynobex.ui.HomeActivity;
import com.cynobex.cynobex.ui.LoginActivity;
import com.cynobex.cynobex.ui.MapImageActivity;
import com.cynobex.cynobex.ui.NoCompassActivity;
import com.cynobex.cynobex.ui.QuestPointDetailActivity;
import com.cynobex.cynobex.ui.fragments.QuestPointsFragment;
import com.cynobex.cynobex.ui.fragments.QuestsFragment;

import dagger.Component;

/**
 * The AppComponent dependency supplies the bindings behind the inherited accessors, because this
 * component has no modules of its own.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent extends AppComponent {

    void inject(HomeActivity homeActivity);
    void inject(QuestsFragment questsFragment);
    void inject(LoginActivity loginActivity);
    void inject(QuestPointsFragment questPointsFragment);
    void inject(CompassActivity compassActivity);
    void inject(NoCompassActivity noCompassActivity);
    void inject(QuestPointDetailActivity questPointDetailActivity);
    /**
     * SendChallengeAnswerJob and ReportLocationJob also have inject methods in AppComponent, so
     * either component can fill their fields.
     */
    void inject(SendChallengeAnswerJob sendChallengeAnswerJob);
    void inject(ReportLocationJob reportLocationJob);
    void inject(CreateUserActivity createUserActivity);
    void inject(DownloadQuestsActivity downloadQuestsActivity);
    void inject(MapImageActivity mapImageActivity);
    void inject(ChallengePhotoAnswerActivity challengePhotoAnswerActivity);
}
