/*
 * Callback with three outcomes, where only the error outcome carries a message string.
 */
package com.cynobex.cynobex.interfaces;

public interface DownloadedImageInterface {
    void success();
    void exists();
    void error(String message);
}
