package com.cynobex.cynobex.api;

/**
 * Reply to an answer upload, flat or with an image. Callers only check the HTTP status, so no key
 * of the body is kept.
 */
public class ChallengeAnswerResponse {

    public ChallengeAnswerResponse() {
    }
}
