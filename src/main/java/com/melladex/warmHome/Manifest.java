/*
 * Holds the JPush message permission name as a constant.
 */
package com.melladex.warmHome;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.melladex.warmHome.permission.JPUSH_MESSAGE";
    }
}
