package io.agora.meta.base;

/**
 * Stand-in for the host video SDK's FU detection result, handed from the tracker to the renderer.
 */
public class FUDetectInfo {
}
