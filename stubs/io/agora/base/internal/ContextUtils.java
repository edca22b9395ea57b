package io.agora.base.internal;

import android.content.Context;

/**
 * Stand-in for the host video SDK's holder of the application context. No Android application
 * runs on this JVM, so there is no context to hand out.
 */
public class ContextUtils {
    /**
     * This stub always returns null, unlike the SDK, which returns the application context it was
     * initialized with.
     */
    public static Context getApplicationContext() {
        return null;
    }
}
