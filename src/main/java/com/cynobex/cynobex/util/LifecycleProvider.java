package com.cynobex.cynobex.util;

/**
 * LifecycleProvider presents an interface to add/remove listeners
 * which are interested in being informed when its lifecycle ends.
 */
public interface LifecycleProvider {

    void addLifecycleListener(LifecycleListener listener);

    /**
     * A removed listener is no longer informed when the provider stops.
     */
    void removeLifecycleListener(LifecycleListener listener);
}
