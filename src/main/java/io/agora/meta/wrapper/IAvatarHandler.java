/*
 * Defines what the avatar bridges call: init once on an EGL context, then detect and render per
 * frame, release when finished, plus an object setter.
 */
package io.agora.meta.wrapper;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.FaceDetectInfo;

public interface IAvatarHandler {
    int init(String avatarName, EglBase14.Context eglContext);
    void release();
    int detectFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo);
    VideoFrame renderFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo);
    int setPropertyObject(Object object);
}
