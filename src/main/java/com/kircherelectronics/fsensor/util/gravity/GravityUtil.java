package com.kircherelectronics.fsensor.util.gravity;

import android.hardware.SensorManager;

/**
 *
 * Utility functions for working with gravity vectors.
 *
 */
public class GravityUtil {
    private static final String tag = GravityUtil.class.getSimpleName();

    // Standard gravity
    private static float gravity[] = new float[]{SensorManager.GRAVITY_EARTH, SensorManager.GRAVITY_EARTH, SensorManager.GRAVITY_EARTH};

    /**
     * Get an estimation of the gravity vector from the roll and pitch
     * @param orientation roll, pitch, yaw
     * @return x, y, z gravity components
     */
    public static float[] getGravityFromOrientation(float[] orientation) {
        // Returns a new array on each call and scales each component by the matching entry of the
        // shared gravity array. A level device (both angles 0) gives x and y of zero and z of
        // 9.80665.
        float[] gravityC = new float[3];
        gravityC[0] = (float)(gravity[0] * -Math.cos(orientation[1]) * Math.sin(orientation[2]));  // x = -gravity * cos(pitch) * sin(roll)
        gravityC[1] = (float)(gravity[1] * -Math.sin(orientation[1])); // y = -gravity *  sin(pitch)
        gravityC[2] = (float)(gravity[2] * Math.cos(orientation[1]) * Math.cos(orientation[2])); // z = gravity * cos(pitch) * cos(roll)

        return gravityC;
    }

    // Set the gravity vector
    public static void setGravity( float[] mGravity ) {
        // Stores the caller's array itself, so later changes to it alter every later estimate. It
        // needs at least three elements.
        gravity = mGravity;
    }
}
