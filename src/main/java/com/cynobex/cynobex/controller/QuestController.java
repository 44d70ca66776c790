/*
 * Talks to the quest server and keeps the local quest store in step with it, reporting every
 * outcome on the default EventBus rather than by return value. The constructor has the component
 * fill the fields once. Each Load method then enqueues a Retrofit call whose callback saves the
 * body through a model and posts a success or failure event. The score methods post GetScoreEvent;
 * QuestGetScore refreshes an expired token first and hands off to _QuestGetScore, which retries
 * through QuestGetScore while the server returns no body. resetQP, QuestPointDone, QuestPointState
 * and QuestAddScore work only on the local models.
 */
package com.cynobex.cynobex.controller;

import android.content.Context;
import android.os.Handler;

import com.cynobex.cynobex.App;
import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.api.CodeResponse;
import com.cynobex.cynobex.api.RefreshTokenResponse;
import com.cynobex.cynobex.api.ScoreResponse;
import com.cynobex.cynobex.api.requests.CodeRequest;
import com.cynobex.cynobex.api.requests.QuestUnlockResponse;
import com.cynobex.cynobex.api.requests.RefreshTokenRequest;
import com.cynobex.cynobex.api.requests.ScoreChallengeRequest;
import com.cynobex.cynobex.api.requests.ScoreQPRequest;
import com.cynobex.cynobex.api.requests.ScoreRequest;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeOption;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.classes.Utils;
import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.event.quest.DoneQuestPointEvent;
import com.cynobex.cynobex.event.quest.FetchQuestsEvent;
import com.cynobex.cynobex.event.quest.GetScoreEvent;
import com.cynobex.cynobex.event.quest.LoadedChallenges;
import com.cynobex.cynobex.event.quest.LoadedChallengesPoints;
import com.cynobex.cynobex.event.quest.LoadedQuestsPoints;
import com.cynobex.cynobex.event.quest.QuestUnlockedEvent;
import com.cynobex.cynobex.event.quest.RequestCodeEvent;
import com.cynobex.cynobex.event.quest.UpdateScore;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.model.QuestPointReachModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestController {
    /**
     * Injected fields are package-private so the members injector in this package can assign them;
     * they are null until the constructor's inject call returns.
     */
    @Inject
    CynobexConfig mDemoConfig;

    @Inject
    Context mAppContext;

    /**
     * transient keeps these fields out of Java serialization; injection is not affected.
     */
    @Inject transient
    ApiService mApiService;

    @Inject transient
    ChallengeAnswerModel mChallengeAnswerModel;

    @Inject transient
    QuestPointReachModel mQuestPointReachModel;

    @Inject transient
    QuestModel mQuestModel;

    @Inject transient
    QuestPointModel mQuestPointModel;

    @Inject transient
    ChallengeModel mChallengeModel;

    @Inject transient
    SessionManager mSessionManager;

    public void LoadQuests(String token){
        Call<List<Quest>> call = mApiService.getQuests(token);

        call.enqueue(new Callback<List<Quest>>() {

            @Override
            public void onResponse(Call<List<Quest>> call, Response<List<Quest>> response) {
                List<Quest> quests = response.body();

                // reload carries what saveAll returns. A null body, which Retrofit gives for a
                // non-2xx reply, skips the save and still posts success with reload false.
                boolean reload = false;
                // Any exception thrown by saveAll becomes a failure event instead of escaping the
                // callback.
                try {
                    if (quests != null) {
                        reload = mQuestModel.saveAll(quests);
                    }

                    EventBus.getDefault().post(new FetchQuestsEvent(true, reload));
                }catch (Exception exception) {
                    EventBus.getDefault().post(new FetchQuestsEvent(false));
                }
            }

            @Override
            public void onFailure(Call<List<Quest>> call, Throwable t) {
                // Network or conversion failure: the trace is printed and a failure event is
                // posted, with no retry.
                t.printStackTrace();

                EventBus.getDefault().post(new FetchQuestsEvent(false));
            }
        });
    }

    public void LoadQuestsUnlocked(String token){
        Call<List<QuestUnlockResponse>> call = mApiService.getQuestsUnlocked(token);

        call.enqueue(new Callback<List<QuestUnlockResponse>>() {

            @Override
            public void onResponse(Call<List<QuestUnlockResponse>> call, Response<List<QuestUnlockResponse>> response) {
                List<QuestUnlockResponse> quests = response.body();

                // A null body makes the loop throw, and the catch turns that into
                // QuestUnlockedEvent(false). An exception in one entry stops the loop, but entries
                // handled before it stay unlocked.
                try {
                    for(QuestUnlockResponse uquests : quests) {
                        mQuestModel.setUnlocked(uquests.getQuest_id(), uquests.getPoints());
                    }

                    EventBus.getDefault().post(new QuestUnlockedEvent(true));
                }catch (Exception exception) {
                    EventBus.getDefault().post(new QuestUnlockedEvent(false));
                }
            }

            @Override
            public void onFailure(Call<List<QuestUnlockResponse>> call, Throwable t) {
                t.printStackTrace();

                EventBus.getDefault().post(new QuestUnlockedEvent(false));
            }
        });
    }

    /**
     * Everything else in this class relies on the component filling the injected fields here.
     */
    public QuestController(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public void sendCode(String token, String global_code, String team_code) {
        Call<CodeResponse> call = mApiService.sendCode(token, new CodeRequest(global_code, team_code));

        call.enqueue(new Callback<CodeResponse>() {
            @Override
            public void onResponse(Call<CodeResponse> call, Response<CodeResponse> response) {
                CodeResponse _response = response.body();

                // Success needs both a parsed body and its isSuccess flag; an empty body counts as
                // a refusal.
                EventBus.getDefault().post(new RequestCodeEvent(_response != null && _response.isSuccess()));
            }

            @Override
            public void onFailure(Call<CodeResponse> call, Throwable t) {
                t.printStackTrace();

                EventBus.getDefault().post(new RequestCodeEvent(false));
            }
        });
    }

    /**
     * Rolls a quest back locally. Each of its points is marked not done and set to state 2, the
     * quest's points go to 0, and the stored answers and reaches of those points are cleared.
     */
    public void resetQP(int quest_info_id, int quest_id) {
        Quest _quest = mQuestModel.load(quest_id);
        ArrayList<Long> qips = new ArrayList<>();

        List<QuestPoint> mPoints = mQuestModel.loadQuestPoints(_quest.getId());
        for (QuestPoint qp : mPoints) {
            mQuestPointModel.setDone(qp, 0);
            mQuestModel.setPoints(_quest, 0);
            mQuestPointModel.setState(qp, 2);

            qips.add(qp.getId());
        }

        // The clears run after the loop so that each one receives the full list of point ids in a
        // single call.
        mChallengeAnswerModel.clear(qips);
        mQuestPointReachModel.clear(qips);
    }

    /**
     * Marks the point done locally and posts it for listeners; nothing is sent to the server.
     */
    public void QuestPointDone(int point_id) {
        QuestPoint qp = mQuestModel.loadQuestPoint(point_id);
        mQuestPointModel.setDone(qp, 1);

        EventBus.getDefault().post(new DoneQuestPointEvent(qp));
    }

    public void QuestPointState(int point_id, int state) {
        QuestPoint qp = mQuestModel.loadQuestPoint(point_id);
        mQuestPointModel.setState(qp, state);
    }

    /**
     * Adds to the stored total: 5 points on a quest holding 10 passes 15 to setPoints. The long
     * total is narrowed to int for UpdateScore.
     */
    public void QuestAddScore(int points, long quest_id) {
        Quest q = mQuestModel.load(quest_id);
        mQuestModel.setPoints(q, q.getPoints() + points);

        EventBus.getDefault().post(new UpdateScore((int) q.getPoints()));
    }


    public void QuestReportQPScore(String token, int quest_point_id, double lat, double lon, long challenge_id, boolean is_valid) {
        // The report time is the device's current time in Joda's ISO-8601 text form, including its
        // offset.
        DateTime dt = DateTime.now();

        ScoreQPRequest request = new ScoreQPRequest(quest_point_id, dt.toString(), lat, lon, challenge_id, is_valid);

        Call<ScoreResponse> call = mApiService.scoreQP(token, request);
        call.enqueue(new Callback<ScoreResponse>() {
            @Override
            public void onResponse(Call<ScoreResponse> call, Response<ScoreResponse> response) {
                ScoreResponse _response = response.body();

                // A null body makes getScore throw, so any unusable reply ends as GetScoreEvent(0,
                // false), the same as a network failure.
                try {
                    EventBus.getDefault().post(new GetScoreEvent(_response.getScore(), true));
                } catch (Exception exception) {
                    EventBus.getDefault().post(new GetScoreEvent(0, false));
                }
            }

            @Override
            public void onFailure(Call<ScoreResponse> call, Throwable t) {
                t.printStackTrace();

                EventBus.getDefault().post(new GetScoreEvent(0, false));
            }
        });
    }

    public void QuestReportChallengeScore(String token) {
        // Built with its no-argument constructor; nothing is set on it here before sending.
        ScoreChallengeRequest request = new ScoreChallengeRequest();

        Call<ScoreResponse> call = mApiService.scoreChallenge(token, request);
        call.enqueue(new Callback<ScoreResponse>() {
            @Override
            public void onResponse(Call<ScoreResponse> call, Response<ScoreResponse> response) {
                ScoreResponse _response = response.body();

                try {
                    EventBus.getDefault().post(new GetScoreEvent(_response.getScore(), true));
                } catch (Exception exception) {
                    EventBus.getDefault().post(new GetScoreEvent(0, false));
                }
            }

            @Override
            public void onFailure(Call<ScoreResponse> call, Throwable t) {
                t.printStackTrace();

                EventBus.getDefault().post(new GetScoreEvent(0, false));
            }
        });
    }

    public void QuestGetScore(final String token, final int quest_id) {
        // The expiry check and the refresh use the token without its "JWT " prefix; replace
        // removes every occurrence, not only a leading one.
        if (Utils.tokenIsExpired(token.replace("JWT ", ""))) {
            Call<RefreshTokenResponse> refresh_call = mApiService.RefreshToken(new RefreshTokenRequest(token.replace("JWT ", "")));
            refresh_call.enqueue(new Callback<RefreshTokenResponse>() {

                @Override
                public void onResponse(Call<RefreshTokenResponse> call, Response<RefreshTokenResponse> response) {
                    App applicationContext = (App) mAppContext.getApplicationContext();

                    // A refused refresh has no body and posts 0, as a failed call does.
                    if (response.body() == null) {
                        EventBus.getDefault().post(new GetScoreEvent(0, false));
                        return;
                    }
                    // The refreshed token is stored in the session first, and the score call then
                    // reads it back through getToken instead of using the response value directly.
                    mSessionManager.setToken(response.body().token);

                    _QuestGetScore(mSessionManager.getToken(), quest_id);
                }

                @Override
                public void onFailure(Call<RefreshTokenResponse> call, Throwable t) {
                    // A failed refresh posts 0 and is not retried, unlike an empty score reply.
                    EventBus.getDefault().post(new GetScoreEvent(0, false));
                }
            });
        } else {
            // A token that has not expired is passed on unchanged, prefix included.
            _QuestGetScore(token, quest_id);
        }
    }

    /**
     * The quest is loaded on the caller's thread before the call, so its stored points are at hand
     * as the fallback score when the server returns none.
     */
    public void _QuestGetScore(final String token, final int quest_id) {
        final Quest quest = mQuestModel.load(quest_id);

        Call<ScoreResponse> call = mApiService.getScore(token, new ScoreRequest(quest_id));
        call.enqueue(new Callback<ScoreResponse>() {
            @Override
            public void onResponse(Call<ScoreResponse> call, Response<ScoreResponse> response) {
                ScoreResponse _response = response.body();

                try {
                    EventBus.getDefault().post(new GetScoreEvent(_response.getScore(), true));
                } catch (Exception exception) {
                    // Listeners get the locally stored points, flagged false, before the retry is
                    // scheduled.
                    EventBus.getDefault().post(new GetScoreEvent((int) quest.getPoints(), false));

                    // Retry fetching the score after a short delay
                    final Handler handler = new Handler();
                    // Handler() binds to the looper of the calling thread, which for Retrofit's
                    // Android callbacks is the main thread. After 3000 ms it re-enters
                    // QuestGetScore, so an expired token is refreshed before retrying. This
                    // repeats every 3 s for as long as the body stays null.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QuestGetScore(token,quest_id);
                        }
                    }, 3000);
                }
            }

            @Override
            public void onFailure(Call<ScoreResponse> call, Throwable t) {
                // Unlike an empty reply, a transport failure posts the stored points once and
                // schedules no retry.
                t.printStackTrace();

                EventBus.getDefault().post(new GetScoreEvent((int) quest.getPoints(), false));
            }
        });
    }

    public void LoadQuestPoints(String token){
        Call<List<QuestPoint>> call = mApiService.getQuestPoints(token);

        call.enqueue(new Callback<List<QuestPoint>>() {

            @Override
            public void onResponse(Call<List<QuestPoint>> call, Response<List<QuestPoint>> response) {
                List<QuestPoint> quests_points = response.body();

                // Same pattern as LoadQuests: a null body is not saved but is still reported as
                // success, and only an exception from saveAll reports failure; the message string
                // is always empty.
                try {
                    if (quests_points != null) {
                        mQuestPointModel.saveAll(quests_points);
                    }

                    EventBus.getDefault().post(new LoadedQuestsPoints(true, ""));
                }catch (Exception exception) {
                    EventBus.getDefault().post(new LoadedQuestsPoints(false, ""));
                }
            }

            @Override
            public void onFailure(Call<List<QuestPoint>> call, Throwable t) {
                t.printStackTrace();

                EventBus.getDefault().post(new LoadedQuestsPoints(false, ""));
            }
        });
    }

    public void LoadChallenges(String token){
        Call<List<Challenge>> call = mApiService.getChallenges(token);

        call.enqueue(new Callback<List<Challenge>>() {

            @Override
            public void onResponse(Call<List<Challenge>> call, Response<List<Challenge>> response) {
                List<Challenge> challenges = response.body();

                // Challenges follow the same save-then-post pattern and report through
                // LoadedChallenges.
                try {
                    if (challenges != null) {
                        mChallengeModel.saveAll(challenges);
                    }

                    EventBus.getDefault().post(new LoadedChallenges(true, ""));
                }catch (Exception exception) {
                    EventBus.getDefault().post(new LoadedChallenges(false, ""));
                }
            }

            @Override
            public void onFailure(Call<List<Challenge>> call, Throwable t) {
                t.printStackTrace();

                EventBus.getDefault().post(new LoadedChallenges(false, ""));
            }
        });
    }

    public void LoadChallengesOptions(String token){
        Call<List<ChallengeOption>> call = mApiService.getChallengesOptions(token);

        call.enqueue(new Callback<List<ChallengeOption>>() {

            @Override
            public void onResponse(Call<List<ChallengeOption>> call, Response<List<ChallengeOption>> response) {
                List<ChallengeOption> options = response.body();

                try {
                    if (options != null) {
                        // Options are saved through the challenge model and reported with
                        // LoadedChallengesPoints.
                        mChallengeModel.saveAllOptions(options);
                    }

                    EventBus.getDefault().post(new LoadedChallengesPoints(true, ""));
                }catch (Exception exception) {
                    EventBus.getDefault().post(new LoadedChallengesPoints(false, ""));
                }
            }

            @Override
            public void onFailure(Call<List<ChallengeOption>> call, Throwable t) {
                t.printStackTrace();

                EventBus.getDefault().post(new LoadedChallengesPoints(false, ""));
            }
        });
    }
}
