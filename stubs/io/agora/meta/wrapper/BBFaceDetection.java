package io.agora.meta.wrapper;

import android.content.Context;

import io.agora.base.VideoFrame;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

/**
 * Stand-in for the BB face tracker, which can't be had here. It detects while it is created and
 * detection is enabled, and fails otherwise.
 */
public class BBFaceDetection implements IFaceDetectBase {
    private boolean mCreated = false;
    private boolean mEnableFaceDetection = false;

    @Override
    public int create(Context context) {
        mCreated = true;
        return AvatarStatus.OK.getNumber();
    }

    @Override
    public int release() {
        mCreated = false;
        return AvatarStatus.OK.getNumber();
    }

    @Override
    public int detectFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo) {
        if (!mCreated || !mEnableFaceDetection) {
            return AvatarStatus.ERROR.getNumber();
        }
        return AvatarStatus.OK.getNumber();
    }

    @Override
    public void enableDetection(boolean enableFaceDetection) {
        mEnableFaceDetection = enableFaceDetection;
    }
}
