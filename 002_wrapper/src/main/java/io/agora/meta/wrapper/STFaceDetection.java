package io.agora.meta.wrapper;

import android.content.Context;

import io.agora.base.VideoFrame;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class STFaceDetection implements IFaceDetectBase {
    private static final String TAG = STFaceDetection.class.getSimpleName();

    public static final int ST_PIX_FMT_GRAY8 = 0;

    public static final int ST_PIX_FMT_YUV420P = 1;
    public static final int ST_PIX_FMT_NV12 = 2;
    public static final int ST_PIX_FMT_NV21 = 3;

    public static final int ST_PIX_FMT_BGRA8888 = 4;

    public static final int ST_PIX_FMT_BGR888 = 5;
    public static final int ST_PIX_FMT_RGBA8888 = 6;

    public static final String MODEL_NAME_AVATAR_HELPER = "models/M_SenseME_Avatar_Help_2.3.7.model";

    private Context mContext;
    /**
     * Holds 54 expression coefficients; the array is allocated once per instance.
     */
    private float[] mAvatarExpression = new float[54];

    /**
     * Always returns 0 and leaves mContext unset, so a later create call changes no state.
     */
    public int create(Context context) {
        return 0;
    }

    @Override
    public int release() {
        return 0;
    }

    @Override
    public int detectFrame(VideoFrame frame, FaceDetectInfo detectInfo) {
        // Every frame reports AvatarStatus.ERROR regardless of input, and detectInfo is left
        // untouched, so callers must not read results from it after this call.
        return AvatarStatus.ERROR.getNumber();
    }

    private boolean mEnableFaceDetection = false;
    @Override
    public void enableDetection(boolean enable) {
        // Only records the flag; detectFrame's result does not depend on it.
        mEnableFaceDetection = enable;
    }
}
