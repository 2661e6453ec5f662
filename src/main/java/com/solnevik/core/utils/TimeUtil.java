/*
 * Supplies the current Unix time in whole seconds, truncated from milliseconds.
 */
package com.solnevik.core.utils;

public class TimeUtil {
    /**
     * 当前 unix 时间戳（秒）
     */
    public static long unixTime() {
        return System.currentTimeMillis() / 1000;
    }
}
