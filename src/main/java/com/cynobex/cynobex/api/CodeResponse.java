package com.cynobex.cynobex.api;

/**
 * Reply to an unlock code. A body without "success" reads as refused.
 */
public class CodeResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
