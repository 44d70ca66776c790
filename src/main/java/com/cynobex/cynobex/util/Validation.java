package com.cynobex.cynobex.util;

/**
 * Returns void, so an invalid state is signalled only by throwing.
 */
public interface Validation {

    /**
     * Call this method to validate that a model is in a valid state.
     * The method returns normally if the model is in a valid state,
     * otherwise throws a {@link ValidationFailedException}.
     */
    void validate();
}
