/*
 * Connects native face-detection calls to an IFaceDetectBase. The constructor loads
 * BBFaceDetection by reflection, instantiates it and calls create with the application context.
 * After that, native code drives enableFaceDetection and detectFrame and finally calls release. If
 * the class cannot be loaded, the detector stays null, and each method then reports an error code
 * or does nothing.
 */
package io.agora.meta.wrapper;

import io.agora.base.VideoFrame;
import io.agora.base.internal.CalledByNative;
import io.agora.base.internal.ContextUtils;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class FaceDetectionImpl {
    static public final int AI_SENSETIME = 1;
    static public final int AI_BENBEN = 2;
    private IFaceDetectBase mFaceDetection;

    /**
     * This static slot is written by both RegisterImplement and the constructor's class lookup,
     * and it is shared across instances.
     */
    private static Class impDetection;

    public static void RegisterImplement(Class cls) {
        impDetection  = cls;
    }

    public FaceDetectionImpl(int aiType) {
        if (mFaceDetection != null) {
            mFaceDetection.release();
            mFaceDetection = null;
        }

        try {
            // A failed lookup keeps whatever class was stored earlier.
            impDetection = Class.forName(BB_CLASS_NAME);
        } catch (ClassNotFoundException exp) {
            exp.printStackTrace();
        }

        // Returning early leaves the detector null, so detectFrame later reports NOT_INITED.
        if (impDetection == null) {
            return;
        }

        try {
            mFaceDetection = (IFaceDetectBase) impDetection.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // The detector is initialised with the application context rather than an activity
        // context.
        mFaceDetection.create(ContextUtils.getApplicationContext());
    }

    private static final String BB_CLASS_NAME = "io.agora.meta.wrapper.BBFaceDetection";

    @CalledByNative
    public static FaceDetectionImpl create(int aiType) {
        return new FaceDetectionImpl(aiType);
    }

    @CalledByNative
    public int release() {
        // A second release, or a release after a failed construction, reports ERROR instead of OK.
        if(mFaceDetection == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        mFaceDetection.release();
        mFaceDetection = null;
        return AvatarStatus.OK.getNumber();
    }

    @CalledByNative
    public void enableFaceDetection(boolean enable) {
        if(mFaceDetection == null) {
            // With no detector the switch is ignored silently, because this method has no status
            // to return.
            return;
        }
        mFaceDetection.enableDetection(enable);
    }

    @CalledByNative
    public int detectFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo) {
        if(mFaceDetection == null) {
            // This returns NOT_INITED rather than ERROR, so native code can tell an uninitialised
            // detector from a failed detection.
            return AvatarStatus.NOT_INITED.getNumber();
        }
        return mFaceDetection.detectFrame(videoFrame, detectInfo);
    }
}
