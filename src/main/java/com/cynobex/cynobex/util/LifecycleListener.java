package com.cynobex.cynobex.util;

/**
 * A LifecycleListener is informed when the LifecycleProvider
 * it is registered with has stopped.
 */
public interface LifecycleListener {

    /**
     * No argument is passed, so listeners cannot tell which provider stopped.
     */
    void onProviderStopped();
}
