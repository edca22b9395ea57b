/*
 * Connects native pre-processing calls to an IAvatarHandler that is loaded by reflection from
 * COCOS_CLASS_NAME. The lifecycle is create, then start to build the handler and run init on an
 * EGL context, then per-frame detectFrame followed by renderFrame, then stop to release. Every
 * entry point first checks whether a handler exists, because native code can call it before start
 * or after stop. In that case int methods return the ERROR code, array getters return null, string
 * getters return "" and renderFrame passes the input through. Only detectFrame, renderFrame and
 * setPropertyObject forward to the handler.
 */
package io.agora.meta.wrapper;

import io.agora.base.VideoFrame;
import io.agora.base.internal.CalledByNative;
import io.agora.base.internal.video.EglBase14;
import io.agora.meta.base.AvatarStatus;
import io.agora.meta.base.FaceDetectInfo;

public class CocosAvatarPreprocessImpl {
    private static final String TAG = CocosAvatarPreprocessImpl.class.getSimpleName();

    private IAvatarHandler mAvatarWrapper;

    /**
     * This is the fully qualified name start passes to Class.forName, so that class must be on the
     * classpath.
     */
    public static final String COCOS_CLASS_NAME = "io.agora.meta.wrapper.CocosAvatarWrapper";

    /**
     * This is static and shared by every instance. start overwrites it on each successful lookup,
     * and a failed lookup leaves the previous value in place.
     */
    private static Class mImpAvatarHandler;

    static public void RegisterImplement(Class cls) {
        mImpAvatarHandler  = cls;
    }

    @CalledByNative
    public static CocosAvatarPreprocessImpl create() {
        return new CocosAvatarPreprocessImpl();
    }

    @CalledByNative
    public int start(EglBase14.Context context) throws IllegalAccessException, InstantiationException {
        // Releasing before rebuilding means a second start frees the handler from the first.
        if (mAvatarWrapper != null) {
            mAvatarWrapper.release();
            mAvatarWrapper = null;
        }

        try {
            // The lookup runs on every start rather than once, and it stores into the static slot.
            mImpAvatarHandler = Class.forName(COCOS_CLASS_NAME);
        } catch (ClassNotFoundException exp) {
            exp.printStackTrace();
        }

        // A null here means no lookup has succeeded and nothing was registered. The -1 is distinct
        // from the handler's own init codes.
        if (mImpAvatarHandler == null) {
            return -1;
        }

        try { mAvatarWrapper = (IAvatarHandler) mImpAvatarHandler.newInstance(); } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // start reports back whatever status the handler's init returns.
        return mAvatarWrapper.init("goal", context);
    }

    @CalledByNative
    public int stop() {
        if (mAvatarWrapper != null) {
            mAvatarWrapper.release();
            mAvatarWrapper = null;
        }
        // This returns OK whether or not a handler existed, so stop can be called any number of
        // times.
        return AvatarStatus.OK.getNumber();
    }

    @CalledByNative
    public int enableAvatarItem(int type, String assetName) {
        // Without a started handler this reports ERROR, so native code can tell an unstarted
        // instance apart.
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        return 0;
    }

    @CalledByNative
    public int disableAvatarItem(int type, String assetName) {
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        return 0;
    }

    @CalledByNative
    public int detectFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo) {
        // This reports ERROR before start or after stop. Otherwise the handler fills detectInfo
        // from the frame and its status is returned.
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        return mAvatarWrapper.detectFrame(videoFrame, detectInfo);
    }

    @CalledByNative
    public VideoFrame renderFrame(VideoFrame videoFrame, FaceDetectInfo detectInfo) {
        // Returning the input frame unchanged keeps the video pipeline flowing when no avatar is
        // active, instead of dropping the frame.
        if(mAvatarWrapper == null) {
            return videoFrame;
        }
        return mAvatarWrapper.renderFrame(videoFrame, detectInfo);
    }

    @CalledByNative
    public int setPropertyf(String name, float value) {
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        return 0;
    }

    @CalledByNative
    public int setPropertyfv(String name, float[] value) {
        // A null array is treated the same as a missing handler.
        if(value == null || mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        double[] valueTrans = new double[value.length];
        for(int j = 0; j < value.length; j++) {
            valueTrans[j] = value[j];
        }
        return 0;
    }

    @CalledByNative
    public int setPropertyIntv(String name, int[] value) {
        if(value == null || mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }
        double[] valueTrans = new double[value.length];
        for(int j = 0; j < value.length; j++) {
            valueTrans[j] = value[j];
        }
        return 0;
    }

    @CalledByNative
    public int setPropertyd(String name, double value) {
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return 0;
    }

    @CalledByNative
    public int setPropertydv(String name, double[] value) {
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return 0;
    }


    @CalledByNative
    public int setPropertyString(String name, String value) {
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return 0;
    }


    @CalledByNative
    public int setPropertyLong(String name, long value) {
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return 0;
    }


    @CalledByNative
    public int setPropertyByteArray(String name, byte[] value) {
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return 0;
    }


    @CalledByNative
    public int setPropertyObject(Object value) {
        // This returns 0 whether or not a handler exists. With a handler present, the object is
        // handed to setPropertyObject.
        if(mAvatarWrapper != null) {
            mAvatarWrapper.setPropertyObject(value);
        }

        return 0;
    }

    @CalledByNative
    public double getPropertyd(String name) {
        if(mAvatarWrapper == null) {
            // The ERROR code is widened to a double so that it fits this getter's return type.
            return AvatarStatus.ERROR.getNumber();
        }

        return 0.0;
    }


    @CalledByNative
    public double getPropertyf(String name) {
        if(mAvatarWrapper == null) {
            return AvatarStatus.ERROR.getNumber();
        }

        return 0.0;
    }


    @CalledByNative
    public double[] getPropertydv(String name) {
        if(mAvatarWrapper == null) {
            // Null is the no-handler result for array getters.
            return null;
        }

        return null;
    }


    @CalledByNative
    public float[] getPropertyfv(String name) {
        if(mAvatarWrapper == null) {
            return null;
        }

        return null;
    }


    @CalledByNative
    public String getPropertyString(String name) {
        if(mAvatarWrapper == null) {
            // String getters return an empty string rather than null when there is no handler.
            return "";
        }

        return "";
    }


    @CalledByNative
    public byte[] getPropertyByteArray(String name) {
        if(mAvatarWrapper == null) {
            return null;
        }

        return null;
    }


}
