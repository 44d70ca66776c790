/*
 * Body type for ApiService.scoreChallenge; its fields are package-private and only the default
 * constructor exists.
 */
package com.cynobex.cynobex.api.requests;

import org.joda.time.DateTime;

public class ScoreChallengeRequest {
    int challenge_id;
    double latitude;
    double longitude;
    DateTime dt;
    int points;
}
