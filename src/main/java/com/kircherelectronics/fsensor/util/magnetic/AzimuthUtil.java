package com.kircherelectronics.fsensor.util.magnetic;

/**
 *
 * Utility functions for working with a magnetic vector.
 *
 */
public class AzimuthUtil {
    /**
     * atan2(x, y) is cut to whole degrees and wrapped into [0, 360). For example, -90.7 becomes
     * -90, then 270.
     */
    public static float getAzimuth(float[] field) {
        return ((int) Math.toDegrees(Math.atan2(field[0], field[1]))+360f)%360f;
    }
}
