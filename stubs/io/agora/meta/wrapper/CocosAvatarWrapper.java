package io.agora.meta.wrapper;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

/**
 * Stand-in for the Cocos avatar engine, which can't be had here. It runs between init and
 * release, and hands frames back as they came.
 */
public class CocosAvatarWrapper implements IAvatarHandler {
    private boolean mRunning = false;
    private Object mPropertyObject;

    @Override
    public int init(String avatarName, EglBase14.Context eglContext) {
        mRunning = true;
        return AvatarStatus.OK.getNumber();
    }

    @Override
    public void release() {
        mRunning = false;
    }

    @Override
    public int detectFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo) {
        return mRunning ? AvatarStatus.OK.getNumber() : AvatarStatus.ERROR.getNumber();
    }

    /**
     * With no frame given, as in postprocessing, a new blank frame stands for the rendered avatar.
     */
    @Override
    public VideoFrame renderFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo) {
        return videoFrame != null ? videoFrame : new VideoFrame();
    }

    @Override
    public int setPropertyObject(Object object) {
        mPropertyObject = object;
        return AvatarStatus.OK.getNumber();
    }
}
