/*
 * RuntimeException subclass that needs no declaration; built with or without a detail message.
 */
package com.cynobex.cynobex.exceptions;

public class ReachedPointException extends RuntimeException {
    public ReachedPointException() {
        super();
    }

    public ReachedPointException(String detailMessage) {
        super(detailMessage);
    }
}
