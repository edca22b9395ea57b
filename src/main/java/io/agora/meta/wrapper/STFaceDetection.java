/*
 * Implements IFaceDetectBase. create and release return 0. detectFrame returns the ERROR code
 * without reading the frame or touching detectInfo. enableDetection stores the flag in
 * mEnableFaceDetection. The class also holds a fixed 54-element float array and a model path
 * constant, and it exposes pixel-format constants as plain ints.
 */
package io.agora.meta.wrapper;

import android.content.Context;

import io.agora.base.VideoFrame;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class STFaceDetection implements IFaceDetectBase {
    private static final String TAG = STFaceDetection.class.getSimpleName();
    /**
     * The pixel-format codes are numbered consecutively from 0 to 6, one code per layout.
     */
    public final static int ST_PIX_FMT_GRAY8       =     0;
    public final static int ST_PIX_FMT_YUV420P     =     1;
    public final static int ST_PIX_FMT_NV12        =     2;
    public final static int ST_PIX_FMT_NV21        =     3;
    public final static int ST_PIX_FMT_BGRA8888    =     4;
    public final static int ST_PIX_FMT_BGR888      =     5;
    public final static int ST_PIX_FMT_RGBA8888    =     6;

    private Context mContext;
    private boolean mEnableFaceDetection=false;
    @Override
    public int create(Context context) {
        return 0;
    }
    @Override
    public int release() {
        return 0;
    }

    /**
     * The array is allocated per instance with a fixed length of 54 floats.
     */
    private float[] mAvatarExpression = new float[54];

    @Override
    public int detectFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo) {
        return AvatarStatus.ERROR.getNumber();
    }

    public static final String MODEL_NAME_AVATAR_HELPER= "models/M_SenseME_Avatar_Help_2.3.7.model";

    @Override
    public void enableDetection(boolean enableFaceDetection) {
       mEnableFaceDetection = enableFaceDetection;
    }
}
