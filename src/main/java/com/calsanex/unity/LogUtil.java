package com.calsanex.unity;

public class LogUtil {
    /**
     * Switches Logger's output and the monitor's debug lines.
     */
    public static boolean DEBUG = false;
}
