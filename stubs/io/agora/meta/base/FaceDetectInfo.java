package io.agora.meta.base;

/**
 * Stand-in for the host video SDK's face detection result, handed from a detector to a renderer.
 */
public class FaceDetectInfo {
}
