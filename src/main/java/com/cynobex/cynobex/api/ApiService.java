/*
 * Retrofit interface for the HTTP endpoints the app calls; each method returns an unexecuted Call
 * that the caller runs with execute or enqueue. Paths are relative, so they resolve against the
 * base URL the Retrofit instance was built with. The login, token refresh and sign-up calls send
 * no Authorization header. Every other method takes that header value as its first argument. @Body
 * objects are turned into request bodies by the Retrofit converter.
 */
package com.cynobex.cynobex.api;

import com.cynobex.cynobex.api.requests.ChallengeAnswerRequest;
import com.cynobex.cynobex.api.requests.CodeRequest;
import com.cynobex.cynobex.api.requests.QuestUnlockResponse;
import com.cynobex.cynobex.api.requests.RefreshTokenRequest;
import com.cynobex.cynobex.api.requests.ReportLocationRequest;
import com.cynobex.cynobex.api.requests.ScoreChallengeRequest;
import com.cynobex.cynobex.api.requests.ScoreQPRequest;
import com.cynobex.cynobex.api.requests.ScoreRequest;
import com.cynobex.cynobex.api.requests.UserAuthenticationRequest;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeOption;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Posts login credentials and gets back a UserAuthenticationResponse, without an Authorization
     * header.
     */
    @POST("api-token-auth/")
    Call<UserAuthenticationResponse> auth(@Body UserAuthenticationRequest userLogIn);

    /**
     * Posts a RefreshTokenRequest and gets back a RefreshTokenResponse holding a token string.
     */
    @POST("api-token-refresh/")
    Call<RefreshTokenResponse> RefreshToken(@Body RefreshTokenRequest refresh);

    @POST("sign_up")
    Call<UserSignUpResponse> SignUp(@Body UserSignUpRequest userSignUp);

    /**
     * The packages GET calls here and below each expect a JSON array and deliver it as a List of
     * the named type.
     */
    @GET("packages/questpoints")
    Call<List<QuestPoint>> getQuestPoints(@Header("Authorization") String auth);

    @GET("packages/challenges")
    Call<List<Challenge>> getChallenges(@Header("Authorization") String auth);

    @GET("packages/challenges_options")
    Call<List<ChallengeOption>> getChallengesOptions(@Header("Authorization") String auth);

    @GET("packages/unlock")
    Call<List<QuestUnlockResponse>> getQuestsUnlocked(@Header("Authorization") String auth);

    @GET("packages/general")
    Call<List<Quest>> getQuests(@Header("Authorization") String auth);

    @POST("report")
    Call<ReportLocationUpdateResponse> Report(@Header("Authorization") String auth, @Body ReportLocationRequest reportLocationUpdate);

    /**
     * Both path segments come from the int arguments; for example questPointId 5 and challengeId
     * 12 give questpoint/5/challenge/12/answer.
     */
    @POST("questpoint/{quest_point_id}/challenge/{challenge_id}/answer")
    Call<ChallengeAnswerResponse> SendChallengeAnswer(@Header("Authorization") String auth, @Path("quest_point_id") int questPointId, @Path("challenge_id") int challengeId, @Body ChallengeAnswerRequest challengeAnswerRequest);

    @Multipart
    @POST("questpoint/{quest_point_id}/challenge/{challenge_id}/file")
    Call<ChallengeAnswerResponse> SendChallengeAnswerImage(@Header("Authorization") String auth, @Path("quest_point_id") int questPointId, @Path("challenge_id") int challengeId, @Part("answer_data") RequestBody description, @Part MultipartBody.Part image);

    @POST("score")
    Call<ScoreResponse> getScore(@Header("Authorization") String auth, @Body ScoreRequest score);

    @POST("score/qp")
    Call<ScoreResponse> scoreQP(@Header("Authorization") String auth, @Body ScoreQPRequest score);

    @POST("score/challenge")
    Call<ScoreResponse> scoreChallenge(@Header("Authorization") String auth, @Body ScoreChallengeRequest score);

    /**
     * Posts a CodeRequest holding the global and team codes to packages.
     */
    @POST("packages")
    Call<CodeResponse> sendCode(@Header("Authorization") String auth, @Body CodeRequest codeRequest);
}
