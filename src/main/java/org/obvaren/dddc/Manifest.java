/*
 * Exposes the app's push-message permission name as a compile-time string constant.
 */
package org.obvaren.dddc;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "org.obvaren.dddc.permission.JPUSH_MESSAGE";
    }
}
