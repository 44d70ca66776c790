/*
 * Unchecked exception that holds a response status code and decides from it whether the failed
 * call is worth retrying.
 */
package com.cynobex.cynobex.job;

public class NetworkException extends RuntimeException {

    private final int mErrorCode;

    public NetworkException(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public boolean shouldRetry() {
        // Only codes 400 through 499 stop retries: 404 gives false, while 503 or 0 give true.
        return mErrorCode < 400 || mErrorCode > 499;
    }

}
