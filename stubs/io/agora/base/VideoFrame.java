package io.agora.base;

/**
 * Stand-in for the host video SDK's video frame, which can't be had here: an opaque frame that the
 * bridges hand on; nothing in the library reads it.
 */
public class VideoFrame {
}
