/*
 * Unchecked exception, so callers need no throws clause; offers empty and message constructors.
 */
package com.cynobex.cynobex.exceptions;

public class ChallengeSolvedException extends RuntimeException {
    public ChallengeSolvedException() {
        super();
    }

    public ChallengeSolvedException(String detailMessage) {
        super(detailMessage);
    }
}
