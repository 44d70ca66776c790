/*
 * Unchecked exception that Validation.validate throws when a model is in an invalid state.
 */
package com.cynobex.cynobex.util;

public class ValidationFailedException extends RuntimeException {

    public ValidationFailedException() {}
    public ValidationFailedException(String s) {
        super(s);
    }
}
