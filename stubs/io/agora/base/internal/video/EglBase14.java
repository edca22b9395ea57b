package io.agora.base.internal.video;

/**
 * Stand-in for the host video SDK's EGL 1.4 wrapper; only its shared GL context handle is used.
 */
public class EglBase14 {
    /**
     * The shared GL context handle that the host passes to the bridges' start.
     */
    public static class Context {
    }
}
