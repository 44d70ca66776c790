/*
 * Thin wrapper over View.generateViewId, which returns a fresh id suitable for View.setId.
 */
package com.cynobex.cynobex.util;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static int generateViewId() {
        return View.generateViewId();
    }
}
